/*
 * Handles a tap on the local images block. When storage permission is missing, it shows a
 * confirmation bottom sheet whose accept button requests the permission with code 104.
 * SuggestionFragment then opens the local wallpaper list once the grant arrives. When permission
 * is already held, it adds a ListWallpaperFragment of type LOCAL right away.
 */
package app.ui.suggestion;

import android.content.ContextWrapper;
import android.view.View;

import app.dialogs.BottomSheetDialog;
import app.util.AppUtils;
import app.wallpaper.list.CategoryType;
import app.wallpaper.list.ListWallpaperFragment;

import com.bridatia.video.wallpapers.R;


import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Lambda;

public final class PermissionClickListener implements View.OnClickListener {
    public final SuggestionFragment fragment;

    public PermissionClickListener(SuggestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The permission prompt appears only when a context is attached and AppUtils.hasStoragePermission returns false.
        // In every other case, including no context, the local list opens directly.
        ContextWrapper contextWrapper = this.fragment.contextWrapper;
        if (contextWrapper != null && !AppUtils.hasStoragePermission(contextWrapper)) {
            BottomSheetDialog.ConfirmDialog confirmDialog = BottomSheetDialog.Companion;
            FragmentManager manager = this.fragment.getParentFragmentManager();
            String string = this.fragment.getString(R.string.permission_required);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.permission_required)");
            // Fills the first format placeholder of permission_required with the app name; if the
            // text has no placeholder, the argument is ignored.
            String format = String.format(string, Arrays.copyOf(new Object[]{this.fragment.getString(R.string.app_name)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            String positiveText = this.fragment.getString(R.string.accept);
            RequestPermission positiveAction = new RequestPermission();
            // Passes the formatted message, the deny and accept labels, and RequestPermission as
            // the accept action.
            BottomSheetDialog.ConfirmDialog.show$default(confirmDialog, manager, format, null, false, this.fragment.getString(R.string.deny), positiveText, false, null, positiveAction, 204);
        } else {
            // This is the same screen that SuggestionFragment.onRequestPermissionsResult opens
            // after a grant, so both paths end on the LOCAL list.
            AppUtils.addFragment$default(this.fragment, ListWallpaperFragment.Companion.newInstance$default(ListWallpaperFragment.Companion, CategoryType.LOCAL, null, 2), null, null, false, 0, true, 30);
        }
    }

    /**
     * Accept action of the prompt. Request code 104 must match the check in SuggestionFragment.onRequestPermissionsResult,
     * or the grant is never acted on.
     */
    final class RequestPermission extends Lambda<Unit> implements Function0<Unit> {

        RequestPermission() {
            super(0);
        }

        @Override
        public Unit invoke() {
            AppUtils.requestStoragePermission(PermissionClickListener.this.fragment, 104);
            return Unit.INSTANCE;
        }
    }
}

/*
 * Resets the device wallpaper after the user confirms in a bottom sheet. The tap itself logs a
 * ResetWallpaper event, before the user answers and whatever the answer is. On confirm,
 * ResetConfirm stops the live wallpaper service and clears the system wallpaper. Only if clearing
 * succeeds does it set the stored wallpaper type to 0, turn off auto change, cancel the scheduled
 * changer work and show a success toast.
 */
package app.ui.suggestion;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.data.local.cache.CacheStore;
import app.dialogs.BottomSheetDialog;

import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.services.wallpaper.LiveWallpaper;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.work.impl.WorkManagerImpl;

public final class ResetWallpaperListener implements View.OnClickListener {
    public final SuggestionFragment fragment;

    public ResetWallpaperListener(SuggestionFragment suggestionFragment) {
        this.fragment = suggestionFragment;
    }

    @Override
    public final void onClick(View it) {
        BottomSheetDialog.ConfirmDialog confirmDialog = BottomSheetDialog.Companion;
        androidx.fragment.app.FragmentManager manager = this.fragment.getParentFragmentManager();
        String string = this.fragment.getString(R.string.msg_confirm_reset_wallpaper);
        ResetConfirm positiveAction = new ResetConfirm();
        BottomSheetDialog.ConfirmDialog.show$default(confirmDialog, manager, string, null, false, null, null, false, null, positiveAction, 252);
        AnalyticsTracker.EventLogger.logEvent$default(AnalyticsTracker.companion, AnalyticsTracker.EventType.ResetWallpaper, null, null, 0L, 14);
    }

    final class ResetConfirm extends Lambda<Unit> implements Function0<Unit> {

        ResetConfirm() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // Stopping the service is skipped when the fragment has no context wrapper, but
            // clearing still runs using the application context.
            Context context = ResetWallpaperListener.this.fragment.contextWrapper;
            if (context != null) {
                context.stopService(new Intent(App.getContext(), LiveWallpaper.class));
            }
            boolean cleared = false;
            // An IOException from clear leaves cleared false, so stored settings and scheduled
            // work stay untouched and no toast appears; other exceptions propagate.
            try {
                WallpaperManager.getInstance(App.getContext()).clear();
                cleared = true;
            } catch (IOException e) {
            }
            if (cleared) {
                SuggestionFragment suggestionFragment = ResetWallpaperListener.this.fragment;
                CacheStore cacheStore = suggestionFragment.localStorage;
                if (cacheStore != null) {
                    cacheStore.setWallpaperType(0);
                    CacheStore cacheStore2 = suggestionFragment.localStorage;
                    if (cacheStore2 != null) {
                        cacheStore2.setAutoChangeEnabled(false);
                        // cancelUniqueWork affects only work enqueued under exactly this name, so
                        // the name must match the one used when the changer was scheduled.
                        WorkManagerImpl.getInstance(App.getContext()).cancelUniqueWork("WallpaperChangerTask");
                        ResetWallpaperListener.this.fragment.showToastRes(R.string.reset_wallpaper_success);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("localStorage");
                        throw null;
                    }
                } else {
                    // Reached when localStorage was never set, which happens after the wallpaper
                    // has already been cleared.
                    Intrinsics.throwUninitializedPropertyAccessException("localStorage");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        }
    }
}

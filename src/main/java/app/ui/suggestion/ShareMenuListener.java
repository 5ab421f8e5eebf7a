/*
 * Opens screens from a SuggestionFragment's menu, choosing the action by the index fixed at
 * construction. Indices 0 and 3 both add a RequestFragment, 1 and 2 add a ListWallpaperFragment
 * for favorites or downloads, 4 adds a NucleusFragment, and 5 composes an email request. Any other
 * index throws NullPointerException. Each fragment is added through AppUtils.addFragment$default
 * with the same trailing arguments.
 */
package app.ui.suggestion;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bridatia.video.wallpapers.R;

import app.analytics.AnalyticsTracker;
import app.nucleus.NucleusFragment;
import app.request.RequestFragment;
import app.util.AppUtils;
import app.wallpaper.list.CategoryType;
import app.wallpaper.list.ListWallpaperFragment;


public final class ShareMenuListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public ShareMenuListener(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        if (this.caseIndex != 0) {
            ListWallpaperFragment f;
            switch (this.caseIndex) {
                case 1:
                    // Cases 1 and 2 differ only in the CategoryType passed to the list fragment.
                    f = ListWallpaperFragment.Companion.newInstance$default(ListWallpaperFragment.Companion, CategoryType.FAVORITE, null, 2);
                    AppUtils.addFragment$default((SuggestionFragment) this.target, f, null, null, false, 0, false, 62);
                    return;
                case 2:
                    f = ListWallpaperFragment.Companion.newInstance$default(ListWallpaperFragment.Companion, CategoryType.DOWNLOAD, null, 2);
                    AppUtils.addFragment$default((SuggestionFragment) this.target, f, null, null, false, 0, false, 62);
                    return;
                case 3:
                    AppUtils.addFragment$default((SuggestionFragment) this.target, new RequestFragment(), null, null, false, 0, false, 62);
                    return;
                case 4:
                    AppUtils.addFragment$default((SuggestionFragment) this.target, new NucleusFragment(), null, null, false, 0, false, 62);
                    return;
                case 5:
                    // ACTION_SEND with type text/plain and the EMAIL, SUBJECT and TEXT extras
                    // fills in a message addressed to the contact_email string resource.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{((SuggestionFragment) this.target).getString(R.string.contact_email)});
                    intent.putExtra("android.intent.extra.SUBJECT", "Send request email");
                    intent.putExtra("android.intent.extra.TEXT", "Hello, ");
                    Fragment fragment = (SuggestionFragment) this.target;
                    try {
                        // Intent.createChooser wraps the send intent so the user picks from the
                        // apps that can handle it.
                        Intent chooser = Intent.createChooser(intent, "Send mail...");
                        // Start the chooser through the fragment's host
                        Object host = fragment.getHost();
                        // A detached fragment has no host. The IllegalStateException thrown here
                        // is caught below and shows the same no-email-client toast as a failed
                        // start.
                        if (host == null) {
                            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                        }
                        // A negative request code such as -1 means no result is delivered back to
                        // the fragment.
                        fragment.startActivityForResult(chooser, -1, null);
                    } catch (Exception unused) {
                        ((SuggestionFragment) this.target).showToast("There are no email clients installed.");
                    }
                    // The SendEmail event is logged after the try block, whether or not the
                    // chooser started.
                    AnalyticsTracker.EventLogger.logEvent$default(AnalyticsTracker.companion, AnalyticsTracker.EventType.SendEmail, null, null, 0L, 14);
                    return;
                default:
                    throw null;
            }
        }
        // Index 0 reaches this line and adds a RequestFragment, the same as case 3.
        AppUtils.addFragment$default((SuggestionFragment) this.target, new RequestFragment(), null, null, false, 0, false, 62);
    }
}

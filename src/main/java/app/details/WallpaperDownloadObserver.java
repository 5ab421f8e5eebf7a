/*
 * Reacts to a finished wallpaper download that arrives as a Pair of an integer code and a
 * WallpaperModel, where a null model means failure, and drives a ConfigurableFragment from it.
 * Both indices clear the shared static pendingDownload, report failure or finish, then share when
 * the code's absolute value is 100. For other codes, index 1 stores the request back in
 * pendingDownload and passes it to handleDownload. Index 0 instead opens at most one
 * SetWallpaperDialog and counts positive codes toward the rewarded-ad threshold.
 */
package app.details;

import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.data.model.WallpaperModel;

import app.video.wallpaper.common.util.config.AppConfig;
import app.dialogs.SetWallpaperDialog;
import app.util.ShareUtils;

import kotlin.Pair;
import androidx.lifecycle.Observer;

public final class WallpaperDownloadObserver<T> implements Observer {
    public final int caseIndex;
    public final Object target;

    public WallpaperDownloadObserver(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        if (this.caseIndex != 0) {
            if (this.caseIndex != 1) {
                throw null;
            }
            Pair it = (Pair) obj;
            WallpaperModel wallpaper = (WallpaperModel) it.getSecond();
            ConfigurableFragment.Companion companion = ConfigurableFragment.Companion;
            // Cleared before the result is checked, so a failed download leaves no pending
            // request.
            ConfigurableFragment.pendingDownload = null;
            int intValue = ((Number) it.getFirst()).intValue();
            if (wallpaper == null) {
                ((ConfigurableFragment) this.target).showToastRes(R.string.download_wallpaper_error);
                ((ConfigurableFragment) this.target).onDownloadFailed();
                return;
            }
            ((ConfigurableFragment) this.target).onDownloadFinished();
            // 100 marks a share request, anything else a saved wallpaper
            if (Math.abs(((Number) it.getFirst()).intValue()) == 100) {
                if (!ShareUtils.shareWallpaper(((ConfigurableFragment) this.target).getActivity(), wallpaper)) {
                    ((ConfigurableFragment) this.target).showToast("Error setting sharing service");
                    return;
                }
                return;
            }
            // This test uses the absolute value, so both 101 and -101 show the success toast here.
            if (Math.abs(intValue) == 101) {
                ((ConfigurableFragment) this.target).showToastRes(R.string.download_wallpaper_success);
            }
            companion = ConfigurableFragment.Companion;
            // pendingDownload holds (code, wallpaper) while handleDownload runs; for example, code
            // 101 stores Pair(101, wallpaper).
            ConfigurableFragment.pendingDownload = new Pair<>(Integer.valueOf(intValue), wallpaper);
            ConfigurableFragment.handleDownload((ConfigurableFragment) this.target, intValue, wallpaper);
            return;
        }
        Pair it2 = (Pair) obj;
        WallpaperModel wallpaper2 = (WallpaperModel) it2.getSecond();
        ConfigurableFragment.Companion companion2 = ConfigurableFragment.Companion;
        ConfigurableFragment.pendingDownload = null;
        if (wallpaper2 == null) {
            ((ConfigurableFragment) this.target).showToastRes(R.string.download_wallpaper_error);
            ((ConfigurableFragment) this.target).onDownloadFailed();
            return;
        }
        ((ConfigurableFragment) this.target).onDownloadFinished();
        int intValue2 = ((Number) it2.getFirst()).intValue();
        if (Math.abs(intValue2) == 100) {
            if (!ShareUtils.shareWallpaper(((ConfigurableFragment) this.target).getActivity(), wallpaper2)) {
                ((ConfigurableFragment) this.target).showToast("Error setting sharing service");
            }
        } else {
            final ConfigurableFragment configurableFragment = (ConfigurableFragment) this.target;
            // This is an exact match, so in this branch only +101 shows the success toast and -101
            // does not.
            if (intValue2 == 101) {
                configurableFragment.showToastRes(R.string.download_wallpaper_success);
            }
            androidx.fragment.app.FragmentManager fragmentManager = configurableFragment.getParentFragmentManager();
            // Both callbacks capture this fragment and this wallpaper, which the dialog's onCancel
            // and onSelected handlers then act on.
            CancelSetWallpaperCallback cancelCallback = new CancelSetWallpaperCallback(configurableFragment, wallpaper2);
            SetWallpaperCallback selectCallback = new SetWallpaperCallback(configurableFragment, wallpaper2);
            // Show at most one set-wallpaper dialog at a time
            synchronized ("SetWallpaperDialog") {
                // SetWallpaperDialog.instance works as the guard: while it is non-null, a new
                // download opens no dialog. Later downloads show a dialog only after instance is
                // null again.
                if (SetWallpaperDialog.instance == null) {
                    SetWallpaperDialog setWallpaperDialog = new SetWallpaperDialog();
                    SetWallpaperDialog.instance = setWallpaperDialog;
                    setWallpaperDialog.onCancel = cancelCallback;
                    setWallpaperDialog.onSelected = selectCallback;
                    setWallpaperDialog.show(fragmentManager, "SetWallpaperDialog");
                }
            }
        }
        // Only positive codes are counted, and this runs after both shares and saves. For example,
        // with getRewardedAdCount() of 3 the count goes 1, 2, 3, and the fourth positive download
        // makes it 4, which exceeds 3 and resets it to 0.
        if (((Number) it2.getFirst()).intValue() > 0) {
            companion2 = ConfigurableFragment.Companion;
            ConfigurableFragment.downloadCount++;
            companion2 = ConfigurableFragment.Companion;
            if (ConfigurableFragment.downloadCount > AppConfig.current().getRewardedAdCount()) {
                companion2 = ConfigurableFragment.Companion;
                ConfigurableFragment.downloadCount = 0;
            }
        }
    }
}

/*
 * Handles taps on a wallpaper detail screen whose target is a ConfigurableFragment, choosing the
 * action by the index fixed at construction. Every branch goes through the fragment or the adapter
 * held by its DetailViewModel. The share branch keeps its last handled click time in the clicked
 * view's tag, so the guard belongs to that view.
 */
package app.details;

import android.view.View;

import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.data.model.WallpaperModel;
import com.bridatia.video.wallpapers.ui.details.DetailViewModel;

import app.live.wallpaper.core.ui.base.adapter.FlexAdapter;
import app.ui.binding.WallpaperDetailBindingBase;
import app.util.ShareUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Case 0 calls closeDetail. Case 1 shares the current wallpaper behind a one-second click guard. Case 2
 * toggles preview playback. Other indices throw.
 */
public final class DetailActionClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public DetailActionClickListener(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        if (this.caseIndex != 0) {
            if (this.caseIndex != 1) {
                if (this.caseIndex != 2) {
                    throw null;
                }
                // Flips the adapter-wide playback flag and pushes it to each active
                // LockScreenPreviewHolder before the refresh, so previews already on screen and
                // previews bound later both see the new value.
                WallpaperPagerAdapter adapter = ((DetailViewModel) ((ConfigurableFragment) this.target).getViewModel()).adapter;
                adapter.playbackEnabled = !adapter.playbackEnabled;
                for (FlexAdapter.FlexViewHolder item : adapter.activeHolders()) {
                    if (item instanceof LockScreenPreviewHolder) {
                        ((LockScreenPreviewHolder) item).updatePreview(adapter.playbackEnabled, false);
                    }
                }
                // After the refresh, the imageFour icon follows the new flag: the home-screen icon
                // when playback is on and the lock-screen icon when it is off.
                adapter.refresh();
                ((WallpaperDetailBindingBase) ((ConfigurableFragment) this.target).getDataBinding()).imageFour.setImageResource(((DetailViewModel) ((ConfigurableFragment) this.target).getViewModel()).adapter.playbackEnabled ? R.drawable.ic_home_screen : R.drawable.ic_lock_screen);
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Object tag = view.getTag();
            // A missing or non-Long tag counts as 0, so the first click passes the one-second
            // check, because the current time is far above 1000 ms.
            Long l = (Long) (tag instanceof Long ? tag : null);
            // Ignore clicks within a second of the last handled one
            if (currentTimeMillis - (l != null ? l.longValue() : 0) >= 1000) {
                // The time is stored only for handled clicks, so ignored clicks don't extend the
                // window. For clicks at 0, 600 and 1100 ms, the second is dropped (600 < 1000) and
                // the third is handled (1100 ≥ 1000).
                view.setTag(Long.valueOf(currentTimeMillis));
                // When findWallpaperAt returns null for currentPosition, the click does nothing.
                WallpaperModel findWallpaperAt = ((DetailViewModel) ((ConfigurableFragment) this.target).getViewModel()).adapter.findWallpaperAt(((ConfigurableFragment) this.target).currentPosition);
                if (findWallpaperAt != null) {
                    // A wallpaper in local storage is shared at once. Any other wallpaper is
                    // downloaded with code 100, the value WallpaperDownloadObserver treats as a
                    // share request.
                    if (findWallpaperAt.isFromLocalStorage()) {
                        if (!ShareUtils.shareWallpaper(((ConfigurableFragment) this.target).getActivity(), findWallpaperAt)) {
                            ((ConfigurableFragment) this.target).showToast("Error setting sharing service");
                            return;
                        }
                        return;
                    }
                    ((ConfigurableFragment) this.target).downloadWallpaper(100);
                    return;
                }
                return;
            }
            return;
        }
        ((ConfigurableFragment) this.target).closeDetail();
    }
}

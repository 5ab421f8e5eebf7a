/*
 * WallpaperAdapter subclass whose scroll callbacks only null-check the RecyclerView, so scrolling
 * triggers nothing here. The constructor null-checks the screen type and the scroll callback
 * before passing both to the WallpaperAdapter constructor.
 */
package app.wallpaper.list;

import androidx.recyclerview.widget.RecyclerView;

import app.live.wallpaper.core.ui.wallpaper.adapter.WallpaperAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ListScrollListener extends WallpaperAdapter {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    public ListScrollListener(CategoryType screenType, WallpaperAdapter.ScrollCallback scrollListener) {
        // The checks run inside the super call because Java allows no statement before it, so a
        // null argument throws before the superclass is built.
        super(requireScreenType(screenType), requireScrollListener(scrollListener));
    }

    private static CategoryType requireScreenType(CategoryType screenType) {
        Intrinsics.checkNotNullParameter(screenType, "screenType");
        return screenType;
    }

    private static WallpaperAdapter.ScrollCallback requireScrollListener(WallpaperAdapter.ScrollCallback scrollListener) {
        Intrinsics.checkNotNullParameter(scrollListener, "scrollListener");
        return scrollListener;
    }
}

/*
 * Builds a non-touchable BaseViewPager that fills its parent and holds two fixed preview pages,
 * with looping turned off. The nested adapter uses each position as its view type, so position 0
 * inflates the lock screen preview layout and position 1 the plain preview layout. Binding only
 * checks for null, so each page shows its layout as inflated.
 */
package app.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.live.wallpaper.core.ui.base.adapter.FlexAdapter;
import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.ui.custom.BaseViewPager;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperPreviewPager {

    public final Context context;

    public BaseViewPager viewPager;

    public PreviewPagerAdapter adapter;

    public static final class PreviewPagerAdapter extends FlexAdapter<Integer, FlexAdapter.FlexViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Returning the position makes each page its own view type; for example, items at
            // positions 0 and 1 give types 0 and 1.
            return position;
        }

        @Override
        public void onBindViewHolder(FlexAdapter.FlexViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
        }

        @Override
        public FlexAdapter.FlexViewHolder onCreateViewHolder(ViewGroup container, int type) {
            Intrinsics.checkNotNullParameter(container, "container");
            // Any type other than 0 falls through to the plain preview layout.
            int layoutId = type == 0 ? R.layout.preview_layout_lock_screen : R.layout.layout_preview;
            View itemView = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "LayoutInflater.from(cont\u2026ate(id, container, false)");

            return new FlexAdapter.FlexViewHolder(itemView);
        }
    }

    public WallpaperPreviewPager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        (this.viewPager = new BaseViewPager(this.context)).setTouched(false);
        this.adapter = new PreviewPagerAdapter();
        BaseViewPager viewPager2 = viewPager;
        if (viewPager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
            throw null;
        }

        // MATCH_PARENT in both directions, so the pager fills whatever parent it is added to.
        viewPager2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PreviewPagerAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Looping is turned off before the adapter is attached and before its items are set.
        adapter.loopEnabled = false;
        viewPager2 = viewPager;
        if (viewPager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
            throw null;
        }
        viewPager2.setAdapter(adapter);
        PreviewPagerAdapter pagerAdapter = this.adapter;
        if (pagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Two items, 0 and 1, which onCreateViewHolder maps to the lock screen page and the plain
        // preview page.
        pagerAdapter.setItems(new Integer[]{0, 1});
    }
}

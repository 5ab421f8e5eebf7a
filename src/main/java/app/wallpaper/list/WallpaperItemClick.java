/*
 * Click handler for the wallpaper grid that turns the clicked adapter position into a data index.
 * When the index is valid, it opens a ConfigurableFragment built from the screen type, the
 * adapter's full item list, that index and the clicked view. The new fragment is added under a tag
 * joining the list fragment's class name and ConfigurableFragment's class name with an underscore.
 */
package app.wallpaper.list;

import android.view.View;

import app.details.ConfigurableFragment;

import com.bridatia.video.wallpapers.data.model.WallpaperModel;
import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

public final class WallpaperItemClick extends Lambda<Unit> implements Function3<View, Integer, WallpaperModel, Unit> {
    public final ListWallpaperFragment fragment;

    @Override
    public Unit invoke(View view, Integer num, WallpaperModel wallpaperModel) {
        int intValue = num.intValue();
        ListWallpaperFragment listWallpaperFragment = this.fragment;
        // Adapter positions and data indexes can differ, so getDataIndex maps the position before
        // anything in the items list is indexed.
        int dataIndex = ((ListWallpaperViewModel) listWallpaperFragment.getViewModel()).adapter.getDataIndex(intValue);
        // Rows that do not map to a wallpaper give a negative index and are ignored.
        if (dataIndex >= 0) {
            ConfigurableFragment.Companion companion = ConfigurableFragment.Companion;
            ListWallpaperFragment listWallpaperFragment2 = this.fragment;
            ConfigurableFragment detailFragment = companion.newInstance(listWallpaperFragment2.screenType, ((ListWallpaperViewModel) listWallpaperFragment2.getViewModel()).adapter.items, dataIndex, view);
            // getClass gives the runtime class; for example, a plain ListWallpaperFragment gives
            // the tag app.wallpaper.list.ListWallpaperFragment_app.details.ConfigurableFragment.
            StringBuilder sb = new StringBuilder();
            sb.append(this.fragment.getClass().getName());
            sb.append("_");
            sb.append(ConfigurableFragment.class.getName());
            AppUtils.addFragment$default(this.fragment, detailFragment, null, sb.toString(), false, 0, true, 18);
        }
        return Unit.INSTANCE;
    }

    public WallpaperItemClick(ListWallpaperFragment listWallpaperFragment) {
        super(3);
        this.fragment = listWallpaperFragment;
    }
}

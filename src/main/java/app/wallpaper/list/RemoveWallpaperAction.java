/*
 * Success action for a delete that takes the given wallpaper out of the adapter's items. It then
 * notifies the RecyclerView that this one position was removed.
 */
package app.wallpaper.list;

import com.bridatia.video.wallpapers.data.model.WallpaperModel;
import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Action;
import app.live.wallpaper.core.ui.wallpaper.adapter.WallpaperAdapter;

public final class RemoveWallpaperAction implements Action {
    public final WallpaperModel model;
    public final ListWallpaperViewModel viewModel;

    public RemoveWallpaperAction(ListWallpaperViewModel listWallpaperViewModel, WallpaperModel wallpaperModel) {
        this.viewModel = listWallpaperViewModel;
        this.model = wallpaperModel;
    }

    @Override
    public final void run() {
        WallpaperAdapter adapter = this.viewModel.adapter;
        // indexOf matches by equals, so only the first equal item goes. For example, an item found
        // at 4 removes position 4 and the rows after it shift up by one.
        int indexOf = adapter.items.indexOf(this.model);
        // Room's updated list may have replaced the items already, without this one.
        if (indexOf < 0) {
            return;
        }
        adapter.items.remove(indexOf);
        adapter.notifyItemRangeRemoved(indexOf, 1);
    }
}

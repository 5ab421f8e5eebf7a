/*
 * Shared list filter that checks storage permission on the app instance through AppUtils. Without
 * it, the filter returns a new list without wallpapers from local storage; with it, the input list
 * is returned unchanged.
 */
package app.wallpaper.list;

import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.data.model.WallpaperModel;


import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import app.util.AppUtils;

public final class LocalStorageFilter<T, R> implements Function {
    public static final LocalStorageFilter instance = new LocalStorageFilter();

    @Override
    public Object apply(Object obj) {
        Iterable list = (List) obj;
        // Without a passing check on the app context, wallpapers from local storage are left out.
        if (!AppUtils.hasStoragePermission(App.getInstance())) {
            ArrayList arrayList = new ArrayList();
            // Kept items keep their order; for example [remote A, local B, remote C] becomes [A,
            // C].
            for (Object item : list) {
                if (!((WallpaperModel) item).isFromLocalStorage()) {
                    arrayList.add(item);
                }
            }
            list = arrayList;
        }
        return list;
    }
}

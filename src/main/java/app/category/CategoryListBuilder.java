/*
 * Turns the fetched category list into the first page of the grid, running off the main thread
 * inside CollectionFragment.loadData. When the network is up it first tries a live-wallpaper
 * entry, then fetches wallpapers for each of the first four categories with blocking calls. Only
 * categories for which CollectionViewModel.loadCategoryWallpapers returns true reach the output.
 * Every later category is stored in viewModel.categories, which LoadMoreCategoriesTask drains in
 * later batches.
 */
package app.category;


import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.data.api.ResponseModel;
import com.bridatia.video.wallpapers.data.model.CategoryModel;
import com.bridatia.video.wallpapers.data.model.WallpaperModel;
import com.bridatia.video.wallpapers.ui.collection.CollectionViewModel;

import app.data.repository.ContentRepository;
import app.network.info.state.NetworkStatus;
import app.util.api.ApiConstants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.functions.Function;
import retrofit2.Response;

public final class CategoryListBuilder<T, R> implements Function {

    public final CollectionViewModel viewModel;

    public CategoryListBuilder(CollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object t) {
        List<CategoryModel> list= (List<CategoryModel>) t;
        ArrayList outputList = new ArrayList();
        // Without network only the live-wallpaper entry is skipped; the per-category loop below
        // still runs and makes its requests.
        if (NetworkStatus.isAvailable()) {
            CollectionViewModel viewModel = this.viewModel;
            CategoryModel latestWallpaperData = new CategoryModel(CategoryModel.Companion.getVIDEO_CATEGORY_ID(),
                    App.getInstance().getString(com.bridatia.video.wallpapers.R.string.live_wallpaper));
            ApiConstants apiConstants = ApiConstants.INSTANCE;
            String id = "1";
            String gender = this.viewModel.storage.getGender();
            String str = "cate";

            // blockingGet holds the calling thread until the response arrives, so this mapper must
            // not run on the main thread.
            Response<ResponseModel<WallpaperModel>> res = this.viewModel.api.getWallpapers(ApiConstants.buildUrl$default(apiConstants, id, gender, str, null, 8), this.viewModel.intervalMillis).blockingGet();
            if (CollectionViewModel.loadCategoryWallpapers(viewModel, latestWallpaperData, res)) {
                outputList.add(latestWallpaperData);
            }
        }
        // Cleared before refilling so a repeated load does not leave categories from an earlier
        // run queued twice.
        this.viewModel.categories.clear();
        // The first four categories are loaded now, the rest are kept for later pages.
        List<CategoryModel> items = list;
        int index = 0;
        for (Iterator iterator = items.iterator(); iterator.hasNext(); ++index) {
            CategoryModel data = (CategoryModel) iterator.next();
            // With 10 categories, indexes 0 to 3 are fetched here and 4 to 9 are queued in
            // categories in their original order.
            if (index < 4) {
                CollectionViewModel viewModel2 = this.viewModel;
                CategoryModel item = data;
                ContentRepository api = this.viewModel.api;
                ApiConstants apiConstants = ApiConstants.INSTANCE;
                String id = data.getId();
                // A null id is sent as an empty string instead of failing.
                if (id == null) {
                    id = "";
                }
                Response<ResponseModel<WallpaperModel>> res =
                        api.getWallpapers(apiConstants.getCategoryUrl(id,
                                1,
                                this.viewModel.storage.getGender()), this.viewModel.intervalMillis).blockingGet();

                if (CollectionViewModel.loadCategoryWallpapers(viewModel2, item, res)) {
                    outputList.add(data);
                }
            } else {
                this.viewModel.categories.add(data);
            }
        }

        // The result may hold fewer entries than were fetched, or none, because entries whose load
        // returned false are dropped.
        return outputList;
    }

}

/*
 * Background job for later pages of the category grid. It takes categories from the front of
 * viewModel.categories, the queue CategoryListBuilder filled, and fetches wallpapers for each with
 * blocking calls. It returns only those for which loadCategoryWallpapers returned true.
 */
package app.category;


import com.bridatia.video.wallpapers.data.api.ResponseModel;
import com.bridatia.video.wallpapers.data.model.CategoryModel;
import com.bridatia.video.wallpapers.data.model.WallpaperModel;
import com.bridatia.video.wallpapers.ui.collection.CollectionViewModel;

import app.data.repository.ContentRepository;
import app.network.check.ConnectivityCheck;
import app.util.api.ApiConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import retrofit2.Response;

/** Loads up to four of the categories that were kept back. */
public final class LoadMoreCategoriesTask<V> implements Callable<List<CategoryModel>> {

    public final CollectionViewModel viewModel;

    public LoadMoreCategoriesTask(CollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public List<CategoryModel> call() {
        int i = 4;
        int loadCount = i;
        // Clamps the batch to the queue size: with 6 queued the batch is 4, leaving 2; with 2
        // queued it is 2, leaving none.
        if (loadCount > this.viewModel.categories.size()) {
            loadCount = this.viewModel.categories.size();
        }

        ArrayList outputList = new ArrayList();
        // Without a connection nothing is removed from the queue and an empty list is returned.
        if (ConnectivityCheck.isConnected()) {
            i = 0;
            for (; i < loadCount; i++) {
                // remove(0) keeps the original order and shrinks the queue even when the load
                // below fails, so a failed category is dropped, not retried.
                CategoryModel data = (CategoryModel) this.viewModel.categories.remove(0);
                CollectionViewModel viewModel = this.viewModel;
                CategoryModel item = data;
                ContentRepository api = this.viewModel.api;
                ApiConstants apiConstants = ApiConstants.INSTANCE;
                String id = data.getId();
                if (id == null) {
                    id = "";
                }
                Response<ResponseModel<WallpaperModel>> res =
                        api.getWallpapers(apiConstants.getCategoryUrl(id,
                                1,
                                this.viewModel.storage.getGender()), this.viewModel.intervalMillis).blockingGet();

                if (CollectionViewModel.loadCategoryWallpapers(viewModel, item, res)) {
                    outputList.add(data);
                }
            }
        }

        return outputList;
    }

}

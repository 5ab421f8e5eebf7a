/*
 * Error handler for a load-more batch: any error makes the pager show its load error, and nothing
 * is put back into the category queue.
 */
package app.category;

import com.bridatia.video.wallpapers.ui.collection.CollectionViewModel;
import io.reactivex.functions.Consumer;

public final class MoreCategoriesErrorConsumer<T> implements Consumer {

    public final CollectionViewModel viewModel;

    public MoreCategoriesErrorConsumer(CollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void accept(Object obj) {
        this.viewModel.pager.showLoadError();
    }

}

/*
 * Error handler for the first category load in CollectionFragment.loadData: any error the chain
 * emits makes the view model's pager show its load error.
 */
package app.category;

import com.bridatia.video.wallpapers.ui.collection.CollectionViewModel;
import io.reactivex.functions.Consumer;

public final class CategoriesErrorConsumer<T> implements Consumer {

    public final CollectionViewModel viewModel;

    public CategoriesErrorConsumer(CollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void accept(Object obj) {
        viewModel.pager.showLoadError();
    }

}

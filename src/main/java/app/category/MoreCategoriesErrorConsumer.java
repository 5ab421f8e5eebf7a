package app.category;

import com.bridatia.video.wallpapers.ui.collection.CollectionViewModel;

public final class MoreCategoriesErrorConsumer<T> implements w.a.x.c {

    public final CollectionViewModel viewModel;

    public MoreCategoriesErrorConsumer(CollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void f(Object obj) {
        this.viewModel.pager.showLoadError();
    }

}

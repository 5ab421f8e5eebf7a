package app.category;

import com.bridatia.video.wallpapers.ui.collection.CollectionViewModel;

public final class CategoriesErrorConsumer<T> implements w.a.x.c {

    public final CollectionViewModel viewModel;

    public CategoriesErrorConsumer(CollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void f(Object obj) {
        viewModel.pager.showLoadError();
    }

}

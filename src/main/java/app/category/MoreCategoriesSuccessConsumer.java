package app.category;

import com.bridatia.video.wallpapers.ui.collection.CollectionViewModel;

import app.category.CategoryAdapter;

import java.util.List;

/**
 * Appends the loaded page to the adapter instead of replacing its items.
 */
public final class MoreCategoriesSuccessConsumer<T> implements w.a.x.c {

    public final CollectionViewModel viewModel;

    public MoreCategoriesSuccessConsumer(CollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void f(Object res) {
       CategoryAdapter categoryInfoPager = this.viewModel.pager;
       categoryInfoPager.addItems((List) res);
      // Once the kept-back categories are drained, load-more is turned off.
      this.viewModel.pager.setLoadMoreEnabled(!this.viewModel.categories.isEmpty());
    }

}

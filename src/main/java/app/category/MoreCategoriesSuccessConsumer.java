package app.category;

import com.bridatia.video.wallpapers.ui.collection.CollectionViewModel;

import app.category.CategoryAdapter;
import app.network.check.ConnectivityCheck;

import java.util.List;
import io.reactivex.functions.Consumer;

/**
 * Appends the loaded page to the adapter instead of replacing its items.
 */
public final class MoreCategoriesSuccessConsumer<T> implements Consumer {

    public final CollectionViewModel viewModel;

    public MoreCategoriesSuccessConsumer(CollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object res) {
       CategoryAdapter categoryInfoPager = this.viewModel.pager;
       categoryInfoPager.addItems((List) res);
      // Once the kept-back categories are drained, load-more is turned off.
      this.viewModel.pager.setLoadMoreEnabled(!this.viewModel.categories.isEmpty());
      // A batch that brings nothing shows no new item to ask for more, so the next one is asked here.
      if (((List) res).isEmpty() && !this.viewModel.categories.isEmpty() && ConnectivityCheck.isConnected()) {
          this.viewModel.pager.requestMore();
      }
    }

}

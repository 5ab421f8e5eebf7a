/*
 * Success handler for the first category load: it replaces the pager's items with the built list,
 * then sets whether more can be loaded.
 */
package app.category;

import com.bridatia.video.wallpapers.ui.collection.CollectionViewModel;

import app.category.CategoryAdapter;

import java.util.List;
import io.reactivex.functions.Consumer;

public final class CategoriesSuccessConsumer<T> implements Consumer {

    public final CollectionViewModel viewModel;

    public CategoriesSuccessConsumer(CollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
   public void accept(Object res) {
      CategoryAdapter categoryInfoPager = viewModel.pager;
        categoryInfoPager.setItems((List) res);
      // Load-more stays on only while CategoryListBuilder has categories queued past the first
      // four.
      viewModel.pager.setLoadMoreEnabled(!viewModel.categories.isEmpty());
    }

}

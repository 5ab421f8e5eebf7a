/*
 * First step of the category load chain. After the timer fires it requests the category list and
 * hands it on to CategoryListBuilder, with built-in categories used on error or on an empty
 * result.
 */
package app.category;

import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.ui.collection.CollectionViewModel;

import app.data.repository.ContentRepository;
import app.util.api.ApiConstants;
import app.video.wallpaper.common.util.config.AppConfig;

import java.util.Arrays;
import io.reactivex.functions.Function;

public final class CategoryLoader<T, R> implements Function {

    public final CollectionViewModel viewModel;

    public CategoryLoader(CollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object it) {
        ContentRepository api = this.viewModel.api;
        ApiConstants apiConstants = ApiConstants.INSTANCE;
        String gender = this.viewModel.storage.getGender();
        String baseUrl = apiConstants.baseUrl;
        // These arguments fill categoriesPathFormat by position, so reordering them changes the
        // request path.
        Object[] objs = new Object[]{apiConstants.categoryKey, "0", "100", apiConstants.getDeviceParam(), gender, AppConfig.getClientInfo(App.getInstance())};
        String path = String.format(apiConstants.categoriesPathFormat, Arrays.copyOf(objs, objs.length));
        // onErrorReturn sits before map, so a failed request's fallback also passes through
        // ResponseToListMapper.
        return api.getCategories(baseUrl + path).onErrorReturn(ErrorFallbackMapper.INSTANCE).map(ResponseToListMapper.INSTANCE);
    }

}

/*
 * Error branch of the category request in CategoryLoader: any error becomes a ResponseModel
 * holding FallbackData's default categories, so the chain continues instead of failing.
 */
package app.category;

import com.bridatia.video.wallpapers.data.api.ResponseModel;

import app.util.FallbackData;
import io.reactivex.functions.Function;

/** Replaces a failed category request with the built-in categories. */
public final class ErrorFallbackMapper<T, R> implements Function {

    public static final ErrorFallbackMapper INSTANCE = new ErrorFallbackMapper();

    public ErrorFallbackMapper() {
    }

    @Override
    public Object apply(Object t) {
      return new ResponseModel(FallbackData.getDefaultCategories());
   }

}

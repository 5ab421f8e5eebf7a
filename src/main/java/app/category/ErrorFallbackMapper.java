package app.category;

import com.bridatia.video.wallpapers.data.api.ResponseModel;

import app.util.FallbackData;

/** Replaces a failed category request with the built-in categories. */
public final class ErrorFallbackMapper<T, R> implements w.a.x.d {

    public static final ErrorFallbackMapper INSTANCE = new ErrorFallbackMapper();

    public ErrorFallbackMapper() {
    }

    @Override
    public Object a(Object t) {
      return new ResponseModel(FallbackData.getDefaultCategories());
   }

}

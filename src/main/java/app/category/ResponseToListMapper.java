package app.category;

import com.bridatia.video.wallpapers.data.api.ResponseModel;

import app.util.FallbackData;
import io.reactivex.functions.Function;

/** Takes the list out of the response, using the built-in categories when it is empty. */
public final class ResponseToListMapper<T, R> implements Function {

    public static final ResponseToListMapper INSTANCE = new ResponseToListMapper();

    public ResponseToListMapper() {
    }

    @Override
    public Object apply(Object t) {
        // Input other than a ResponseModel throws ClassCastException. An empty list is replaced,
        // so callers see the built-in categories instead.
        ResponseModel it=(ResponseModel)t;
      return it.getData().isEmpty() ? FallbackData.getDefaultCategories() : it.getData();
   }

}

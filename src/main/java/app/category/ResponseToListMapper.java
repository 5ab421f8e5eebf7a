package app.category;

import com.bridatia.video.wallpapers.data.api.ResponseModel;

import app.util.FallbackData;

/** Takes the list out of the response, using the built-in categories when it is empty. */
public final class ResponseToListMapper<T, R> implements w.a.x.d {

    public static final ResponseToListMapper INSTANCE = new ResponseToListMapper();

    public ResponseToListMapper() {
    }

    @Override
    public Object a(Object t) {
        // Input other than a ResponseModel throws ClassCastException. An empty list is replaced,
        // so callers see the built-in categories instead.
        ResponseModel it=(ResponseModel)t;
      return it.getData().isEmpty() ? FallbackData.getDefaultCategories() : it.getData();
   }

}

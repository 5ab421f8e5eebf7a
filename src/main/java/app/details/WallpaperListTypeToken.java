/*
 * Subclasses Gson's TypeToken to capture the List<WallpaperModel> type at runtime.
 */
package app.details;

import com.bridatia.video.wallpapers.data.model.WallpaperModel;

import java.util.List;
import com.google.gson.reflect.TypeToken;

public final class WallpaperListTypeToken extends TypeToken<List<WallpaperModel>> {

}

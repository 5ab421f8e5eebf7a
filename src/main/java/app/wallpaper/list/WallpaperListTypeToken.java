package app.wallpaper.list;

import com.bridatia.video.wallpapers.data.model.WallpaperModel;

import java.util.List;
import com.google.gson.reflect.TypeToken;

// Type token describing a list of wallpapers.
public final class WallpaperListTypeToken extends TypeToken<List<? extends WallpaperModel>> {
}

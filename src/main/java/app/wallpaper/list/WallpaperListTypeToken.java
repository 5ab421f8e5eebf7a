package app.wallpaper.list;

import com.bridatia.video.wallpapers.data.model.WallpaperModel;

import java.util.List;

// Type token describing a list of wallpapers.
public final class WallpaperListTypeToken extends e.g.e.e0.a<List<? extends WallpaperModel>> {
}

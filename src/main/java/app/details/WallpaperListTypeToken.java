package app.details;

import com.bridatia.video.wallpapers.data.model.WallpaperModel;

import java.util.List;

/**
 * The generic supertype records List<WallpaperModel>, which a plain class literal cannot carry.
 */
public final class WallpaperListTypeToken extends e.g.e.e0.a<List<WallpaperModel>> {

}

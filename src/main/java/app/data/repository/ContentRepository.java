/*
 * Thin layer over ContentApi that the rest of the app calls for server content. Most methods pass
 * the address and the cache time straight through. fetch adds reading the body as text, and
 * fetchData chooses between a given address and a hashtag search address. The service is the only
 * state it holds.
 */
package app.data.repository;

import com.bridatia.video.wallpapers.data.api.ResponseModel;
import com.bridatia.video.wallpapers.data.model.CategoryModel;
import com.bridatia.video.wallpapers.data.model.HashTags;
import com.bridatia.video.wallpapers.data.model.MoreAppModel;
import com.bridatia.video.wallpapers.data.model.NotifyModel;
import com.bridatia.video.wallpapers.data.model.ServerInfoModel;
import com.bridatia.video.wallpapers.data.model.WallpaperModel;

import app.data.local.cache.CacheStore;
import app.util.api.ApiConstants;
import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The app's access to the content server, over the Retrofit service ContentApi. Each call is a
 * cold Single: the request is made when it is subscribed to, on the subscribing thread.
 * cacheTime arguments are in milliseconds (0 = always ask the server).
 */
public class ContentRepository {
    private final ContentApi api;

    public ContentRepository(Retrofit retrofit) {
        // Delegates to the other constructor with a service that Retrofit creates from its own
        // configuration.
        this(retrofit.create(ContentApi.class));
    }

    public ContentRepository(ContentApi api) {
        this.api = api;
    }

    /** The body at url as text (config documents, country code). */
    public Single<String> fetch(String url) {
        // ResponseBody.string reads the whole body into memory and closes it. An IOException while
        // reading is thrown inside map, so it fails the Single.
        return api.fetch(url).map(ResponseBody::string);
    }

    public Single<ResponseModel<CategoryModel>> getCategories(String url) {
        return api.getCategories(url);
    }

    /** A wallpaper page with its HTTP status: an error status is a value here, not an error. */
    public Single<Response<ResponseModel<WallpaperModel>>> getWallpapers(String url, long cacheTime) {
        return api.getWallpapers(url, cacheTime);
    }

    /** A wallpaper page; an error status fails the Single. */
    public Single<ResponseModel<WallpaperModel>> getWallpaperList(String url, long cacheTime) {
        return api.getWallpaperList(url, cacheTime);
    }

    /** query is a full search address from ApiConstants.buildHashTagQuery. */
    public Single<ResponseModel<WallpaperModel>> searchByHashTag(String query, long cacheTime) {
        // Uses the same endpoint as getWallpaperList; only the way the address is built differs.
        return api.getWallpaperList(query, cacheTime);
    }

    /**
     * Wallpapers for a notification: key is a full address, or else a hashtag whose first page
     * is asked for.
     */
    public Single<ResponseModel<WallpaperModel>> fetchData(String key, long cacheTime) {
        // The only test is the "http" prefix: a key starting with it is used unchanged. Any other
        // key, such as "nature", becomes the first-page search for that hashtag with the default
        // gender, whatever gender is stored.
        String url = key != null && key.startsWith("http") ? key : ApiConstants.buildHashTagQuery(key, CacheStore.DEFAULT_GENDER, 1);
        return api.getWallpaperList(url, cacheTime);
    }

    public Single<ResponseModel<MoreAppModel>> getMoreApps(String url) {
        return api.getMoreApps(url);
    }

    public Single<ResponseModel<HashTags>> getHashTags(String url, long cacheTime) {
        return api.getHashTags(url, cacheTime);
    }

    public Single<ResponseModel<NotifyModel>> getNotifications(String url, long cacheTime) {
        return api.getNotifications(url, cacheTime);
    }

    public Single<ServerInfoModel> getServerInfo(String url, long cacheTime) {
        return api.getServerInfo(url, cacheTime);
    }
}

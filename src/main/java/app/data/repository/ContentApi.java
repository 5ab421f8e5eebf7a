/*
 * Retrofit service interface for the content server; Retrofit builds the implementation. Each
 * method issues a GET to the absolute address passed as @Url, so the base URL plays no part. The
 * methods differ only in the type the JSON body is converted to and in whether a Cache-Time header
 * goes with the request.
 */
package app.data.repository;

import com.bridatia.video.wallpapers.data.api.ResponseModel;
import com.bridatia.video.wallpapers.data.model.CategoryModel;
import com.bridatia.video.wallpapers.data.model.HashTags;
import com.bridatia.video.wallpapers.data.model.MoreAppModel;
import com.bridatia.video.wallpapers.data.model.NotifyModel;
import com.bridatia.video.wallpapers.data.model.ServerInfoModel;
import com.bridatia.video.wallpapers.data.model.WallpaperModel;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/**
 * The content server's endpoints. Every address is a full URL from ApiConstants. A Cache-Time
 * header (milliseconds) lets ApiInterceptor answer from its response cache for that long.
 */
public interface ContentApi {
    /**
     * Header name for the cache time. Retrofit writes the long argument as its decimal text, so a
     * cacheTime of 60000 sends Cache-Time: 60000.
     */
    String CACHE_TIME = "Cache-Time";

    @GET
    Single<ResponseBody> fetch(@Url String url);

    @GET
    Single<ResponseModel<CategoryModel>> getCategories(@Url String url);

    @GET
    Single<Response<ResponseModel<WallpaperModel>>> getWallpapers(@Url String url, @Header(CACHE_TIME) long cacheTime);

    @GET
    Single<ResponseModel<WallpaperModel>> getWallpaperList(@Url String url, @Header(CACHE_TIME) long cacheTime);

    @GET
    Single<ResponseModel<MoreAppModel>> getMoreApps(@Url String url);

    @GET
    Single<ResponseModel<HashTags>> getHashTags(@Url String url, @Header(CACHE_TIME) long cacheTime);

    @GET
    Single<ResponseModel<NotifyModel>> getNotifications(@Url String url, @Header(CACHE_TIME) long cacheTime);

    @GET
    Single<ServerInfoModel> getServerInfo(@Url String url, @Header(CACHE_TIME) long cacheTime);
}

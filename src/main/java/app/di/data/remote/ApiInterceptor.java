/*
 * OkHttp interceptor between the API calls and the network. CacheStore supplies the region value,
 * and CacheDao holds the stored bodies. intercept strips the client-only Cache-Time header before
 * the request leaves, adds the region header, and keys the cache by the final URL. readCache turns
 * storage errors into misses, and fromCache builds a 200 response from a stored body.
 */
package app.di.data.remote;

import java.io.IOException;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentApi;
import app.di.data.local.db.dao.CacheDao;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Adds the client's region to each request and keeps a response cache. A GET carrying a
 * Cache-Time header (ms) is answered from the cache while the stored copy is younger than that;
 * otherwise it goes to the server and a successful answer is stored. When the server cannot be
 * reached, any stored copy is served instead of the error.
 */
public final class ApiInterceptor implements Interceptor {
    public static final String COUNTRY_HEADER = "X-Country";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final CacheStore configStore;
    private final CacheDao cacheDao;

    public ApiInterceptor(CacheStore configStore, CacheDao cacheDao) {
        this.configStore = configStore;
        this.cacheDao = cacheDao;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        long cacheTime = parseCacheTime(original.header(ContentApi.CACHE_TIME));
        // Removed here so the header is never sent to the server.
        Request.Builder builder = original.newBuilder().removeHeader(ContentApi.CACHE_TIME);
        String country = configStore.getCachedConfig();
        if (country != null && !country.isEmpty()) {
            builder.header(COUNTRY_HEADER, country);
        }
        Request request = builder.build();
        String key = request.url().toString();
        // Only a GET with a positive Cache-Time is cached; for example, a POST with Cache-Time
        // 60000 goes straight through.
        boolean cacheable = cacheTime > 0 && "GET".equals(request.method());

        if (cacheable) {
            CacheDao.CachedResponse cached = readCache(key);
            // A stored copy is fresh while its age is below cacheTime. Saved at 1,000 and read at
            // 50,000 with Cache-Time 60000, its age is 49,000, so the cache answers without a
            // network call.
            if (cached != null && System.currentTimeMillis() - cached.savedAt < cacheTime) {
                return fromCache(request, cached);
            }
        }
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // Only an IOException falls back to the cache, and then any stored copy is served
            // whatever its age. A request that is not cacheable rethrows the error.
            CacheDao.CachedResponse stale = cacheable ? readCache(key) : null;
            if (stale != null) {
                return fromCache(request, stale);
            }
            throw e;
        }
        ResponseBody body = response.body();
        // Responses outside 2xx and responses without a body pass through unchanged and are not
        // stored.
        if (cacheable && response.isSuccessful() && body != null) {
            MediaType type = body.contentType();
            // string() reads and closes the body, so the response is rebuilt below with a new body
            // made from the text.
            String text = body.string();
            try {
                cacheDao.put(key, text, System.currentTimeMillis());
            } catch (RuntimeException ignored) {
                // A cache that cannot be written only costs the next request a trip to the server.
            }
            // Keeps the server's content type, falling back to JSON when it sent none.
            return response.newBuilder().body(ResponseBody.create(type != null ? type : JSON, text)).build();
        }
        return response;
    }

    private CacheDao.CachedResponse readCache(String key) {
        try {
            return cacheDao.get(key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Response fromCache(Request request, CacheDao.CachedResponse cached) {
        // A served copy always reports 200, HTTP/1.1 and JSON, and both of its timestamps are the
        // time it was saved.
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create(JSON, cached.body))
                .sentRequestAtMillis(cached.savedAt)
                .receivedResponseAtMillis(cached.savedAt)
                .build();
    }

    private static long parseCacheTime(String header) {
        if (header == null) {
            return 0L;
        }
        try {
            // Surrounding spaces are tolerated. A negative number parses, but cacheable needs a
            // value above 0, so it means no caching.
            return Long.parseLong(header.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}

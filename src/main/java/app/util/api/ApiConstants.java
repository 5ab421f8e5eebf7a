/*
 * Resolves the server base URL once, when the class loads, and builds every request address from
 * it, URL-encoding each query value. A single INSTANCE carries the base URL and the path
 * templates. The static helpers and the Urls holder read INSTANCE, so it must exist before them.
 * getDeviceParam adds a per-installation id, kept in memory and, once attachStorage has been
 * called, in the store.
 */
package app.util.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

import app.data.local.cache.CacheStore;

/**
 * Addresses of the content server. The base URL is a setting: the system property
 * "wallpapers.baseUrl", else the environment variable WALLPAPERS_BASE_URL, else
 * http://127.0.0.1:8080/ on this machine. Every other address is built on it.
 */
public final class ApiConstants {
    public static final String BASE_URL_PROPERTY = "wallpapers.baseUrl";
    public static final String BASE_URL_ENV = "WALLPAPERS_BASE_URL";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    public static final String DEVICE_ID_KEY = "device_id";

    /**
     * Must stay declared before urls. Static fields initialize in order, and urls reads
     * INSTANCE.baseUrl, which would throw if INSTANCE were still null.
     */
    public static final ApiConstants INSTANCE = new ApiConstants();
    /** Config addresses used by the splash screen. */
    public static final Urls urls = new Urls(INSTANCE.baseUrl);

    /**
     * Static and volatile, so every thread and every caller sees the same store and the same
     * cached id.
     */
    private static volatile CacheStore storage;
    private static volatile String deviceId;

    /** Always ends with "/". */
    public final String baseUrl;
    /** Replaces "http://host/.../wallstorage/" in image links whose first load failed. */
    public final String fallbackBaseUrl;
    public final String categoryKey = "categories";
    /** Placeholders: key, offset, limit, device param, gender, client info. */
    public final String categoriesPathFormat = "api/%s?offset=%s&limit=%s&device=%s&gender=%s&client=%s";
    public final String moreAppsPath = "api/moreapps";

    private ApiConstants() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        // A blank property counts as unset, so the environment variable is tried next.
        if (url == null || url.trim().isEmpty()) {
            url = System.getenv(BASE_URL_ENV);
        }
        if (url == null || url.trim().isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        url = url.trim();
        // The value is trimmed before the slash test, so " x " becomes "x/", and paths appended
        // later never lose their separator.
        this.baseUrl = url.endsWith("/") ? url : url + "/";
        this.fallbackBaseUrl = this.baseUrl + "fallbackstorage/";
    }

    /** Gives ApiConstants the store that keeps this device's id. */
    public static void attachStorage(CacheStore cacheStore) {
        storage = cacheStore;
    }

    /**
     * A random id for this installation, kept in the attached store once there is one, so the
     * server sees one device across starts.
     */
    public String getDeviceParam() {
        // Both volatile fields are read once into locals, so the decisions below work on one
        // consistent snapshot.
        CacheStore store = storage;
        String id = deviceId;
        if (store != null) {
            String stored = store.read(DEVICE_ID_KEY, kotlin.jvm.JvmClassMappingKt.getKotlinClass(String.class));
            // A stored id wins over the one in memory and replaces it in the cache.
            if (stored != null && !stored.isEmpty()) {
                id = stored;
            } else {
                if (id == null) {
                    id = UUID.randomUUID().toString();
                }
                // Reached only when the store has no id. The in-memory id, if one was handed out
                // before attachStorage, is persisted, so it stays the same afterwards.
                store.put(DEVICE_ID_KEY, id);
            }
        } else if (id == null) {
            // Without a store, the id lives only in memory for this process until a store is
            // attached.
            id = UUID.randomUUID().toString();
        }
        deviceId = id;
        return id;
    }

    /** One page of a category's wallpapers. */
    public String getCategoryUrl(String categoryId, int page, String gender) {
        return baseUrl + "api/wallpapers?category=" + encode(categoryId) + "&page=" + page + "&gender=" + encode(gender);
    }

    /** One page of the video (live) wallpapers of the given list type, e.g. "cate". */
    public String buildUrl(String page, String gender, String type, String order) {
        return baseUrl + "api/videos?page=" + encode(page) + "&gender=" + encode(gender) + "&type=" + encode(type) + "&order=" + encode(order);
    }

    /** Default-argument form of buildUrl: bit 8 of mask orders by "latest". */
    public static String buildUrl$default(ApiConstants apiConstants, String page, String gender, String type, String order, int mask) {
        // Example: mask 8 replaces order with "latest" whatever was passed; other bits leave the
        // arguments untouched.
        if ((mask & 8) != 0) {
            order = "latest";
        }
        return apiConstants.buildUrl(page, gender, type, order);
    }

    /** A list at path (e.g. moreAppsPath) for the given gender. */
    public String buildUrl(String path, String gender) {
        // path is appended as it is and only gender is encoded, so path must already be a valid
        // relative path.
        return baseUrl + path + "?gender=" + encode(gender);
    }

    /** One page of the wallpapers tagged with hashTag. */
    public static String buildHashTagQuery(String hashTag, String gender, int page) {
        // Static, so it reads the base URL from INSTANCE.
        return INSTANCE.baseUrl + "api/search?hashtag=" + encode(hashTag) + "&page=" + page + "&gender=" + encode(gender);
    }

    /** The hashtags offered on the search screen. */
    public String getHashTagsUrl(String gender) {
        return buildUrl("api/hashtags", gender);
    }

    /** The texts of online notifications. */
    public String getNotificationUrl(String gender) {
        return buildUrl("api/notifications", gender);
    }

    /** One page of the detail screen's server info for a category. */
    public String getServerInfoUrl(String categoryId, int page, String gender) {
        return baseUrl + "api/serverinfo?category=" + encode(categoryId) + "&page=" + page + "&gender=" + encode(gender);
    }

    /**
     * A null value becomes the empty string. Encoding is the form style, so a space becomes "+".
     * Every Java platform supports UTF-8, so the catch only satisfies the checked exception.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * configKey answers the config itself, or a text containing "firebase" to send the app to the
     * regional originUrl (its "/configstorage/" and "us-west-2" parts are swapped per region);
     * fallbackKey answers the device's country code.
     */
    public static final class Urls {
        public final String configKey;
        public final String originUrl;
        public final String fallbackKey;

        /**
         * Built from the same base URL as INSTANCE, once, when ApiConstants loads.
         */
        Urls(String baseUrl) {
            this.configKey = baseUrl + "config/key";
            this.originUrl = baseUrl + "configstorage/us-west-2/config.json";
            this.fallbackKey = baseUrl + "config/country";
        }
    }
}

/*
 * Storage contract for cached responses keyed by URL. CachedResponse is a snapshot of one stored
 * row, whose savedAt lets callers judge its age.
 */
package app.di.data.local.db.dao;

/**
 * Stored HTTP responses by URL, for ApiInterceptor. Blocking calls, not for the main thread.
 */
public interface CacheDao {
    /** The stored response for url, or null. */
    CachedResponse get(String url);

    /** Stores body as the response for url, saved at savedAt (ms since the epoch). */
    void put(String url, String body, long savedAt);

    /**
     * Removes every stored response, whatever its URL.
     */
    void clear();

    final class CachedResponse {
        public final String url;
        public final String body;
        public final long savedAt;

        public CachedResponse(String url, String body, long savedAt) {
            this.url = url;
            this.body = body;
            this.savedAt = savedAt;
        }
    }
}

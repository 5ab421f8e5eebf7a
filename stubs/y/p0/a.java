// Shrunk name for okhttp3.logging.HttpLoggingInterceptor (final there): hands each call on to one at level b_4.
package y.p0;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class a implements Interceptor {
    public enum a_2 { NONE, BASIC, HEADERS, BODY }

    public volatile a_2 b_4 = a_2.NONE;

    private final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        logging.setLevel(HttpLoggingInterceptor.Level.valueOf(b_4.name()));
        return logging.intercept(chain);
    }
}

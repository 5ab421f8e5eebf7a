// Shrunk name for okhttp3.OkHttpClient (c0.b its Builder: e interceptors, v followRedirects, x callTimeout, y_3 connectTimeout, ms): builds the real client.
package y;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class c0 {
    public final OkHttpClient client;

    public c0(b builder) {
        OkHttpClient.Builder real = new OkHttpClient.Builder();
        for (Interceptor interceptor : builder.e) {
            real.addInterceptor(interceptor);
        }
        real.followRedirects(builder.v);
        real.callTimeout(builder.x, TimeUnit.MILLISECONDS);
        real.connectTimeout(builder.y_3, TimeUnit.MILLISECONDS);
        this.client = real.build();
    }

    public static final class b {
        public final List<Interceptor> e = new ArrayList<>();
        public boolean v = true;
        public int x = 0;
        public int y_3 = 10_000;
    }
}

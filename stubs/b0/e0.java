// Shrunk name for retrofit2.Retrofit (final there): holds the built Retrofit and forwards to it.
package b0;

import retrofit2.Retrofit;

public final class e0 {
    public final Retrofit retrofit;

    public e0(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}

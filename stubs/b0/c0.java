// Shrunk name for retrofit2.Response (final there): wraps one; a() is isSuccessful, b the body.
package b0;

import retrofit2.Response;

public final class c0<T> {
    public final Response<T> response;
    public final T b;

    public c0(Response<T> response) {
        this.response = response;
        this.b = response.body();
    }

    public boolean a() {
        return response.isSuccessful();
    }
}

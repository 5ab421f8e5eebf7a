// Shrunk name for io.reactivex.functions.Function: apply(value) calls a(value).
package w.a.x;

import io.reactivex.functions.Function;

public interface d<T, R> extends Function<T, R> {
    R a(T value);

    @Override
    default R apply(T value) {
        return a(value);
    }
}

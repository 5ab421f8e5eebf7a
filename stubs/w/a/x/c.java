// Shrunk name for io.reactivex.functions.Consumer: accept(value) calls f(value).
package w.a.x;

import io.reactivex.functions.Consumer;

public interface c<T> extends Consumer<T> {
    void f(T value);

    @Override
    default void accept(T value) {
        f(value);
    }
}

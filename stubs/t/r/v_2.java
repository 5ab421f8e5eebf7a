// Shrunk name for androidx.lifecycle.Observer: d(x) is onChanged, bridged by default.
package t.r;

import androidx.lifecycle.Observer;

public interface v_2<T> extends Observer<T> {
    void d(T t);

    @Override
    default void onChanged(T t) {
        d(t);
    }
}

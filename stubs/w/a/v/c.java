// Shrunk name for io.reactivex.disposables.Disposable: i() calls dispose().
package w.a.v;

import io.reactivex.disposables.Disposable;

public interface c extends Disposable {
    default void i() {
        dispose();
    }
}

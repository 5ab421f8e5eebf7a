// Shrunk name for io.reactivex.disposables.CompositeDisposable: forwards to one.
package w.a.v;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class b {
    private final CompositeDisposable composite = new CompositeDisposable();

    public boolean b(Disposable disposable) {
        return composite.add(disposable);
    }

    public void d() {
        composite.clear();
    }

    public void i() {
        composite.dispose();
    }
}

// Shrunk name for io.reactivex.internal.operators.single.SingleCreate.Emitter: forwards to the real emitter.
package w.a.y.e.e.a;

import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

import w.a.q_2;

public final class a_2<T> implements q_2<T> {
    private final SingleEmitter<T> emitter;

    public a_2(SingleEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public boolean a() {
        return emitter.isDisposed();
    }

    public void b(T value) {
        emitter.onSuccess(value);
    }

    public boolean c(Throwable error) {
        return emitter.tryOnError(error);
    }

    @Override
    public void onSuccess(T value) {
        emitter.onSuccess(value);
    }

    @Override
    public void onError(Throwable error) {
        emitter.onError(error);
    }

    @Override
    public void setDisposable(Disposable disposable) {
        emitter.setDisposable(disposable);
    }

    @Override
    public void setCancellable(Cancellable cancellable) {
        emitter.setCancellable(cancellable);
    }

    @Override
    public boolean isDisposed() {
        return emitter.isDisposed();
    }

    @Override
    public boolean tryOnError(Throwable error) {
        return emitter.tryOnError(error);
    }
}

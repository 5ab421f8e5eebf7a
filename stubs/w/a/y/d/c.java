// Shrunk name for io.reactivex.internal.observers.CallbackCompletableObserver: forwards to one.
package w.a.y.d;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.observers.CallbackCompletableObserver;

public final class c implements CompletableObserver, Disposable {
    private final CallbackCompletableObserver observer;

    public c(Action onComplete) {
        this.observer = new CallbackCompletableObserver(onComplete);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        observer.onSubscribe(disposable);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }

    @Override
    public void onError(Throwable error) {
        observer.onError(error);
    }

    @Override
    public void dispose() {
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}

/*
 * Keeps one shared Consumer, built in the static block, for every caller. accept only casts its
 * argument, so anything other than a Disposable throws ClassCastException.
 */
package app.details;

import io.reactivex.functions.Consumer;

// Subscription callback that ignores the disposable it receives.
public final class DisposableIgnoreConsumer<T> implements Consumer {
    public static final DisposableIgnoreConsumer INSTANCE;

    @Override
    public void accept(Object o) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) o;
    }

    static {
        INSTANCE = new DisposableIgnoreConsumer<>();
    }
}

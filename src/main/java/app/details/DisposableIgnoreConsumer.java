package app.details;

// Subscription callback that ignores the disposable it receives.
public final class DisposableIgnoreConsumer<T> implements w.a.x.c {
    /**
     * Shared instance; the class holds no state.
     */
    public static final DisposableIgnoreConsumer INSTANCE;

    @Override
    public void f(Object o) {
        // Any other argument type fails this cast.
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) o;
    }

    static {
        INSTANCE = new DisposableIgnoreConsumer<>();
    }
}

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
        w.a.v.c disposable = (w.a.v.c) o;
    }

    static {
        INSTANCE = new DisposableIgnoreConsumer<>();
    }
}

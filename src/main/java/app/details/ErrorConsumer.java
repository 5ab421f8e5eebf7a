package app.details;

/**
 * Error handler that reports failure by passing null to the callback; the error itself is
 * discarded.
 */
public final class ErrorConsumer<T> implements w.a.x.c {

    public final n.y.b.l callback;

    @Override
    public void f(Object o) {
        Throwable error = (Throwable) o;
        this.callback.e(null);
    }

    public ErrorConsumer(n.y.b.l callback) {
        super();
        this.callback = callback;
    }
}

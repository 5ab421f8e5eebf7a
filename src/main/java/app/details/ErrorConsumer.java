package app.details;

import kotlin.jvm.functions.Function1;

/**
 * Error handler that reports failure by passing null to the callback; the error itself is
 * discarded.
 */
public final class ErrorConsumer<T> implements w.a.x.c {

    public final Function1 callback;

    @Override
    public void f(Object o) {
        Throwable error = (Throwable) o;
        this.callback.invoke(null);
    }

    public ErrorConsumer(Function1 callback) {
        super();
        this.callback = callback;
    }
}

package app.ui.suggestion;

import n.y.c.j;

public final class ErrorLogConsumer<T> implements w.a.x.c {
    /**
     * Stateless shared instance. The error is cast but not otherwise used.
     */
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    public ErrorLogConsumer() {
    }

    @Override
    public final void f(Object it) {
        Throwable error = (Throwable) it;
        j.e(new Object[]{"getMoreApp error"}, "objects");
    }
}

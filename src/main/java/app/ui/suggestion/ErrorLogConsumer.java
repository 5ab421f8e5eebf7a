package app.ui.suggestion;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(new Object[]{"getMoreApp error"}, "objects");
    }
}

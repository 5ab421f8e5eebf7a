/*
 * Shared error callback for RxJava subscriptions; accept casts its argument to Throwable, so an
 * argument of any other type fails with ClassCastException.
 */
package app.ui.suggestion;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    public ErrorLogConsumer() {
    }

    @Override
    public final void accept(Object it) {
        Throwable error = (Throwable) it;
        Intrinsics.checkNotNullParameter(new Object[]{"getMoreApp error"}, "objects");
    }
}

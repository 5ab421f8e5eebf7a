/*
 * Adapts a Kotlin one-argument callback to an RxJava error Consumer.
 */
package app.details;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {

    public final Function1 callback;

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        // The Throwable is cast but not passed on: the callback always receives null.
        this.callback.invoke(null);
    }

    public ErrorConsumer(Function1 callback) {
        super();
        this.callback = callback;
    }
}

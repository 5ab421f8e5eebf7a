/*
 * A shared RxJava Action whose run does nothing, for callers that need a no-op.
 */
package app.details;

import io.reactivex.functions.Action;

public final class EmptyRunnable implements Action {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
    }
}

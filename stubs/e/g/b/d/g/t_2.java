// Shrunk name for Play services' queued OnCompleteListener entry (not served): stand-in; runs the listener on its executor.
package e.g.b.d.g;

import java.util.concurrent.Executor;

public final class t_2<TResult> {
    private final Executor executor;
    private final d<TResult> listener;

    public t_2(Executor executor, d<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onComplete(i<TResult> task) {
        executor.execute(() -> listener.a(task));
    }
}

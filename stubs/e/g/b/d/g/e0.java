// Shrunk name for Play services' Task implementation (not served): stand-in; b_4 its listener queue, p() flushes it once complete.
package e.g.b.d.g;

import java.util.ArrayDeque;
import java.util.Queue;

public final class e0<TResult> extends i<TResult> {
    public final ListenerQueue<TResult> b_4 = new ListenerQueue<>();

    private final Object lock = new Object();
    private boolean complete;
    private TResult result;

    @Override
    public boolean j() {
        synchronized (lock) {
            return complete;
        }
    }

    public void setResult(TResult value) {
        synchronized (lock) {
            complete = true;
            result = value;
        }
        p();
    }

    public void p() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        b_4.flush(this);
    }

    public static final class ListenerQueue<TResult> {
        private final Queue<t_2<TResult>> listeners = new ArrayDeque<>();

        public void b(t_2<TResult> listener) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }

        void flush(i<TResult> task) {
            while (true) {
                t_2<TResult> next;
                synchronized (listeners) {
                    next = listeners.poll();
                }
                if (next == null) {
                    return;
                }
                next.onComplete(task);
            }
        }
    }
}

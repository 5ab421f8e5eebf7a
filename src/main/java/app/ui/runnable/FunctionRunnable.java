package app.ui.runnable;

import n.y.c.j;

/**
 * Runs the wrapped action on every run() call and discards the result.
 */
public final class FunctionRunnable implements Runnable {
    public final n.y.b.a action;

    public FunctionRunnable(n.y.b.a action) {
        this.action = action;
    }

    @Override
    public final void run() {
        j.d(this.action.b(), "invoke(...)");
    }
}

/*
 * Kotlin Function0 wrapper used as a close callback. invoke forwards to onIntroClosed on the host
 * held by the wrapped ShowIntroDialogLambda and returns Unit.
 */
package app.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the detail screen's intro dialog closes: the host marks the intro as seen.
 */
public final class IntroDialogCallback extends Lambda<Unit> implements Function0<Unit> {
    public final ShowIntroDialogLambda lambda;

    public IntroDialogCallback(ShowIntroDialogLambda lambda) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.lambda = lambda;
    }

    @Override
    public Unit invoke() {
        lambda.host.onIntroClosed();
        return Unit.INSTANCE;
    }
}

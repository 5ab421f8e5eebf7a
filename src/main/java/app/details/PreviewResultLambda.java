/*
 * Kotlin one-argument function that takes a Boolean result. Only when it is true does it call
 * ConfigurableFragment.onConfirmed with the fragment and position captured at construction.
 */
package app.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PreviewResultLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final ConfigurableFragment fragment;

    public final int position;

    @Override
    public Unit invoke(Boolean value) {
        // A null Boolean fails auto-unboxing with NullPointerException.
        if (value) {
            ConfigurableFragment.onConfirmed(fragment, position);
        }
        return Unit.INSTANCE;
    }

    public PreviewResultLambda(ConfigurableFragment fragment, int position) {
        super(1);
        this.fragment = fragment;
        this.position = position;
    }
}

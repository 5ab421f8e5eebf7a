/*
 * Wraps a stored object as a no-argument Kotlin function that yields a parameter descriptor, and
 * checks the index and casts the object only when invoke runs.
 */
package app.util;

import kotlin.reflect.jvm.internal.impl.descriptors.ParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Both index 0 and index 1 return the held target cast to ReceiverParameterDescriptor. Any other index throws.
 */
public final class TypeSupplier extends Lambda<ParameterDescriptor> implements Function0<ParameterDescriptor> {
    public final int caseIndex;
    public final Object target;

    public TypeSupplier(int i, Object obj) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final ParameterDescriptor invoke() {
        if (this.caseIndex != 0) {
            if (this.caseIndex != 1) {
                throw null;
            }
            // A target of another type fails here with ClassCastException, not at construction.
            return (ReceiverParameterDescriptor) this.target;
        }
        return (ReceiverParameterDescriptor) this.target;
    }
}

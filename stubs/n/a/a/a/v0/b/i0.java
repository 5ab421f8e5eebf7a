// Shrunk name for kotlin-reflect's descriptors.ReceiverParameterDescriptor (a c0): extends it.
package n.a.a.a.v0.b;

import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;

public interface i0 extends c0, ReceiverParameterDescriptor {
}

// Shrunk name for kotlin-reflect's descriptors.ParameterDescriptor: extends it.
package n.a.a.a.v0.b;

import kotlin.reflect.jvm.internal.impl.descriptors.ParameterDescriptor;

public interface c0 extends ParameterDescriptor {
}

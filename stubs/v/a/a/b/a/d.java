// Shrunk name for dagger.hilt.android.internal.builders.ServiceComponentBuilder: extends it.
package v.a.a.b.a;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public interface d extends ServiceComponentBuilder {
}

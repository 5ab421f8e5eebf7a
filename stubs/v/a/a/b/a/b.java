// Shrunk name for dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder: extends it.
package v.a.a.b.a;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public interface b extends ActivityRetainedComponentBuilder {
}

// Shrunk name for dagger.hilt.android.internal.builders.ActivityComponentBuilder: extends it.
package v.a.a.b.a;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public interface a extends ActivityComponentBuilder {
}

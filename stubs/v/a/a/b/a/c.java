// Shrunk name for dagger.hilt.android.internal.builders.FragmentComponentBuilder: extends it.
package v.a.a.b.a;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public interface c extends FragmentComponentBuilder {
}

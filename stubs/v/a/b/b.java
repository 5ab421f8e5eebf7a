// Shrunk name for dagger.hilt.internal.GeneratedComponentManager: d() is generatedComponent(), bridged by default.
package v.a.b;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b<T> extends GeneratedComponentManager<T> {
    T d();

    @Override
    default T generatedComponent() {
        return d();
    }
}

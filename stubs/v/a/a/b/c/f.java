// Shrunk name for dagger.hilt.android.internal.managers.ServiceComponentManager: forwards d() to its generatedComponent() (the real one is final).
package v.a.a.b.c;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public final class f implements v.a.b.b<Object> {
    private final ServiceComponentManager manager;

    public f(Service service) {
        this.manager = new ServiceComponentManager(service);
    }

    @Override
    public Object d() {
        return this.manager.generatedComponent();
    }
}

// Shrunk name for dagger.hilt.android.internal.managers.ActivityComponentManager: extends it; d() = generatedComponent().
package v.a.a.b.c;

import android.app.Activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public class a extends ActivityComponentManager implements v.a.b.b<Object> {
    public a(Activity activity) {
        super(activity);
    }

    @Override
    public Object d() {
        return generatedComponent();
    }
}

// Shrunk name for dagger.hilt.android.internal.managers.FragmentComponentManager: extends it; d() = generatedComponent(), b(ctx) = findActivity.
package v.a.a.b.c;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public class e_2 extends FragmentComponentManager implements v.a.b.b<Object> {
    public e_2(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Object d() {
        return generatedComponent();
    }

    public static Context b(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}

// Shrunk name for dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper: wraps the real one (which is final) as its base context.
package v.a.a.b.c;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public final class g extends ContextWrapper {
    public g(Context base, Fragment fragment) {
        super(new ViewComponentManager.FragmentContextWrapper(base, fragment));
    }

    public g(LayoutInflater baseInflater, Fragment fragment) {
        super(new ViewComponentManager.FragmentContextWrapper(baseInflater, fragment));
    }
}

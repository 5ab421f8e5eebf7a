// Shrunk name for dagger.hilt.android.internal.modules.ApplicationContextModule: holds the application context in a (the real one is final and keeps it private).
package v.a.a.b.d;

import android.content.Context;

public final class a {
    public final Context a;

    public a(Context context) {
        this.a = context;
    }
}

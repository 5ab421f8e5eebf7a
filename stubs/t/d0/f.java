// Shrunk name for androidx.work.ExistingWorkPolicy (an enum there): REPLACE is the real constant.
package t.d0;

import androidx.work.ExistingWorkPolicy;

public final class f {
    public static final ExistingWorkPolicy REPLACE = ExistingWorkPolicy.REPLACE;

    private f() {
    }
}

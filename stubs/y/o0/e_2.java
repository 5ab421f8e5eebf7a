// Shrunk name for okhttp3.internal.Util: forwards checkDuration.
package y.o0;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

public final class e_2 {
    public static int c(String name, long duration, TimeUnit unit) {
        return Util.checkDuration(name, duration, unit);
    }
}

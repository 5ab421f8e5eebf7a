// Shrunk name for androidx.work.Constraints (final there): holds the real constraints built from c.a, the Builder, whose field c is the required network type.
package t.d0;

import androidx.work.Constraints;
import androidx.work.NetworkType;

public final class c {
    public final Constraints constraints;

    public c(a builder) {
        this.constraints = new Constraints.Builder().setRequiredNetworkType(builder.c).build();
    }

    public static final class a {
        public NetworkType c = NetworkType.NOT_REQUIRED;
    }
}

// Shrunk name for androidx.work.NetworkType (an enum there): CONNECTED is the real constant.
package t.d0;

import androidx.work.NetworkType;

public final class m {
    public static final NetworkType CONNECTED = NetworkType.CONNECTED;

    private m() {
    }
}

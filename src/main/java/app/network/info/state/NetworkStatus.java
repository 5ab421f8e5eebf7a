/*
 * Reads the active network from ConnectivityManager through the application instance. Any missing
 * piece (no app instance yet, no service, no active network) reads as offline rather than
 * throwing.
 */
package app.network.info.state;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bridatia.video.wallpapers.App;

/**
 * Current network state of the device.
 */
public final class NetworkStatus {
    private NetworkStatus() {
    }

    /** True when the device has a connected network. */
    @SuppressWarnings("deprecation")
    public static boolean isAvailable() {
        App app = App.getInstance();
        if (app == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // This uses the deprecated NetworkInfo API, hence the suppression. A network that is still
        // connecting counts as offline.
        return info != null && info.isConnected();
    }
}

/*
 * Answers whether the device is online by delegating to NetworkStatus, which reports offline when
 * anything it needs is missing.
 */
package app.network.check;

import app.network.info.state.NetworkStatus;

/**
 * Connection check done before loading more content.
 */
public final class ConnectivityCheck {
    private ConnectivityCheck() {
    }

    /** True when the device has a connected network. */
    public static boolean isConnected() {
        return NetworkStatus.isAvailable();
    }
}

/*
 * Keeps the remote config's CommonInfo in one shared volatile field that any thread can read, and
 * builds the client descriptor sent with requests. setConfig is the only writer, and it ignores
 * incomplete configs.
 */
package app.video.wallpaper.common.util.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bridatia.video.wallpapers.data.model.ConfigModel;

/**
 * Holds the settings of the applied remote config and describes this client to the server.
 */
public final class AppConfig {
    /**
     * Starts as a default CommonInfo, so current() never returns null, even before any config
     * arrives.
     */
    private static volatile ConfigModel.CommonInfo current = new ConfigModel.CommonInfo();

    private AppConfig() {
    }

    /** The applied settings; defaults until setConfig is given a complete config. */
    public static ConfigModel.CommonInfo current() {
        return current;
    }

    /** Applies a config; one without commonInfo leaves the settings in force unchanged. */
    public static void setConfig(ConfigModel config) {
        if (config != null && config.getCommonInfo() != null) {
            current = config.getCommonInfo();
        }
    }

    /** "<package>:<version code>", e.g. "com.bridatia.video.wallpapers:12". */
    @SuppressWarnings("deprecation")
    public static String getClientInfo(Context context) {
        String packageName = context.getPackageName();
        long versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // versionCode is the deprecated int version code, widened to long here.
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives "<package>:0".
            versionCode = 0;
        }
        return packageName + ":" + versionCode;
    }
}

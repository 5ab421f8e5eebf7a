/*
 * Holds process-wide static state that startup sets and other code reads; the config itself is
 * looked up in AppConfig.
 */
package app.config;

import com.bridatia.video.wallpapers.data.model.ConfigModel;

import app.video.wallpaper.common.util.config.AppConfig;

/**
 * State of this run: the config region (country code) the splash screen settled on, and the
 * config in force.
 */
public final class AppState {
    /** Lower or upper case country code, empty until the splash screen sets one. */
    public static volatile String country = "";

    private AppState() {
    }

    /** Sets the config region, i.e. the country code the config was fetched for. */
    public static void setConfig(String countryCode) {
        // Null becomes empty so readers never see null; volatile makes the write visible to other
        // threads.
        country = countryCode != null ? countryCode : "";
    }

    /** The settings in force (the defaults until a config was applied). */
    public static ConfigModel.CommonInfo config() {
        // Looked up again on each call, so this class keeps no copy of the config.
        return AppConfig.current();
    }
}

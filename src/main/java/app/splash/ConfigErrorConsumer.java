/*
 * Handles a failed config load for the splash view model. For a network error it reuses the config
 * stored under "CONFIG_DATA_APP", or, when nothing is stored, posts false to loginState and logs a
 * LoadedConfigFailed event. Errors of any other kind change no state.
 */
package app.splash;

import app.analytics.AnalyticsTracker;
import app.config.AppState;

import com.bridatia.video.wallpapers.data.model.ConfigModel;
import com.bridatia.video.wallpapers.ui.splash.SplashViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import io.reactivex.functions.Consumer;
import app.util.AppUtils;


public final class ConfigErrorConsumer<T> implements Consumer {
    public final SplashViewModel splashViewModel;

    public ConfigErrorConsumer(SplashViewModel splashViewModel) {
        this.splashViewModel = splashViewModel;
    }

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullExpressionValue(error, "it");
        // Errors that are not network errors skip this whole block.
        if (AppUtils.isNetworkError(error)) {
            // Use the last stored config, if any
            ConfigModel fromJson = (ConfigModel) this.splashViewModel.storage.read("CONFIG_DATA_APP", Reflection.getOrCreateKotlinClass(ConfigModel.class));
            if (fromJson != null) {
                // AppState gets the cached config string before applyConfig receives the parsed
                // model read from storage.
                AppState.setConfig(this.splashViewModel.storage.getCachedConfig());
                this.splashViewModel.applyConfig(fromJson);
            } else {
                // postValue is used so the update also works when this consumer runs off the main
                // thread.
                this.splashViewModel.loginState.postValue(Boolean.FALSE);
                AnalyticsTracker.EventLogger.logEvent$default(AnalyticsTracker.companion, ((AnalyticsTracker.EventType) null).LoadedConfigFailed, null, null, 0L, 14);
            }
        }
        Intrinsics.checkNotNullParameter(new Object[]{"Splash", new StringBuilder("Error retrieving config: ").append(error.getMessage()).toString()},
                "objects");
    }
}

/*
 * First step of the config chain. It receives a string, passes it to AppState.setConfig, fetches
 * the resource at configKey, and flatMaps the response through ConfigUrlMapper, which later uses
 * the same string as a country code.
 */
package app.splash;

import app.util.api.ApiConstants;
import app.config.AppState;

import com.bridatia.video.wallpapers.ui.splash.SplashViewModel;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;


public final class ConfigFetchFunction<T, R> implements Function {
    public final SplashViewModel splashViewModel;

    public ConfigFetchFunction(SplashViewModel splashViewModel) {
        this.splashViewModel = splashViewModel;
    }

    @Override
    public Object apply(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        AppState.setConfig(str);
        // The incoming string goes to ConfigUrlMapper, which picks a regional URL from it if the
        // fetched response cannot be used.
        return this.splashViewModel.api.fetch(ApiConstants.urls.configKey).flatMap(new ConfigUrlMapper<>(this, str));
    }
}

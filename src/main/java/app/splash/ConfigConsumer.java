package app.splash;

import com.bridatia.video.wallpapers.data.model.ConfigModel;
import com.bridatia.video.wallpapers.ui.splash.SplashViewModel;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;


public final class ConfigConsumer<T> implements Consumer {
    public final SplashViewModel splashViewModel;

    public ConfigConsumer(SplashViewModel splashViewModel2) {
        this.splashViewModel = splashViewModel2;
    }

    /**
     * Passes each loaded config to applyConfig. Only ConfigModel values are expected, and anything
     * else fails the cast.
     */
    @Override
    public void accept(Object obj) {
        ConfigModel configModel2 = (ConfigModel) obj;
        SplashViewModel splashViewModel2 = this.splashViewModel;
        Intrinsics.checkNotNullExpressionValue(configModel2, "res");
        splashViewModel2.applyConfig(configModel2);
    }
}

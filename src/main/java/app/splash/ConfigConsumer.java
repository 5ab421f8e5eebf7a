/*
 * RxJava consumer that passes a successfully loaded ConfigModel to the view model's applyConfig.
 */
package app.splash;

import com.bridatia.video.wallpapers.data.model.ConfigModel;
import com.bridatia.video.wallpapers.ui.splash.SplashViewModel;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;


public final class ConfigConsumer<T> implements Consumer {
    public final SplashViewModel splashViewModel;

    public ConfigConsumer(SplashViewModel splashViewModel) {
        this.splashViewModel = splashViewModel;
    }

    @Override
    public void accept(Object obj) {
        ConfigModel configModel2 = (ConfigModel) obj;
        // A null result throws a NullPointerException here, so applyConfig is never called with
        // null.
        Intrinsics.checkNotNullExpressionValue(configModel2, "res");
        this.splashViewModel.applyConfig(configModel2);
    }
}

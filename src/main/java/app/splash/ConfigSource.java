/*
 * Parses a fetched config string. When the parsed model has common info, it stores the raw string
 * and emits the model. Otherwise it switches to FirebaseConfigSource and parses that result with
 * ConfigModelParser.
 */
package app.splash;

import com.bridatia.video.wallpapers.data.model.ConfigModel;
import com.bridatia.video.wallpapers.ui.splash.SplashViewModel;

import io.reactivex.Single;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;


public final class ConfigSource<T, R> implements Function {
    public final SplashViewModel splashViewModel;

    public ConfigSource(SplashViewModel splashViewModel) {
        this.splashViewModel = splashViewModel;
    }

    @Override
    public Object apply(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "res");
        ConfigModel newInstance = ConfigModel.Companion.newInstance(str);
        Single result;
        // A model without common info counts as incomplete, so nothing is stored for it.
        if (newInstance.getCommonInfo() != null) {
            this.splashViewModel.storage.put("CONFIG_DATA_APP", str);
            result = Single.just(newInstance);
        } else {
            // Fall back to Firebase Remote Config when the fetched config is incomplete
            Objects.requireNonNull(this.splashViewModel);
            // Single.create runs FirebaseConfigSource.subscribe for each subscriber, so the Remote
            // Config fetch starts only when the returned Single is subscribed.
            Single b = Single.create(new FirebaseConfigSource<>(this.splashViewModel));
            Intrinsics.checkNotNullExpressionValue(b, "Single.create(SingleOnSu\u2026\n            }\n        })");
            // This source is passed in so that the parser can reach the same view model's storage.
            result = b.map(new ConfigModelParser<>(this));
        }
        return result;
    }
}

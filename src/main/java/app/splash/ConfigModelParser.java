/*
 * Turns the string returned by Remote Config into a ConfigModel. Only a non-empty string is stored
 * under "CONFIG_DATA_APP", so an empty result is still parsed but leaves any earlier stored value
 * in place.
 */
package app.splash;

import com.bridatia.video.wallpapers.data.model.ConfigModel;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;


public final class ConfigModelParser<T, R> implements Function {
    public final ConfigSource source;

    public ConfigModelParser(ConfigSource configSource) {
        this.source = configSource;
    }

    @Override
    public Object apply(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        if (str.length() > 0) {
            this.source.splashViewModel.storage.put("CONFIG_DATA_APP", str);
        }
        return ConfigModel.Companion.newInstance(str);
    }
}

/*
 * Tests the config-loading parts of the splash screen directly, against the test server, on a
 * SplashViewModel built from the app's AppComponent. One test shows that the country code picks a
 * regional config. Another shows that the country lookup falls back to the stored code after
 * server failures. A third shows that a failed config load falls back to stored config JSON, or
 * else sets the login state to false.
 */
package com.bridatia.video.wallpapers.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.TestServer;
import com.bridatia.video.wallpapers.data.model.ConfigModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import app.di.AppComponent;
import app.splash.ConfigErrorConsumer;
import app.splash.ConfigFetchFunction;
import app.splash.ConfigSource;
import app.splash.ConfigUrlMapper;
import app.splash.FallbackConfigSource;
import app.video.wallpaper.common.util.config.AppConfig;
import io.reactivex.Single;

@RunWith(RobolectricTestRunner.class)
public class SplashConfigTest {
    static {
        TestServer.SERVER.baseUrl();
    }

    /**
     * JUnit creates a new test instance for each test, so each test gets its own view model.
     */
    private final SplashViewModel viewModel = newViewModel();

    private static SplashViewModel newViewModel() {
        AppComponent component = App.getInstance().component;
        return new SplashViewModel(component.getRemoteDataSourceProvider().get(), component.getConfigRepository(), component.getAppDatabase());
    }

    private int nativeAdCountFor(String countryCode) {
        // Maps the key "firebase" through ConfigUrlMapper for the given country, then blocks on
        // the resulting Single to get the raw config JSON before it is parsed.
        String json = (String) ((Single<?>) new ConfigUrlMapper(new ConfigFetchFunction(viewModel), countryCode).apply("firebase")).blockingGet();
        return ConfigModel.Companion.newInstance(json).getCommonInfo().getNativeAdCountDetail();
    }

    @Test
    public void theCountryCodePicksTheRegionalConfig() {
        // Upper- and lower-case codes are both accepted: DE gives 6, vn gives 7 and us gives 5.
        assertEquals(6, nativeAdCountFor("DE"));
        assertEquals(7, nativeAdCountFor("vn"));
        assertEquals(5, nativeAdCountFor("us"));
    }

    @Test
    public void theCountryFetchIsRetriedOnceThenTheStoredCodeIsUsed() {
        // With one failure on config/country the result is still us; after de is stored, two
        // failures give de, so the stored code is used.
        TestServer.SERVER.failNext("config/country", 1);
        assertEquals("us", Single.create(new FallbackConfigSource<String>(viewModel)).blockingGet());

        viewModel.storage.setCachedConfig("de");
        TestServer.SERVER.failNext("config/country", 2);
        assertEquals("de", Single.create(new FallbackConfigSource<String>(viewModel)).blockingGet());
    }

    @Test
    public void aFailedLoadFallsBackToTheStoredConfigElseReportsNoLogin() {
        // A config without commonInfo and no Remote Config value: the chain ends in a bare Throwable.
        ((Single<?>) new ConfigSource<>(viewModel).apply("{}")).subscribe(config -> { }, new ConfigErrorConsumer<>(viewModel));
        // Idles the main looper so the error handling's main-thread updates to loginState are
        // delivered before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, viewModel.loginState.getValue());

        // Stores config JSON under CONFIG_DATA_APP; the error consumer then loads it, which sets
        // the login state to true and nativeAdCountDetail to 9.
        viewModel.storage.put("CONFIG_DATA_APP", "{\"commonInfo\":{\"nativeAdCountDetail\":9}}");
        // An IOException is enough to take the stored-config path once a stored config exists.
        new ConfigErrorConsumer<>(viewModel).accept(new IOException("offline"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, viewModel.loginState.getValue());
        assertEquals(9, AppConfig.current().getNativeAdCountDetail());
    }
}

/*
 * Fetches the app config in one Rx chain: a country-code source, then two flatMap steps that fetch
 * the config, all run on the io scheduler with results delivered on the main thread.
 * isConfigPending keeps a second loadConfig from starting a parallel chain. applyConfig installs a
 * config and publishes true on loginState, and proceedLater emits on proceedState after a fixed
 * delay. getFallback normalises the country code and stores it.
 */
package com.bridatia.video.wallpapers.ui.splash;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentRepository;
import app.splash.ConfigConsumer;
import app.splash.ConfigErrorConsumer;
import app.splash.ConfigFetchFunction;
import app.splash.ConfigSource;
import app.splash.FallbackConfigSource;
import app.splash.ResetFlagAction;
import app.ui.viewmodel.BaseDialogViewModel;
import app.video.wallpaper.common.util.config.AppConfig;

import com.bridatia.video.wallpapers.data.model.ConfigModel;
import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;

/**
 * Loads the remote config for the splash screen: the country code (FallbackConfigSource), the
 * config for that region (ConfigFetchFunction, ConfigUrlMapper, ConfigSource), then applies it
 * or falls back to the stored one (ConfigConsumer, ConfigErrorConsumer).
 */
public class SplashViewModel extends BaseDialogViewModel {
    /** Time the greeting stays on screen before the main screen opens. */
    public static final long PROCEED_DELAY_MS = 1200L;

    public final ContentRepository api;
    public final CacheStore storage;
    public final AppDatabase database;
    /** True once a config is applied, false when none could be loaded and none is stored. */
    public final MutableLiveData<Boolean> loginState = new MutableLiveData<>();
    /** True when the splash screen should open the main screen. */
    public final MutableLiveData<Boolean> proceedState = new MutableLiveData<>();
    /** Set while a config load runs, so a second request waits for it. */
    public boolean isConfigPending;

    public SplashViewModel(ContentRepository api, CacheStore storage, AppDatabase database) {
        this.api = api;
        this.storage = storage;
        this.database = database;
    }

    @SuppressWarnings("unchecked")
    public void loadConfig() {
        // A call while a chain is running returns at once without a new load; the flag is set
        // before subscribing, so a call made from a callback sees it.
        if (isConfigPending) {
            return;
        }
        isConfigPending = true;
        disposables.add(Single.create(new FallbackConfigSource<String>(this))
                .flatMap(new ConfigFetchFunction<>(this))
                .flatMap(new ConfigSource<>(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new ResetFlagAction(this))
                .subscribe(new ConfigConsumer<>(this), new ConfigErrorConsumer<>(this)));
    }

    /** Puts config in force and reports the splash screen ready. */
    public void applyConfig(ConfigModel config) {
        // The config is installed before loginState turns true, so observers that react to it see
        // the new config.
        AppConfig.setConfig(config);
        loginState.setValue(Boolean.TRUE);
    }

    /** Opens the main screen after the greeting has been shown for a moment. */
    public void proceedLater() {
        // Single.timer runs on RxJava's computation scheduler, so the result is moved to the main
        // thread before the LiveData value is set.
        disposables.add(Single.timer(PROCEED_DELAY_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> proceedState.setValue(Boolean.TRUE),
                        error -> proceedState.setValue(Boolean.TRUE)));
    }

    /**
     * The country code the fallback answer gives, stored as the cached config region. An answer
     * that is no two-letter code gives the stored code, else the device's country.
     */
    public static String getFallback(SplashViewModel viewModel, String response) {
        String code = response == null ? "" : response.trim();
        // Exactly two letters in any case count as an answer: " US " trims to US and is kept,
        // while "USA" or other text falls back to the stored code.
        if (!code.matches("[A-Za-z]{2}")) {
            code = viewModel.storage.getCachedConfig();
        }
        // With no stored code either, the device locale's country is used; it can itself be empty
        // and is then stored as it is.
        if (code == null || code.isEmpty()) {
            code = Locale.getDefault().getCountry();
        }
        // Stored and returned in lower case with a fixed locale, so "US" becomes "us" whatever the
        // device language.
        code = code.toLowerCase(Locale.ENGLISH);
        viewModel.storage.setCachedConfig(code);
        return code;
    }

}

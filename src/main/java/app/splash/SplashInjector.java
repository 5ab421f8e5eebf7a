package app.splash;

import com.bridatia.video.wallpapers.ui.splash.SplashActivity;

/**
 * BaseSplashActivity casts its generatedComponent() component to this type to inject itself.
 */
public interface SplashInjector {
    void inject(SplashActivity splashActivity);
}

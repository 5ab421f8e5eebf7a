/*
 * RxJava Action that clears the view model's isConfigPending flag when run; it changes no other
 * state.
 */
package app.splash;

import com.bridatia.video.wallpapers.ui.splash.SplashViewModel;
import io.reactivex.functions.Action;


public final class ResetFlagAction implements Action {
    public final SplashViewModel splashViewModel;

    public ResetFlagAction(SplashViewModel splashViewModel) {
        this.splashViewModel = splashViewModel;
    }

    @Override
    public final void run() {
        this.splashViewModel.isConfigPending = false;
    }
}

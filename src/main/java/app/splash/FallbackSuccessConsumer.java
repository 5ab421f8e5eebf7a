package app.splash;

import com.bridatia.video.wallpapers.ui.splash.SplashViewModel;

import kotlin.jvm.internal.Intrinsics;

import w.a.q_2;
import w.a.x.c;
import w.a.y.e.e.a.a_2;

public final class FallbackSuccessConsumer<T> implements c {
    public final FallbackConfigSource.Listener parent;

    public FallbackSuccessConsumer(FallbackConfigSource.Listener listener) {
        this.parent = listener;
    }

    /**
     * Treats a successful retry the same as a first-attempt success: the response goes through
     * getFallback and the result is emitted on the original emitter.
     */
    @Override
    public void f(Object obj) {
        String str = (String) obj;
        FallbackConfigSource.Listener listener = this.parent;
        q_2 emitter = listener.emitter;
        SplashViewModel splashViewModel = listener.source.splashViewModel;
        Intrinsics.checkNotNullExpressionValue(str, "res");
        String fallback = SplashViewModel.getFallback(splashViewModel, str);
        ((a_2) emitter).b(fallback);
    }
}

/*
 * Handles a successful fallback retry. It transforms the response with
 * SplashViewModel.getFallback, as the first attempt does, and emits the result on the shared
 * emitter.
 */
package app.splash;

import com.bridatia.video.wallpapers.ui.splash.SplashViewModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

public final class FallbackSuccessConsumer<T> implements Consumer {
    public final FallbackConfigSource.Listener parent;

    public FallbackSuccessConsumer(FallbackConfigSource.Listener listener) {
        this.parent = listener;
    }

    @Override
    public void accept(Object obj) {
        String str = (String) obj;
        FallbackConfigSource.Listener listener = this.parent;
        SingleEmitter emitter = listener.emitter;
        SplashViewModel splashViewModel = listener.source.splashViewModel;
        // A null response throws a NullPointerException here, before getFallback is called.
        Intrinsics.checkNotNullExpressionValue(str, "res");
        String fallback = SplashViewModel.getFallback(splashViewModel, str);
        emitter.onSuccess(fallback);
    }
}

/*
 * Single source for the fallback config. It fetches fallbackKey and emits
 * SplashViewModel.getFallback applied to the response. If that fails, Listener fetches again and
 * hands the outcome to FallbackSuccessConsumer or FallbackErrorConsumer. Every path ends in
 * onSuccess, so the Single does not fail.
 */
package app.splash;

import app.util.api.ApiConstants;

import com.bridatia.video.wallpapers.ui.splash.SplashViewModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

public final class FallbackConfigSource<T> implements SingleOnSubscribe<String> {
    public final SplashViewModel splashViewModel;

    // On a failed fetch, retries once; a second failure emits the stored value
    public static final class Listener implements Consumer {
        /**
         * The two retry consumers reach the view model through this field.
         */
        public final FallbackConfigSource source;
        /**
         * The emitter is the same one the first attempt was given; it is shared so the retry can
         * complete that Single.
         */
        public final SingleEmitter emitter;

        public Listener(FallbackConfigSource source, SingleEmitter emitter) {
            this.source = source;
            this.emitter = emitter;
        }

        @Override
        public void accept(Object obj) {
            Throwable th = (Throwable) obj;
            // The error is not inspected, so every kind of failure leads to the retry.
            this.source.splashViewModel.api.fetch(ApiConstants.urls.fallbackKey)
                    .subscribe(new FallbackSuccessConsumer<>(this), new FallbackErrorConsumer<>(this));
        }
    }

    public FallbackConfigSource(SplashViewModel splashViewModel) {
        this.splashViewModel = splashViewModel;
    }

    @Override
    public final void subscribe(SingleEmitter<String> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        this.splashViewModel.api.fetch(ApiConstants.urls.fallbackKey).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                String str = (String) obj;
                Intrinsics.checkNotNullExpressionValue(str, "res");
                // Both the first attempt and the retry transform the response with getFallback, so
                // they emit strings of the same form.
                String fallback = SplashViewModel.getFallback(FallbackConfigSource.this.splashViewModel, str);
                emitter.onSuccess(fallback);
            }
        }, new Listener(this, emitter));
    }
}

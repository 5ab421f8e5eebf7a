package app.splash;

import app.util.api.ApiConstants;

import com.bridatia.video.wallpapers.ui.splash.SplashViewModel;

import kotlin.jvm.internal.Intrinsics;

import w.a.q_2;
import w.a.s_2;
import w.a.x.c;
import w.a.y.e.e.a.a_2;

/**
 * Every outcome emits a string, at worst the cached config, so this source never fails from its
 * own paths.
 */
public final class FallbackConfigSource<T> implements s_2<String> {
    public final SplashViewModel splashViewModel;

    // On a failed fetch, retries once; a second failure emits the stored value
    public static final class Listener implements c {
        public final FallbackConfigSource source;
        public final q_2 emitter;

        public Listener(FallbackConfigSource source, q_2 emitter) {
            this.source = source;
            this.emitter = emitter;
        }

        @Override
        public void f(Object obj) {
            Throwable th = (Throwable) obj;
            // The first error is ignored, and the retry fetches the same fallbackKey.
            this.source.splashViewModel.api.fetch(ApiConstants.urls.fallbackKey)
                    .subscribe(new FallbackSuccessConsumer<>(this), new FallbackErrorConsumer<>(this));
        }
    }

    public FallbackConfigSource(SplashViewModel splashViewModel2) {
        this.splashViewModel = splashViewModel2;
    }

    @Override
    public final void a(q_2<String> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // A successful response goes through getFallback before it is emitted. A failure hands the
        // emitter to Listener for a single retry.
        this.splashViewModel.api.fetch(ApiConstants.urls.fallbackKey).subscribe(new c() {
            @Override
            public void f(Object obj) {
                String str = (String) obj;
                SplashViewModel splashViewModel2 = FallbackConfigSource.this.splashViewModel;
                Intrinsics.checkNotNullExpressionValue(str, "res");
                String fallback = SplashViewModel.getFallback(splashViewModel2, str);
                ((a_2) emitter).b(fallback);
            }
        }, new Listener(this, emitter));
    }
}

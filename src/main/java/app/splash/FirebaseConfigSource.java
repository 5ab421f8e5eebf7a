package app.splash;

import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.ui.splash.SplashViewModel;

import e.g.b.d.e.a.hu1;
import e.g.b.d.g.e0;
import e.g.b.d.g.t_2;

import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Emits this app's Remote Config string once the fetch task completes. An unsuccessful fetch and
 * an empty value are both failures.
 */
public final class FirebaseConfigSource<T> implements SingleOnSubscribe<String> {
    public final SplashViewModel splashViewModel;

    public FirebaseConfigSource(SplashViewModel splashViewModel2) {
        this.splashViewModel = splashViewModel2;
    }

    @Override
    public final void subscribe(SingleEmitter<String> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "it");
        e.g.b.d.g.i<Boolean> fetchTask = e.g.d.q.f.b().a();
        Listener listener = new Listener(emitter);
        e0 task = (e0) fetchTask;
        Executor executor = e.g.b.d.g.k.a;
        task.b_4.b(new t_2<>(executor, listener));
        task.p();
    }

    public final class Listener implements e.g.b.d.g.d<Boolean> {
        public final SingleEmitter emitter;

        public Listener(SingleEmitter emitter) {
            this.emitter = emitter;
        }

        @Override
        public final void a(e.g.b.d.g.i<Boolean> iVar) {
            Intrinsics.checkNotNullParameter(iVar, "config");
            SingleEmitter currentEmitter = this.emitter;
            Intrinsics.checkNotNullExpressionValue(currentEmitter, "it");
            // Does nothing once the emitter is disposed, so a late callback emits neither a value
            // nor an error.
            if (!currentEmitter.isDisposed()) {
                Throwable error;
                if (iVar.j()) {
                    e.g.d.q.f remoteConfig = e.g.d.q.f.b();
                    SplashViewModel splashViewModel = FirebaseConfigSource.this.splashViewModel;
                    Objects.requireNonNull(splashViewModel);
                    // Remote key is "configs_" followed by the package name with dots replaced
                    StringBuilder builder = new StringBuilder("configs").append("_");
                    String packageName = App.getInstance().getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "App.instance.packageName");
                    // For example, package a.b.c reads the key configs_a_b_c.
                    CharSequence remoteValue = remoteConfig.c(builder.append(StringsKt.replace(packageName, ".", "_", false)).toString());
                    Intrinsics.checkNotNullExpressionValue(remoteValue, "FirebaseRemoteConfig.get\u2026baseRemoteKey(\"configs\"))");
                    // An empty value is treated like an unsuccessful task, so the caller can fall
                    // back.
                    if (remoteValue.length() > 0) {
                        this.emitter.onSuccess(remoteValue);
                        return;
                    }
                    // Both failure paths emit a bare Throwable with no message.
                    error = new Throwable();
                    if (this.emitter.tryOnError(error)) {
                        return;
                    }
                } else {
                    error = new Throwable();
                    if (this.emitter.tryOnError(error)) {
                        return;
                    }
                }
                // An error the emitter does not accept is passed to hu1.a4 instead of being
                // dropped.
                hu1.a4(error);
            }
        }
    }
}

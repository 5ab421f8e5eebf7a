/*
 * Single source backed by Firebase Remote Config. On subscribe it calls fetchAndActivate, and its
 * Listener receives the completion on the main thread. The Listener reads the value under a key
 * built from the app's package name. A non-empty value is emitted; a failed fetch or an empty
 * value becomes an error. A disposed emitter gets nothing.
 */
package app.splash;

import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.ui.splash.SplashViewModel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.plugins.RxJavaPlugins;

public final class FirebaseConfigSource<T> implements SingleOnSubscribe<String> {
    public final SplashViewModel splashViewModel;

    public FirebaseConfigSource(SplashViewModel splashViewModel) {
        this.splashViewModel = splashViewModel;
    }

    @Override
    public final void subscribe(SingleEmitter<String> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "it");
        Task<Boolean> fetchTask = FirebaseRemoteConfig.getInstance().fetchAndActivate();
        Listener listener = new Listener(emitter);
        // With the MAIN_THREAD executor, onComplete and therefore the emission run on the main
        // thread.
        Executor executor = TaskExecutors.MAIN_THREAD;
        fetchTask.addOnCompleteListener(executor, listener);
    }

    public final class Listener implements OnCompleteListener<Boolean> {
        public final SingleEmitter emitter;

        public Listener(SingleEmitter emitter) {
            this.emitter = emitter;
        }

        @Override
        public final void onComplete(Task<Boolean> task) {
            Intrinsics.checkNotNullParameter(task, "config");
            SingleEmitter currentEmitter = this.emitter;
            Intrinsics.checkNotNullExpressionValue(currentEmitter, "it");
            // If the subscriber has already disposed, the result is dropped and nothing is emitted
            // or reported.
            if (!currentEmitter.isDisposed()) {
                Throwable error;
                if (task.isSuccessful()) {
                    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                    SplashViewModel splashViewModel = FirebaseConfigSource.this.splashViewModel;
                    Objects.requireNonNull(splashViewModel);
                    // Remote key is "configs_" followed by the package name with dots replaced
                    StringBuilder builder = new StringBuilder("configs").append("_");
                    String packageName = App.getInstance().getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "App.instance.packageName");
                    // For example, the package name "com.example.app" gives the key
                    // "configs_com_example_app".
                    CharSequence remoteValue = remoteConfig.getString(builder.append(StringsKt.replace(packageName, ".", "_", false)).toString());
                    Intrinsics.checkNotNullExpressionValue(remoteValue, "FirebaseRemoteConfig.get\u2026baseRemoteKey(\"configs\"))");
                    // An empty string, which Remote Config can return for an unset key, counts as
                    // a failure rather than as a config.
                    if (remoteValue.length() > 0) {
                        this.emitter.onSuccess(remoteValue);
                        return;
                    }
                    // The error is a plain Throwable with no message, so the subscriber cannot
                    // tell an empty value from a failed fetch.
                    error = new Throwable();
                    // tryOnError returns false when the emitter can no longer take the error, for
                    // example because it was disposed meanwhile.
                    if (this.emitter.tryOnError(error)) {
                        return;
                    }
                } else {
                    error = new Throwable();
                    if (this.emitter.tryOnError(error)) {
                        return;
                    }
                }
                // An error the emitter does not accept is passed to RxJavaPlugins.onError instead of being
                // dropped.
                RxJavaPlugins.onError(error);
            }
        }
    }
}

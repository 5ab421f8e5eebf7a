/*
 * Last step of the fallback chain, reached when the retry also fails. It ignores the error and
 * completes the emitter with storage.getCachedConfig(), so the Single still succeeds.
 */
package app.splash;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

public final class FallbackErrorConsumer<T> implements Consumer {
    public final FallbackConfigSource.Listener parent;

    public FallbackErrorConsumer(FallbackConfigSource.Listener listener) {
        this.parent = listener;
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        FallbackConfigSource.Listener listener = this.parent;
        SingleEmitter emitter = listener.emitter;
        String cachedConfig = listener.source.splashViewModel.storage.getCachedConfig();
        emitter.onSuccess(cachedConfig);
    }
}

package app.splash;

import w.a.q_2;
import w.a.x.c;
import w.a.y.e.e.a.a_2;

public final class FallbackErrorConsumer<T> implements c {
    public final FallbackConfigSource.Listener parent;

    public FallbackErrorConsumer(FallbackConfigSource.Listener listener) {
        this.parent = listener;
    }

    /**
     * When the retry also fails, the error is dropped and the cached config string is emitted
     * instead.
     */
    @Override
    public void f(Object obj) {
        Throwable th = (Throwable) obj;
        FallbackConfigSource.Listener listener = this.parent;
        q_2 emitter = listener.emitter;
        String cachedConfig = listener.source.splashViewModel.storage.getCachedConfig();
        ((a_2) emitter).b(cachedConfig);
    }
}

/*
 * An RxJava function for the last-time-changed wallpaper flow that replaces an empty response with
 * a fresh fetch. When the ResponseModel's data list is empty, apply returns the outer worker's
 * repository.fetchData for the captured key and delay. Otherwise it returns the same response
 * wrapped in Single.just, so the caller gets a Single in either case.
 */
package app.notify.job;

import com.bridatia.video.wallpapers.data.api.ResponseModel;
import com.bridatia.video.wallpapers.services.worker.LastTimeChangedWallpaperWorker.LastTimeChangedParams;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class EmptyResponseFallback<T, R> implements Function {
    public final String $key;
    public final long $delay;
    public final LastTimeChangedParams worker;

    @Override
    public Object apply(Object object) {
        ResponseModel model = (ResponseModel) object;
        Intrinsics.checkNotNullParameter(model, "res");
        Single just;
        if (model.getData().isEmpty()) {
            just = worker.outer.repository.fetchData($key, $delay);
        } else {
            just = Single.just(model);
            Intrinsics.checkNotNullExpressionValue(just, "Single.just(res)");
        }
        return just;
    }

    public EmptyResponseFallback(LastTimeChangedParams $worker, String $key, long $delay) {
        this.worker = $worker;
        this.$key = $key;
        this.$delay = $delay;
    }
}

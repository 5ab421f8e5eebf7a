/*
 * An RxJava error-recovery function for the online notification flow. Whatever Throwable arrives,
 * it passes the list held in the shared Ref to NotificationOnlineWorker.handleNotifications for
 * the outer worker, then reports success.
 */
package app.notify.job;

import androidx.work.ListenableWorker;

import com.bridatia.video.wallpapers.services.worker.NotificationOnlineWorker;
import com.bridatia.video.wallpapers.services.worker.NotificationOnlineWorker.NotificationOnlineParams;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import io.reactivex.functions.Function;

public final class NotificationOnlineErrorHandler<T, R> implements Function {
    public final NotificationOnlineParams worker;
    /**
     * The Ref is read when apply runs, not at construction, so it uses whatever list was last
     * stored into it before the error.
     */
    public final Ref.ObjectRef $fallbackList;

    @Override
    public Object apply(Object object) {
        Throwable t = (Throwable) object;
        Intrinsics.checkNotNullParameter(t, "it");
        NotificationOnlineWorker.handleNotifications(worker.outer, (List) $fallbackList.element);
        return new ListenableWorker.Result.Success();
    }

    public NotificationOnlineErrorHandler(NotificationOnlineParams $worker, Ref.ObjectRef fallbackList) {
        this.worker = $worker;
        this.$fallbackList = fallbackList;
    }
}

/*
 * Turns a wallpaper response into a WorkManager result. If the response has entries, it posts a
 * notification for a random one of the first ten, using the NotifyModel in notifyRef. It then
 * always stores the list in modelsRef and returns success.
 */
package app.notify.job

import android.graphics.Bitmap
import androidx.work.ListenableWorker
import app.image.loader.ImageCache
import app.notification.NotificationBuilder
import app.config.AppState
import com.bridatia.video.wallpapers.data.api.ResponseModel
import com.bridatia.video.wallpapers.data.model.NotifyModel
import com.bridatia.video.wallpapers.data.model.WallpaperModel
import com.bridatia.video.wallpapers.services.worker.NotificationOnlineWorker
import com.google.gson.Gson
import java.util.Random
import kotlin.jvm.internal.Ref
import kotlin.math.min
import io.reactivex.functions.Function

/**
 * Both refs are read when apply runs, so they must already hold a NotifyModel and a List before
 * the stream emits.
 */
class OnlineNotifyMapper(private val worker: NotificationOnlineWorker.NotificationOnlineParams,
                         private val notifyRef: Ref.ObjectRef<*>,
                         private val modelsRef: Ref.ObjectRef<*>)
    : Function<ResponseModel<*>, ListenableWorker.Result> {

    override fun apply(t: ResponseModel<*>): ListenableWorker.Result {
        // pick a random wallpaper among the first ten
        val maxRnd = min(t.data.size, 10)
        // An empty data list gives maxRnd 0, where nextInt would throw, so no notification is
        // posted.
        if (maxRnd > 0) {
            // With 25 entries the index is 0..9, and with 3 entries it is 0..2.
            val item = t.data[Random().nextInt(maxRnd)] as WallpaperModel
            val url = item.toUrl(false, true)
            val bitmap: Bitmap? = ImageCache.loadBitmap(url, null)
            val notify = notifyRef.element as NotifyModel
            // A couple-hashtag tag is sent as the data with the weekend action, in place of the
            // wallpaper JSON.
            val isCouple = worker.outer.workerTag == AppState.config().hashTagCouple
            NotificationBuilder.show(mutableMapOf(
                    "TITLE" to notify.name,
                    "MESSAGE" to notify.description,
                    "DATA" to if (isCouple) worker.outer.workerTag else Gson().toJson(item),
                    "ACTION" to if (isCouple) "NotificationWeekendWorker" else "NotificationOnlineWorker")
                    , bitmap)
        }
        NotificationOnlineWorker.storeModels(worker.outer, modelsRef.element as List<*>)
        return ListenableWorker.Result.Success()
    }

}

/*
 * Schedules notification work on WorkManager and works out how many hours to wait before a
 * notification. scheduleNotifications does its work on the io scheduler. It cancels the named
 * unique works and, when notifications are enabled, schedules a weekend NotificationWorker run and
 * a network-bound DownloadNotificationDataWorker. The companion's getNotificationDelayHours counts
 * app opens and picks a scenario from AppConfig's scenarioNotify. It then steps through that
 * scenario's hour delays, stores its position in CacheStore between calls, and moves the result
 * out of night hours.
 */
package com.bridatia.video.wallpapers.ui.main

import app.data.local.cache.CacheStore
import app.data.repository.ContentRepository
import app.ui.viewmodel.BaseDialogViewModel
import app.util.FallbackData
import app.util.api.ApiConstants
import app.video.wallpaper.common.util.config.AppConfig
import com.bridatia.video.wallpapers.App
import com.bridatia.video.wallpapers.di.storage.database.AppDatabase
import com.bridatia.video.wallpapers.services.worker.DownloadNotificationDataWorker
import com.bridatia.video.wallpapers.services.worker.NotificationWorker
import com.facebook.appevents.AppEventsLogger
import java.util.Calendar
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.schedulers.Schedulers

class MainViewModel(
    private val apiClient: ContentRepository,
    private val localStorage: CacheStore,
    database: AppDatabase
) : BaseDialogViewModel() {

    private val stateLiveData = MutableLiveData<Boolean>()
    private var lastIndex = -1
    private var subscription: Disposable? =
        null

    override fun onCleared() {
        disposables.dispose()
        // The view model's other subscription is nullable and is disposed only if one was set.
        subscription?.dispose()
    }

    fun scheduleNotifications() {
        // Wrapping the WorkManager and storage calls in a Completable moves them onto the io
        // scheduler set below.
        val completable = Completable.fromCallable(Callable<Any> {
            // Both works are cancelled before any rescheduling, so when notifications are off or
            // no default categories exist, nothing stays pending under these names.
            WorkManagerImpl.getInstance(App.getContext()).cancelUniqueWork("NotificationHashTagsWorker")
            WorkManagerImpl.getInstance(App.getContext()).cancelUniqueWork("NotificationWeekendWorker")
            val canCall = localStorage.isNotificationEnabled()
            if (canCall && FallbackData.getDefaultCategories() != null) {
                // Next Friday to Sunday at a random hour, a week later if one was already sent this week
                val cal = Calendar.getInstance()
                val dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
                // Monday to Thursday set the day to Friday of the calendar's current week, Friday
                // and Saturday move one day forward, and Sunday moves six days forward to the next
                // Saturday.
                if (dayOfWeek != Calendar.SUNDAY) {
                    if (dayOfWeek != Calendar.FRIDAY && dayOfWeek != Calendar.SATURDAY) {
                        cal.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY)
                    } else {
                        cal.add(Calendar.DAY_OF_MONTH, 1)
                    }
                } else {
                    cal.add(Calendar.DAY_OF_MONTH, 6)
                }
                // The hour is a random value from 7 to 21, at minute 0.
                cal.set(Calendar.HOUR_OF_DAY, Random().nextInt(15) + 7)
                cal.set(Calendar.MINUTE, 0)
                // A stored value of 0, or no stored value, means no notification time has been
                // recorded yet.
                val lastTimeNotify = localStorage.read("last_time_notify", Long::class) ?: 0L
                if (lastTimeNotify > 0L) {
                    val lastCal = Calendar.getInstance()
                    lastCal.timeInMillis = lastTimeNotify
                    // When the recorded time falls in the same week and year as the chosen day,
                    // the target moves one week later.
                    if (lastCal.get(Calendar.WEEK_OF_YEAR) == cal.get(Calendar.WEEK_OF_YEAR) &&
                        lastCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                    ) {
                        cal.add(Calendar.WEEK_OF_YEAR, 1)
                    }
                }
                val time = cal.timeInMillis
                // Milliseconds from now until the target time, passed to NotificationWorker as its
                // delay.
                val delay = time - Calendar.getInstance().timeInMillis
                NotificationWorker.startSchedule(delay)
            }
            // The download work is always cancelled, and it is enqueued again only while
            // notifications are enabled.
            WorkManagerImpl.getInstance(App.getContext()).cancelUniqueWork("DownloadNotificationDataWorker")
            if (canCall) {
                val constraintsBuilder = Constraints.Builder()
                constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED)
                val constraints = constraintsBuilder.build()
                // The job waits 10 seconds and needs a connected network. REPLACE keeps only the
                // newest request under this name.
                val requestBuilder = OneTimeWorkRequest.Builder(DownloadNotificationDataWorker::class.java)
                    .setInitialDelay(10, TimeUnit.SECONDS)
                requestBuilder.setConstraints(constraints)
                val request = requestBuilder.build()
                WorkManagerImpl.getInstance(App.getContext())
                    .enqueueUniqueWork("DownloadNotificationDataWorker", ExistingWorkPolicy.REPLACE, request)
            }
            // fromCallable needs a value, so the block ends with Unit.
            Unit
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        ObjectHelper.requireNonNull(EmptyAction.INSTANCE, "onComplete is null")
        // Completion runs the no-op EmptyAction. Adding the observer to disposables lets onCleared
        // cancel work that has not yet finished.
        val observer = CallbackCompletableObserver(EmptyAction.INSTANCE)
        completable.subscribe(observer)
        disposables.add(observer)
    }

    companion object {
        /**
         * Returns 0 when notifications are disabled, when the result would be negative, or when
         * any step throws, such as a stored value that does not parse.
         */
        fun getNotificationDelayHours(localStorage: CacheStore, countOpen: Boolean): Int {
            return try {
                if (!localStorage.isNotificationEnabled()) 0 else {
                    var countOpenApp = localStorage.read(
                        "count_open_app",
                        Int::class
                    ) ?: 0
                    // With countOpen, the stored open count goes up by one, and the very first
                    // open (count 0) also logs a first_open app event.
                    if (countOpen) {
                        if (countOpenApp == 0) {
                            AppEventsLogger.newLogger(App.getContext()).logEvent("first_open", null)
                        }
                        countOpenApp++
                        localStorage.put("count_open_app", countOpenApp)
                    }
                    ApiConstants.attachStorage(localStorage)

                    // scenarioNotify holds ;-separated groups of ,-separated hour delays. For a
                    // value such as "2,4;24,48", the first open uses 2,4 and any later open uses
                    // 24,48.
                    val weekendScenario = AppConfig.current().scenarioNotify.split(";")
                    val scenarioIndex = if (countOpenApp > 1) 1 else 0
                    val scenario = weekendScenario[scenarioIndex].split(",")
                    val blurIndex: String? = localStorage.read(
                        "index_notification_hashtags",
                        String::class
                    )
                    var index = 0
                    // The stored pair is the scenario index and the position in it. The position
                    // moves forward only when the scenario is unchanged. After a scenario switch,
                    // the stored position is reused as it is.
                    if (blurIndex != null) {
                        val previous = blurIndex.split(",")
                        val previousIndex = previous[0].toInt()
                        index = previous[1].toInt()
                        if (previousIndex == scenarioIndex) {
                            index += 1
                        }
                    }
                    // Past the last delay, the position wraps to 0.
                    if (index >= scenario.size) index = 0
                    localStorage.put("index_notification_hashtags", "$scenarioIndex,$index")
                    val delay = scenario[index].toInt()
                    val currentDate = Calendar.getInstance()
                    val date = currentDate.timeInMillis
                    currentDate.add(Calendar.HOUR_OF_DAY, delay)
                    val hour = currentDate.get(Calendar.HOUR_OF_DAY)
                    // A target at 22 or 23 o'clock moves 10 hours later, to 8 or 9 the next
                    // morning. A target from 0 to 7 becomes 8 o'clock the same day. For example,
                    // 20:00 plus 3 hours lands on 23:00 and becomes 09:00, so the result is 13.
                    if (22 <= hour && 23 >= hour) {
                        currentDate.add(Calendar.HOUR_OF_DAY, 10)
                    } else if (hour <= 7) {
                        currentDate.set(Calendar.HOUR_OF_DAY, 8)
                    }
                    val time = currentDate.timeInMillis
                    // Integer division drops partial hours, and minutes are kept, so the result is
                    // whole hours, rounded down.
                    val dif = ((time - date) / (1000 * 60 * 60)).toInt()
                    if (dif > 0) dif else 0
                }
            } catch (e: Exception) {
                0
            }
        }
    }
}

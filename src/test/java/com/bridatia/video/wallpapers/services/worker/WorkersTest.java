/*
 * Creates each background worker through the app's worker factory, as WorkManager would, and runs
 * its doWork on a separate thread. bg starts the job on a new thread while TestServer.waitFor
 * keeps idling the main looper, so work posted to the main thread still runs. Before each test the
 * remote config is reset to an empty commonInfo object and all WorkManager work is cancelled.
 * Results are read from the content intent of the shown notification, the shared CacheStore, the
 * database and recorded analytics events.
 */
package com.bridatia.video.wallpapers.services.worker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;

import androidx.work.*;
import androidx.work.ListenableWorker.Result;

import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.TestServer;
import com.bridatia.video.wallpapers.data.api.ResponseModel;
import com.bridatia.video.wallpapers.data.model.*;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.*;
import java.util.concurrent.*;

import app.data.local.cache.CacheStore;
import app.di.AppComponent;
import app.notify.job.*;
import app.util.api.ApiConstants;
import app.video.wallpaper.common.util.config.AppConfig;
import io.reactivex.Single;
import kotlin.jvm.JvmClassMappingKt;

/** Each worker as WorkManager makes it (the app's worker factory), run off the main thread. */
@RunWith(RobolectricTestRunner.class)
public class WorkersTest {
    static {
        TestServer.SERVER.baseUrl();
    }

    private final AppComponent component = App.getInstance().component;
    private final CacheStore store = App.getInstance().configRepository;
    private final NotificationManager manager = App.getContext().getSystemService(NotificationManager.class);

    @Before
    public void defaults() throws Exception {
        AppConfig.setConfig(ConfigModel.Companion.newInstance("{\"commonInfo\":{}}"));
        // getResult().get() waits until the cancellation has been applied, so later unique-work
        // lookups see only this test's work.
        WorkManager.getInstance(App.getContext()).cancelAllWork().getResult().get();
    }

    static <T> T bg(Callable<T> job) throws Exception {
        FutureTask<T> task = new FutureTask<>(job);
        new Thread(task).start();
        // Once the task is done, get returns its value or rethrows the job's failure wrapped in
        // ExecutionException.
        TestServer.waitFor(task::isDone);
        return task.get();
    }

    static Worker worker(String name, String hashTag) {
        Data input = new Data.Builder().putString("KEY", hashTag).build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, List.of(), null, 0, null, null, null, null, null);
        // The class name is built from this test's package, so name must be the simple name of a
        // worker in that package; the result is cast to Worker so doWork can be called.
        return (Worker) App.getInstance().workerFactory.createWorker(App.getContext(), WorkersTest.class.getPackage().getName() + "." + name, params);
    }

    static Result run(String name) throws Exception {
        // The worker's doWork, taken as a method reference, serves as the Callable run by bg.
        return bg(worker(name, null)::doWork);
    }

    /** An extra (TITLE, DATA, ACTION) of the notification shown; null for none. */
    private String shown(String key) {
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // Only the first notification is read, and its extras come from the intent saved in its
        // content PendingIntent.
        return all.isEmpty() ? null : shadowOf(all.get(0).contentIntent).getSavedIntent().getStringExtra(key);
    }

    @Test
    public void clearDataEmptiesTheResponseCache() throws Exception {
        String url = ApiConstants.INSTANCE.getHashTagsUrl("all");
        // One fetch puts the answer in the cache table under this URL, which ClearDataWorker must
        // then remove.
        bg(() -> component.getRemoteDataSourceProvider().get().getHashTags(url, 60000L).blockingGet());
        assertNotNull(bg(() -> component.getAppDatabase().cacheDao().get(url)));
        run("ClearDataWorker");
        assertNull(bg(() -> component.getAppDatabase().cacheDao().get(url)));
    }

    @Test
    public void downloadStoresTheTextsAndSchedulesTheOnlineNotification() throws Exception {
        assertEquals(Result.success(), run("DownloadNotificationDataWorker"));
        // The server's notifications answer holds three texts, which are saved in the store.
        assertEquals(3, NotificationOnlineWorker.readModels(store).size());
        assertFalse(WorkManager.getInstance(App.getContext()).getWorkInfosForUniqueWork("NotificationOnlineWorker").get().isEmpty());
        TestServer.SERVER.failNext("api/notifications", 1);
        // With the request failing, the worker asks WorkManager to retry rather than reporting
        // success.
        assertEquals(Result.retry(), run("DownloadNotificationDataWorker"));
    }

    @Test
    public void onlineShowsTheNextTextWithAWallpaperOfItsHashTag() throws Exception {
        // Three saved texts, the second without a name.
        store.put("notification_data", "[{\"name\":\"New\",\"hashTag\":\"nature\"},{\"hashTag\":\"couple\"},{\"name\":\"Cars\",\"hashTag\":\"cars\"}]");
        run("NotificationOnlineWorker");
        assertEquals("New", shown("TITLE"));
        assertTrue(shown("DATA").contains("\"hashTag\":\"nature\""));
        manager.cancelAll();
        run("NotificationOnlineWorker");
        // The second run takes the nameless text, and its notification's ACTION names
        // NotificationWeekendWorker.
        assertEquals("NotificationWeekendWorker", shown("ACTION"));
        manager.cancelAll();
        TestServer.SERVER.failNext("api/search", 1);
        run("NotificationOnlineWorker");
        assertNull(shown("TITLE"));
        // Two successful runs have used up the first two texts; the failed third run shows nothing
        // and leaves "Cars" at the front.
        assertEquals("Cars", NotificationOnlineWorker.readModels(store).get(0).getName());
    }

    @Test
    public void hashTagsShowsAWallpaperOfTheHashTag() throws Exception {
        bg(worker("NotificationHashTagsWorker", "cars")::doWork);
        assertEquals("Wallpapers for #cars", shown("TITLE"));
    }

    @Test
    public void anEmptyAnswerIsAskedForAgainUnderTheKey() throws Exception {
        Object hashTags = worker("NotificationHashTagsWorker", null);
        Single<ResponseModel<WallpaperModel>> again = (Single) new EmptyHashTagsFallback<>(
                new NotificationHashTagsWorker.HashTagsParams((NotificationHashTagsWorker) hashTags), "space", 0L).apply(new ResponseModel<>());
        // The fallback asks again under "space" when the answer is empty, so the first item
        // carries that hashtag.
        assertEquals("space", bg(again::blockingGet).getData().get(0).getHashTag());
        Object lastTime = worker("LastTimeChangedWallpaperWorker", null);
        again = (Single) new EmptyResponseFallback<>(new LastTimeChangedWallpaperWorker.LastTimeChangedParams((LastTimeChangedWallpaperWorker) lastTime),
                ApiConstants.buildUrl$default(ApiConstants.INSTANCE, "1", "all", "cate", null, 8), 0L).apply(new ResponseModel<>());
        // An empty answer through EmptyResponseFallback with the built URL yields a video as its
        // first item.
        assertTrue(bg(again::blockingGet).getData().get(0).isVideo());
    }

    @Test
    public void lastTimeChangedRemindsThreeDaysAfterTheLastChange() throws Exception {
        run("LastTimeChangedWallpaperWorker");
        assertNull(shown("TITLE"));
        // The first run, with no stored time, shows nothing; a change four days back (4 ×
        // 86,400,000 ms) makes the worker send a reminder with a video.
        store.put("last_time_changed_wallpaper", System.currentTimeMillis() - 4 * 86400000L);
        run("LastTimeChangedWallpaperWorker");
        assertTrue(shown("DATA").contains("\"type\":\"video\""));
    }

    @Test
    public void periodicChangeSetsADownloadedVideoAsTheLiveWallpaper() throws Exception {
        // Auto-change is switched on and a downloaded video is put in the database, which is what
        // the worker picks from.
        store.setAutoChangeEnabled(true);
        WallpaperModel video = new WallpaperModel("v1", "x", WallpaperModel.TYPE_VIDEO);
        video.setHasDownloaded(true);
        video.setPathCache(new File("stubs/contentserver/files/live.mp4").getAbsolutePath());
        bg(() -> component.getAppDatabase().wallpaperDao().insert(video).toSingleDefault(1).blockingGet());
        run("PeriodicWallpaperChangeWorker");
        // The path is read back as a String through its Kotlin class and must equal the video's
        // cached file path.
        assertEquals(video.getPathCache(), store.read("live_wallpaper_path", JvmClassMappingKt.getKotlinClass(String.class)));
    }

    @Test
    public void loggerSendsTheSettings() throws Exception {
        store.setNotificationEnabled(false);
        run("LoggerWorker");
        FirebaseAnalytics.Event event = FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1);
        // With notifications off, the logger sends notification_off as the event's item_id.
        assertEquals("notification_off", event.params.getString("item_id"));
    }

    @Test
    public void weekendInvitesToTheCoupleWallpapersWhileNotificationsAreOn() throws Exception {
        run("NotificationWorker");
        // While notifications are on, the notification opens the couple wallpapers; once they are
        // off, nothing is shown.
        assertEquals("couple", shown("DATA"));
        manager.cancelAll();
        store.setNotificationEnabled(false);
        run("NotificationWorker");
        assertNull(shown("DATA"));
    }
}

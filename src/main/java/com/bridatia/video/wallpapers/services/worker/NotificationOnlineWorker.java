/*
 * Shows stored notifications one run at a time. Each run reads the JSON list kept in the
 * CacheStore and takes its first entry. It fetches server content for a hashtag: the one in the
 * input data, or else that entry's own. It then hands the entry and the remaining list to
 * OnlineNotifyMapper on success, or the full list to NotificationOnlineErrorHandler on failure.
 * storeModels and handleNotifications write the list back and call startSchedule. startSchedule
 * enqueues the next run as unique work under NAME, so at most one run waits at a time.
 */
package com.bridatia.video.wallpapers.services.worker;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentRepository;
import app.notify.job.NotificationOnlineErrorHandler;
import app.notify.job.NotifyModelListType;
import app.notify.job.OnlineNotifyMapper;

import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.data.model.NotifyModel;
import com.bridatia.video.wallpapers.ui.main.MainViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Ref;

/**
 * Shows the next of the notifications DownloadNotificationDataWorker stored: the first stored
 * notification's text with a wallpaper of its hashtag. The rest are stored again and the next one
 * is scheduled; when the wallpapers cannot be fetched, the whole list is kept and tried again an
 * hour later.
 */
public class NotificationOnlineWorker extends Worker {
    public static final String NAME = "NotificationOnlineWorker";
    public static final String KEY_NOTIFICATION_DATA = "notification_data";
    /** Input data key of the hashtag the notification is for; the stored notification's by default. */
    public static final String KEY_TAG = "TAG";
    /**
     * Delay handleNotifications uses for the retry, in hours.
     */
    public static final long RETRY_DELAY_HOURS = 1L;
    /** Server answers up to this old (ms) are taken from the response cache. */
    public static final long CACHE_TIME = TimeUnit.HOURS.toMillis(1);

    /**
     * Holds the enabled flag and the JSON list under KEY_NOTIFICATION_DATA.
     */
    public final CacheStore notificationData;
    public final ContentRepository repository;
    /** The hashtag of the notification being shown. */
    public String workerTag;

    public NotificationOnlineWorker(CacheStore notificationData, ContentRepository repository, Context appContext,
            WorkerParameters params) {
        super(appContext, params);
        this.notificationData = notificationData;
        this.repository = repository;
    }

    @Override
    public Result doWork() {
        // Disabled notifications end the run as a success, so WorkManager does not retry and
        // nothing new is scheduled.
        if (!notificationData.isNotificationEnabled()) {
            return Result.success();
        }
        List<NotifyModel> models = readModels(notificationData);
        // With nothing stored, nothing is scheduled either, so the chain of runs stops here.
        if (models.isEmpty()) {
            return Result.success();
        }
        NotifyModel notify = models.get(0);
        // Only runs scheduled with a tag carry one, such as the retry from handleNotifications.
        // There the hashtag of the failed run wins over the first entry's.
        String tag = getInputData().getString(KEY_TAG);
        workerTag = tag != null ? tag : notify.getHashTag();
        // The values go into Ref.ObjectRef holders because the mapper and the error handler take
        // them in that form.
        Ref.ObjectRef<NotifyModel> notifyRef = new Ref.ObjectRef<>();
        notifyRef.element = notify;
        Ref.ObjectRef<List<NotifyModel>> modelsRef = new Ref.ObjectRef<>();
        // The entries after the first are copied out of the subList view. For example, three
        // stored give two here, and one stored gives an empty list.
        modelsRef.element = new ArrayList<>(models.subList(1, models.size()));
        Ref.ObjectRef<List<NotifyModel>> fallbackList = new Ref.ObjectRef<>();
        // The full list, first entry included, so a failed fetch loses nothing.
        fallbackList.element = models;
        NotificationOnlineParams params = new NotificationOnlineParams(this);
        // blockingGet waits on the worker's own background thread. The Result is whatever the
        // mapper or error handler returns, and the cast relies on both returning one.
        return (Result) repository.fetchData(workerTag, CACHE_TIME)
                .map(new OnlineNotifyMapper(params, notifyRef, modelsRef))
                .onErrorReturn(new NotificationOnlineErrorHandler<>(params, fallbackList))
                .blockingGet();
    }

    /** The stored notifications, an empty list when none are stored or they do not parse. */
    public static List<NotifyModel> readModels(CacheStore store) {
        // A missing key gives null, which counts like an empty string.
        String json = store.read(KEY_NOTIFICATION_DATA, JvmClassMappingKt.getKotlinClass(String.class));
        if (json == null || json.isEmpty()) {
            return Collections.emptyList();
        }
        try {
            List<NotifyModel> models = new Gson().fromJson(json, new NotifyModelListType().getType());
            return models != null ? models : Collections.<NotifyModel>emptyList();
        } catch (RuntimeException e) {
            return Collections.emptyList();
        }
    }

    /** Stores the notifications still to show and schedules the next one after the usual delay. */
    public static void storeModels(NotificationOnlineWorker worker, List<?> models) {
        // Written even when the list is empty. The stored "[]" then parses back to an empty list,
        // which ends the chain.
        worker.notificationData.put(KEY_NOTIFICATION_DATA, new Gson().toJson(models));
        if (!models.isEmpty()) {
            // The delay comes from the MainViewModel helper. Zero or less schedules nothing, so
            // the remaining entries stay stored but unshown until something else schedules a run.
            int hours = MainViewModel.Companion.getNotificationDelayHours(worker.notificationData, false);
            if (hours > 0) {
                startSchedule(hours, null);
            }
        }
    }

    /** After a failed fetch: keeps all the notifications and tries again an hour later. */
    public static void handleNotifications(NotificationOnlineWorker worker, List<?> models) {
        // Nothing to keep means no write and no retry.
        if (models == null || models.isEmpty()) {
            return;
        }
        worker.notificationData.put(KEY_NOTIFICATION_DATA, new Gson().toJson(models));
        // The retry carries this run's input tag, which may be null.
        startSchedule(RETRY_DELAY_HOURS, worker.getInputData().getString(KEY_TAG));
    }

    /** Shows the next stored notification delayHours from now, with a network; tag may be null. */
    public static void startSchedule(long delayHours, String tag) {
        // Without a tag the next run falls back to its first entry's hashtag.
        Data.Builder input = new Data.Builder();
        if (tag != null) {
            input.putString(KEY_TAG, tag);
        }
        // The run needs a connected network because doWork fetches from the server.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(NotificationOnlineWorker.class)
                .setInitialDelay(delayHours, TimeUnit.HOURS)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(input.build())
                .addTag(NAME)
                .build();
        // REPLACE cancels a pending run of the same name, so the newest schedule always wins.
        WorkManager.getInstance(App.getContext()).enqueueUniqueWork(NAME, ExistingWorkPolicy.REPLACE, request);
    }

    /** What the steps of one run share: the worker they run for. */
    public static final class NotificationOnlineParams {
        public final NotificationOnlineWorker outer;

        public NotificationOnlineParams(NotificationOnlineWorker outer) {
            this.outer = outer;
        }
    }
}

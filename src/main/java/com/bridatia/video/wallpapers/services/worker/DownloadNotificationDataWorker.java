/*
 * Fetches the notification texts for the user's gender, saves them as JSON under
 * NotificationOnlineWorker's key and hands over to the next worker in the notification chain. The
 * delay comes from MainViewModel's scenario, and a delay of zero or less ends the chain without
 * scheduling anything.
 */
package com.bridatia.video.wallpapers.services.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentRepository;
import app.util.api.ApiConstants;

import com.bridatia.video.wallpapers.data.api.ResponseModel;
import com.bridatia.video.wallpapers.data.model.NotifyModel;
import com.bridatia.video.wallpapers.ui.main.MainViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the texts of the online notifications, stores them for NotificationOnlineWorker and
 * schedules it after the delay the notification scenario gives; with no texts, a hashtag
 * suggestion (NotificationHashTagsWorker) is scheduled instead. A failed download is retried by
 * WorkManager.
 */
public class DownloadNotificationDataWorker extends Worker {
    public static final String NAME = "DownloadNotificationDataWorker";

    public final CacheStore notificationData;
    public final ContentRepository repository;

    public DownloadNotificationDataWorker(CacheStore notificationData, ContentRepository repository, Context appContext,
            WorkerParameters params) {
        super(appContext, params);
        this.notificationData = notificationData;
        this.repository = repository;
    }

    @Override
    public Result doWork() {
        // With notifications off, nothing is fetched, stored or scheduled.
        if (!notificationData.isNotificationEnabled()) {
            return Result.success();
        }
        List<NotifyModel> models;
        try {
            ResponseModel<NotifyModel> response = repository
                    .getNotifications(ApiConstants.INSTANCE.getNotificationUrl(notificationData.getGender()), 0L)
                    .blockingGet();
            // A response without data counts as no texts, so "[]" is stored and the hashtag worker
            // is scheduled instead.
            models = response.getData() != null ? response.getData() : new ArrayList<NotifyModel>();
        } catch (RuntimeException e) {
            return Result.retry();
        }
        // Stored before scheduling and even when empty, so older texts never outlive a new
        // download.
        notificationData.put(NotificationOnlineWorker.KEY_NOTIFICATION_DATA, new Gson().toJson(models));
        int hours = MainViewModel.Companion.getNotificationDelayHours(notificationData, false);
        if (hours > 0) {
            if (!models.isEmpty()) {
                NotificationOnlineWorker.startSchedule(hours, null);
            } else {
                NotificationHashTagsWorker.startSchedule(hours, null);
            }
        }
        return Result.success();
    }
}

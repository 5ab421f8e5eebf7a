/*
 * Creates the dependency component lazily and thread-safely, injects the application's own fields
 * from it, and gives WorkManager the injected worker factory through Configuration.Provider.
 * onCreate first publishes the static instance, then injects, then schedules the three workers.
 */
package com.bridatia.video.wallpapers;

import android.app.Application;
import android.content.Context;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import com.bridatia.video.wallpapers.services.worker.ClearDataWorker;
import com.bridatia.video.wallpapers.services.worker.LastTimeChangedWallpaperWorker;
import com.bridatia.video.wallpapers.services.worker.LoggerWorker;

import app.data.local.cache.CacheStore;
import app.di.AppComponent;
import app.di.data.DatabaseNameModule;
import app.di.data.local.NetworkModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The application: holds the application component, which every activity, fragment and service
 * component comes from, and hands WorkManager the worker factory the component filled in. Starts
 * the three daily workers.
 */
public class App extends Application implements GeneratedComponentManager<Object>, Configuration.Provider {

    /**
     * Set at the start of onCreate. Before then, getInstance returns null and getContext throws.
     */
    public static App instance;

    /**
     * Filled by injectApp in onCreate; null until then.
     */
    public HiltWorkerFactory workerFactory;

    public CacheStore configRepository;

    public final Object componentLock = new Object();

    public volatile AppComponent component;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes a fully built component visible to
        // other threads, and the second check inside the lock stops two threads from each building
        // one.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new AppComponent(new ApplicationContextModule(this), new DatabaseNameModule(), new NetworkModule());
                }
            }
        }
        return component;
    }

    @Override
    public void onCreate() {
        instance = this;
        ((AppComponent) generatedComponent()).injectApp(this);
        super.onCreate();
        ClearDataWorker.startSchedule();
        LoggerWorker.startSchedule();
        LastTimeChangedWallpaperWorker.startSchedule();
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // Each call builds a new Configuration around the injected factory; a call before
        // injection would pass a null factory.
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }
}

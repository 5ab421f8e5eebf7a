/*
 * Builds the app's dependency graph by hand. One application-level component holds lazily created
 * singletons: the database name, the Room database, the config store, the cache DAO, Retrofit and
 * the API service. It hands them out through providers that switch on an integer index. injectApp
 * gives the App a HiltWorkerFactory keyed by worker class name, plus the config store; activity,
 * fragment and service components are inner classes that reach back through AppComponent.this for
 * those shared singletons, while view model and worker factories are built fresh on each request.
 * Each singleton slot is filled once under double-checked locking, and each provider field is made
 * on first demand and then reused. The first API service request chains the most work: it builds
 * Retrofit, whose OkHttp client needs the config store and the cache DAO, and the DAO in turn
 * needs the database and its name.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;


import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;
import com.bridatia.video.wallpapers.services.wallpaper.LiveWallpaper;
import com.bridatia.video.wallpapers.ui.main.MainActivity;
import com.bridatia.video.wallpapers.ui.splash.SplashActivity;

import app.di.data.DatabaseNameModule;
import app.di.data.local.NetworkModule;
import app.data.local.cache.CacheStore;
import app.di.data.local.config.ConfigLocalSource;
import app.di.data.remote.ApiInterceptor;
import app.data.repository.ContentRepository;
import app.notify.job.ClearDataWorkerFactory;
import app.notify.job.DownloadNotificationDataWorkerFactory;
import app.notify.job.LastTimeChangedWallpaperWorkerFactory;
import app.notify.job.LoggerWorkerFactory;
import app.notify.job.NotificationHashTagsWorkerFactory;
import app.notify.job.NotificationOnlineWorkerFactory;
import app.notify.job.NotificationWorkerFactory;
import app.notify.job.PeriodicWallpaperChangeWorkerFactory;
import app.ui.suggestion.SuggestionFragment;
import app.ui.suggestion.AppSuggestionViewModelFactory;
import app.category.CollectionFragment;
import app.category.CollectionViewModelFactory;
import app.di.ui.details.DetailFragment;
import app.di.ui.details.DetailViewModelFactory;
import app.di.ui.dialogs.OptionsDialog;
import app.dialogs.RatingDialog;
import app.di.ui.editor.EditorFragment;
import app.di.ui.editor.EditorViewModelFactory;
import app.util.AppUtils;
import app.wallpaper.list.ListWallpaperFragment;
import app.wallpaper.list.ListWallpaperViewModelFactory;
import app.di.ui.main.MainViewModelFactory;
import app.di.ui.main.fragment.MainFragmentViewModelFactory;
import app.di.ui.playlist.PlaylistViewModelFactory;
import app.request.RequestFragment;
import app.di.ui.request.RequestViewModelFactory;
import app.search.SearchFragment;
import app.di.ui.search.SearchViewModelFactory;
import app.splash.SplashViewModelFactory;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;


public final class AppComponent extends ComponentBase {
    /**
     * Neither module is read for values here. Each is only tested for null right before a
     * singleton that depends on it is first built. A null module makes that build throw
     * NullPointerException and leaves the slot holding its sentinel, so a later call tries again.
     */
    public final DatabaseNameModule databaseNameModule;
    public final NetworkModule networkModule;
    /**
     * Supplies the Context and the Application through the static ApplicationContextModule helpers
     * whenever a getter or a view model factory needs one.
     */
    public final ApplicationContextModule applicationModule;
    // Each singleton slot starts with its own sentinel, which is also the lock for its first creation.
    public volatile Object databaseName = new MemoizedSentinel();
    /**
     * Holds the Room database once getAppDatabase has built it; until then it holds its sentinel,
     * and readers cast it only after the instanceof check fails.
     */
    public volatile Object appDatabase = new MemoizedSentinel();
    /**
     * Caches the name handed to ConfigLocalSource; it is filled by createConfigLocalSource, not by
     * getConfigRepository directly.
     */
    public volatile Object configName = new MemoizedSentinel();
    /**
     * Holds the single ConfigLocalSource, read back as CacheStore; every localStorage and
     * configRepository field injected by this component receives this same object.
     */
    public volatile Object configRepository = new MemoizedSentinel();
    /**
     * Filled by createOkHttpClient from the memoized database, so the DAO is asked of the database
     * once.
     */
    public volatile Object cacheDao = new MemoizedSentinel();
    /**
     * Filled only inside FactoryProvider case 4, while the apiService lock is held.
     */
    public volatile Object retrofit = new MemoizedSentinel();
    /**
     * Holds the result of AppUtils.createApiService; it is the value returned by the provider from
     * getRemoteDataSourceProvider.
     */
    public volatile Object apiService = new MemoizedSentinel();
    /**
     * Provider fields stay null until first needed and are then reused. They are written without a
     * lock, so two threads may each create one, but a FactoryProvider holds nothing except its
     * index, so either copy returns the same kinds of object.
     */
    public volatile Provider<ClearDataWorkerFactory> clearDataWorkerProvider;
    public volatile Provider<DownloadNotificationDataWorkerFactory> downloadNotificationWorkerProvider;
    public volatile Provider<LastTimeChangedWallpaperWorkerFactory> lastTimeChangedWorkerProvider;
    public volatile Provider<LoggerWorkerFactory> loggerWorkerProvider;
    public volatile Provider<NotificationHashTagsWorkerFactory> notificationHashTagsWorkerProvider;
    public volatile Provider<NotificationOnlineWorkerFactory> notificationOnlineWorkerProvider;
    public volatile Provider<NotificationWorkerFactory> notificationWorkerProvider;
    public volatile Provider<PeriodicWallpaperChangeWorkerFactory> periodicWallpaperChangeWorkerProvider;
    /**
     * Index 1 provider; each get() returns the one memoized AppDatabase rather than a new
     * database.
     */
    public volatile Provider<AppDatabase> appDatabaseProvider;
    /**
     * Index 3 provider; each get() returns the memoized config store.
     */
    public volatile Provider<CacheStore> configProvider;
    /**
     * Index 4 provider; its get() returns the memoized object from AppUtils.createApiService,
     * which callers receive as a ContentRepository.
     */
    public volatile Provider<ContentRepository> remoteDataSourceProvider;


    /**
     * Only stores the modules; nothing is built until a getter or provider asks, so constructing
     * the component opens no database and makes no network client.
     */
    public AppComponent(ApplicationContextModule applicationContextModule, DatabaseNameModule databaseNameModule, NetworkModule networkModule) {
        this.applicationModule = applicationContextModule;
        this.databaseNameModule = databaseNameModule;
        this.networkModule = networkModule;
    }

    /**
     * Fills the App's two fields. The worker map pairs each worker's fully qualified class name
     * with a provider of its factory, so HiltWorkerFactory can find the right factory when asked
     * for a worker by class name; a worker whose name is not a key gets no factory from this map.
     */
    @Override public void injectApp(App app) {
        // The expected size of 8 matches the eight put calls below.
        MapBuilder workerMap = MapBuilder.newMapBuilder(8);
        // Each block reuses the cached provider or creates and caches one. The index passed to
        // FactoryProvider picks the case in its get(); for example, 0 builds a
        // ClearDataWorkerFactory.
        Provider localClearDataWorkerProvider = this.clearDataWorkerProvider;
        if (localClearDataWorkerProvider == null) {
            localClearDataWorkerProvider = new FactoryProvider<>(0);
            this.clearDataWorkerProvider = localClearDataWorkerProvider;
        }
        // Keys must equal the worker classes' real names exactly, or the lookup by class name
        // misses.
        workerMap.put("com.bridatia.video.wallpapers.services.worker.ClearDataWorker", localClearDataWorkerProvider);
        Provider localDownloadNotificationWorkerProvider = this.downloadNotificationWorkerProvider;
        if (localDownloadNotificationWorkerProvider == null) {
            // Index 2 builds DownloadNotificationDataWorkerFactory; indices 1, 3 and 4 are skipped
            // in this map because they return singletons, not worker factories.
            localDownloadNotificationWorkerProvider = new FactoryProvider<>(2);
            this.downloadNotificationWorkerProvider = localDownloadNotificationWorkerProvider;
        }
        workerMap.put("com.bridatia.video.wallpapers.services.worker.DownloadNotificationDataWorker", localDownloadNotificationWorkerProvider);
        Provider localLastTimeChangedWorkerProvider = this.lastTimeChangedWorkerProvider;
        if (localLastTimeChangedWorkerProvider == null) {
            // Indices 5 to 10 follow in the same order as the keys below, each naming the matching
            // worker factory case.
            localLastTimeChangedWorkerProvider = new FactoryProvider<>(5);
            this.lastTimeChangedWorkerProvider = localLastTimeChangedWorkerProvider;
        }
        workerMap.put("com.bridatia.video.wallpapers.services.worker.LastTimeChangedWallpaperWorker", localLastTimeChangedWorkerProvider);
        Provider localLoggerWorkerProvider = this.loggerWorkerProvider;
        if (localLoggerWorkerProvider == null) {
            localLoggerWorkerProvider = new FactoryProvider<>(6);
            this.loggerWorkerProvider = localLoggerWorkerProvider;
        }
        workerMap.put("com.bridatia.video.wallpapers.services.worker.LoggerWorker", localLoggerWorkerProvider);
        Provider localNotificationHashTagsWorkerProvider = this.notificationHashTagsWorkerProvider;
        if (localNotificationHashTagsWorkerProvider == null) {
            localNotificationHashTagsWorkerProvider = new FactoryProvider<>(7);
            this.notificationHashTagsWorkerProvider = localNotificationHashTagsWorkerProvider;
        }
        workerMap.put("com.bridatia.video.wallpapers.services.worker.NotificationHashTagsWorker", localNotificationHashTagsWorkerProvider);
        Provider localNotificationOnlineWorkerProvider = this.notificationOnlineWorkerProvider;
        if (localNotificationOnlineWorkerProvider == null) {
            localNotificationOnlineWorkerProvider = new FactoryProvider<>(8);
            this.notificationOnlineWorkerProvider = localNotificationOnlineWorkerProvider;
        }
        workerMap.put("com.bridatia.video.wallpapers.services.worker.NotificationOnlineWorker", localNotificationOnlineWorkerProvider);
        Provider localNotificationWorkerProvider = this.notificationWorkerProvider;
        if (localNotificationWorkerProvider == null) {
            localNotificationWorkerProvider = new FactoryProvider<>(9);
            this.notificationWorkerProvider = localNotificationWorkerProvider;
        }
        workerMap.put("com.bridatia.video.wallpapers.services.worker.NotificationWorker", localNotificationWorkerProvider);
        Provider localPeriodicWallpaperChangeWorkerProvider = this.periodicWallpaperChangeWorkerProvider;
        if (localPeriodicWallpaperChangeWorkerProvider == null) {
            localPeriodicWallpaperChangeWorkerProvider = new FactoryProvider<>(10);
            this.periodicWallpaperChangeWorkerProvider = localPeriodicWallpaperChangeWorkerProvider;
        }
        workerMap.put("com.bridatia.video.wallpapers.services.worker.PeriodicWallpaperChangeWorker", localPeriodicWallpaperChangeWorkerProvider);
        // The map holds providers only, so no worker factory is created until WorkManager asks for
        // a worker.
        Map workerProviders = workerMap.build();
        HiltWorkerFactory workerFactory = new HiltWorkerFactory(workerProviders);
        // A constructor call cannot yield null, so this check always passes.
        Preconditions.checkNotNull(workerFactory, "Cannot return null from a non-@Nullable @Provides method");
        // Assigned before configRepository, so the worker factory is already in place even if
        // building the config store below throws.
        app.workerFactory = workerFactory;
        // The first call builds the ConfigLocalSource under its lock; later calls return the same
        // object.
        app.configRepository = this.getConfigRepository();
    }

    /**
     * Returns a fresh builder on each call; the builder carries only the service later set on it.
     */
    @Override public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceBuilder() {
        return new ServiceComponentBuilder();
    }

    /**
     * Returns a fresh, stateless builder; nothing is kept between calls.
     */
    @Override public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder activityRetainedBuilder() {
        return new ActivityRetainedComponentBuilder();
    }

    /**
     * Lazily creates and caches the index 1 provider; calling get() on it, not calling this
     * method, is what builds the database.
     */
    public final Provider<AppDatabase> getAppDatabaseProvider() {
        Provider localAppDatabaseProvider = this.appDatabaseProvider;
        if (localAppDatabaseProvider == null) {
            localAppDatabaseProvider = new FactoryProvider<>(1);
            this.appDatabaseProvider = localAppDatabaseProvider;
        }
        return localAppDatabaseProvider;
    }

    /**
     * Same pattern for index 3; the config store is built only when get() is called.
     */
    public final Provider<CacheStore> getConfigProvider() {
        Provider localConfigProvider = this.configProvider;
        if (localConfigProvider == null) {
            localConfigProvider = new FactoryProvider<>(3);
            this.configProvider = localConfigProvider;
        }
        return localConfigProvider;
    }

    /**
     * Same pattern for index 4; get() on the result is what can trigger Retrofit, OkHttp client
     * and database creation.
     */
    public final Provider<ContentRepository> getRemoteDataSourceProvider() {
        Provider localRemoteDataSourceProvider = this.remoteDataSourceProvider;
        if (localRemoteDataSourceProvider == null) {
            localRemoteDataSourceProvider = new FactoryProvider<>(4);
            this.remoteDataSourceProvider = localRemoteDataSourceProvider;
        }
        return localRemoteDataSourceProvider;
    }

    /**
     * Double-checked lazy init: if the volatile slot no longer holds a sentinel, the value is
     * returned at once without locking. Example: two threads call together and both see sentinel
     * S. One locks S, stores "my_database.db" and leaves; the other then locks S, re-reads the
     * slot, finds the string and skips creation.
     */
    public final String getDatabaseName() {
        Object localDatabaseName = this.databaseName;
        if (localDatabaseName instanceof MemoizedSentinel) {
            // The lock is the sentinel object itself, so each slot has its own lock and building
            // one singleton does not block another.
            synchronized (localDatabaseName) {
                // Re-read under the lock, because another thread may have stored the value between
                // the first read and taking the lock.
                localDatabaseName = this.databaseName;
                if (localDatabaseName instanceof MemoizedSentinel) {
                    // Throwing here leaves the sentinel in place, so a later call retries the
                    // build.
                    if (this.databaseNameModule == null) {
                        throw null;
                    }
                    localDatabaseName = "my_database.db";
                    Preconditions.checkNotNull("my_database.db", "Cannot return null from a non-@Nullable @Provides method");
                    // reentrantCheck lets the store go ahead when the slot still holds a sentinel
                    // or the same value. It throws if a different value was stored meanwhile,
                    // which would mean creation re-entered itself.
                    DoubleCheck.reentrantCheck(this.databaseName, "my_database.db");
                    // The volatile write publishes the string, so later readers skip the lock
                    // entirely.
                    this.databaseName = "my_database.db";
                }
            }
        }
        return ((String) localDatabaseName);
    }

    /**
     * Builds the Room database once from the application context and the database name, using the
     * same double-checked lock as getDatabaseName.
     */
    public final AppDatabase getAppDatabase() {
        Object localAppDatabase = this.appDatabase;
        if (localAppDatabase instanceof MemoizedSentinel) {
            synchronized (localAppDatabase) {
                localAppDatabase = this.appDatabase;
                if (localAppDatabase instanceof MemoizedSentinel) {
                    // While this lock is held, getDatabaseName takes the databaseName lock, so the
                    // locks nest from database to name.
                    NetworkModule module = this.networkModule;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationModule);
                    // The name is fetched before the networkModule null check, so a null
                    // databaseNameModule fails inside getDatabaseName first.
                    String dbName = this.getDatabaseName();
                    if (module == null) {
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(dbName, "dbName");
                    // build() returns the database object without opening the file; Room opens it
                    // on first use.
                    AppDatabase database = Room.databaseBuilder(context, AppDatabase.class, dbName).build();
                    Intrinsics.checkNotNullExpressionValue(database, "Room.databaseBuilder(con\u2026\n                .build()");
                    localAppDatabase = database;
                    Preconditions.checkNotNull(localAppDatabase, "Cannot return null from a non-@Nullable @Provides method");
                    // Checked against the slot's current content before storing, as in
                    // getDatabaseName.
                    DoubleCheck.reentrantCheck(this.appDatabase, localAppDatabase);
                    this.appDatabase = localAppDatabase;
                }
            }
        }
        return ((AppDatabase) localAppDatabase);
    }

    /**
     * Returns the single config store; the ConfigLocalSource it keeps is handed out as a
     * CacheStore.
     */
    public final CacheStore getConfigRepository() {
        Object localConfigRepository = this.configRepository;
        if (localConfigRepository instanceof MemoizedSentinel) {
            // While this lock is held, createConfigLocalSource takes the configName lock, so the
            // two nest in that order.
            synchronized (localConfigRepository) {
                localConfigRepository = this.configRepository;
                if (localConfigRepository instanceof MemoizedSentinel) {
                    NetworkModule module = this.networkModule;
                    // createConfigLocalSource makes a new object on each call, but only one
                    // reaches the slot, because creation happens inside the lock after the
                    // re-read.
                    ConfigLocalSource configSource = this.createConfigLocalSource();
                    if (module == null) {
                        throw null;
                    }
                    // A check on the freshly built source, which cannot fail since a constructor
                    // result is never null.
                    Intrinsics.checkNotNullParameter(configSource, "pre");
                    Preconditions.checkNotNull(configSource, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.configRepository, configSource);
                    this.configRepository = configSource;
                    // The local copy is updated too, so this call returns the new value without
                    // another volatile read.
                    localConfigRepository = configSource;
                }
            }
        }
        return ((CacheStore) localConfigRepository);
    }

    /**
     * Memoizes only the name "config". Each call constructs a new ConfigLocalSource, so callers
     * that need the shared instance must go through getConfigRepository instead.
     */
    public final ConfigLocalSource createConfigLocalSource() {
        // The context is fetched before the lock, on every call.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationModule);
        Object localConfigName = this.configName;
        if (localConfigName instanceof MemoizedSentinel) {
            synchronized (localConfigName) {
                localConfigName = this.configName;
                if (localConfigName instanceof MemoizedSentinel) {
                    // The same null test as in getDatabaseName, on the same module.
                    if (this.databaseNameModule == null) {
                        throw null;
                    }
                    localConfigName = "config";
                    Preconditions.checkNotNull("config", "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.configName, "config");
                    this.configName = "config";
                }
            }
        }
        String name = ((String) localConfigName);
        // Pairs the application context with the cached name.
        return new ConfigLocalSource(context, name);
    }

    /**
     * Builds a new client on every call. Within this component it is called only while the
     * retrofit slot is being filled, so one client backs the single Retrofit.
     */
    public final OkHttpClient createOkHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At Level.NONE the logging interceptor writes nothing; it stays in the chain, and its
        // level alone decides what gets logged.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        Preconditions.checkNotNull(logging, "Cannot return null from a non-@Nullable @Provides method");
        // Fetched before the DAO, so on a cold start the config store is built before the
        // database.
        CacheStore configStore = this.getConfigRepository();
        Object localCacheDao = this.cacheDao;
        // Same double-checked pattern; the DAO is memoized separately from the database it came
        // from.
        if (localCacheDao instanceof MemoizedSentinel) {
            synchronized (localCacheDao) {
                localCacheDao = this.cacheDao;
                if (localCacheDao instanceof MemoizedSentinel) {
                    NetworkModule module = this.networkModule;
                    // getAppDatabase takes the appDatabase lock, and through it the databaseName
                    // lock, while the cacheDao lock is held.
                    AppDatabase database = this.getAppDatabase();
                    if (module == null) {
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(database, "database");
                    // The memoized database is asked for its DAO once; later clients reuse this
                    // DAO.
                    localCacheDao = database.cacheDao();
                    Preconditions.checkNotNull(localCacheDao, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.cacheDao, localCacheDao);
                    this.cacheDao = localCacheDao;
                }
            }
        }
        app.di.data.local.db.dao.CacheDao dao = (app.di.data.local.db.dao.CacheDao) localCacheDao;
        // Both arguments are the component's shared instances, so the interceptor sees the same
        // config store that the UI, services and workers are given.
        ApiInterceptor apiInterceptor = new ApiInterceptor(configStore, dao);
        Preconditions.checkNotNull(apiInterceptor, "Cannot return null from a non-@Nullable @Provides method");
        Intrinsics.checkNotNullParameter(logging, "interceptor");
        Intrinsics.checkNotNullParameter(apiInterceptor, "request");
        OkHttpClient.Builder bld = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added. Logging is the outermost, so
        // it sees the request before ApiInterceptor changes it and the response after
        // ApiInterceptor returns it.
        bld.addInterceptor(logging);
        bld.addInterceptor(apiInterceptor);
        // Redirects are followed inside the call, and the callTimeout below covers them as well.
        bld.followRedirects(true);
        // connectTimeout limits only opening a connection, to 30 seconds.
        bld.connectTimeout(30L, TimeUnit.SECONDS);
        // callTimeout bounds the whole call, from start to the end of reading the response. A
        // response that takes longer than 30 seconds in total fails even while bytes keep
        // arriving.
        bld.callTimeout(30L, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = bld.build();
        Intrinsics.checkNotNullExpressionValue(okHttpClient, "OkHttpClient.Builder()\n/\u2026NDS)\n            .build()");
        Preconditions.checkNotNull(okHttpClient, "Cannot return null from a non-@Nullable @Provides method");
        return okHttpClient;
    }

    /**
     * Stateless builder; each build() returns a new ActivityRetainedComponentImpl.
     */
    public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public ActivityRetainedComponentBuilder() {
        }

        @Override public ActivityRetainedComponentImpl build() {
            return new ActivityRetainedComponentImpl();
        }
    }

    /**
     * Holds no fields; it only hands out activity builders nested inside it.
     */
    public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
        public ActivityRetainedComponentImpl() {
        }

        @Override public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityBuilder() {
            return new ActivityComponentBuilder();
        }

        /**
         * The activity must be set before build(). With none set, build() still succeeds, but
         * getViewModelFactories then throws NullPointerException at getIntent().
         */
        public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            public Activity activity;

            public ActivityComponentBuilder() {
            }

            /**
             * Returns this, so the call can be chained with build().
             */
            @Override public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override public ActivityComponentImpl build() {
                return new ActivityComponentImpl(activity);
            }
        }

        /**
         * One instance per activity. The provider fields cache view model factory providers for
         * that activity only, while the singletons stay in AppComponent.
         */
        public final class ActivityComponentImpl extends ActivityComponentBase {
            public volatile Provider<AppSuggestionViewModelFactory> appSuggestionViewModelProvider;
            public volatile Provider<CollectionViewModelFactory> collectionViewModelProvider;
            public volatile Provider<DetailViewModelFactory> detailViewModelProvider;
            public volatile Provider<EditorViewModelFactory> editorViewModelProvider;
            public volatile Provider<ListWallpaperViewModelFactory> listViewModelProvider;
            public volatile Provider<MainFragmentViewModelFactory> mainFragmentViewModelProvider;
            public volatile Provider<MainViewModelFactory> mainViewModelProvider;
            public volatile Provider<PlaylistViewModelFactory> playlistViewModelProvider;
            public volatile Provider<RequestViewModelFactory> requestViewModelProvider;
            public volatile Provider<SearchViewModelFactory> searchViewModelProvider;
            public volatile Provider<SplashViewModelFactory> splashViewModelProvider;
            /**
             * The activity whose intent extras seed saved state; it must be a ComponentActivity
             * for getViewModelFactories.
             */
            public final Activity activity;

            public ActivityComponentImpl(Activity activity) {
                this.activity = activity;
            }

            @Override public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentBuilder() {
                return new FragmentComponentBuilder();
            }

            /**
             * Makes a new map on each call, but the providers in it are cached in the fields, so
             * repeated calls and the fragment components share the same provider objects. Keys are
             * view model class names, and each value produces that model's assisted factory.
             */
            public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getViewModelProviders() {
                // Size 11 matches the eleven entries, indices 0 to 10.
                MapBuilder vmap = MapBuilder.newMapBuilder(11);
                Provider localAppSuggestionViewModelProvider = this.appSuggestionViewModelProvider;
                if (localAppSuggestionViewModelProvider == null) {
                    // Index 0 of ViewModelFactoryProvider; each later entry uses the next index,
                    // up to 10 for the splash view model.
                    localAppSuggestionViewModelProvider = new ViewModelFactoryProvider<>(0);
                    this.appSuggestionViewModelProvider = localAppSuggestionViewModelProvider;
                }
                vmap.put("com.bridatia.video.wallpapers.ui.appsuggestion.AppSuggestionViewModel", localAppSuggestionViewModelProvider);
                Provider localCollectionViewModelProvider = this.collectionViewModelProvider;
                if (localCollectionViewModelProvider == null) {
                    localCollectionViewModelProvider = new ViewModelFactoryProvider<>(1);
                    this.collectionViewModelProvider = localCollectionViewModelProvider;
                }
                vmap.put("com.bridatia.video.wallpapers.ui.collection.CollectionViewModel", localCollectionViewModelProvider);
                Provider localDetailViewModelProvider = this.detailViewModelProvider;
                if (localDetailViewModelProvider == null) {
                    localDetailViewModelProvider = new ViewModelFactoryProvider<>(2);
                    this.detailViewModelProvider = localDetailViewModelProvider;
                }
                vmap.put("com.bridatia.video.wallpapers.ui.details.DetailViewModel", localDetailViewModelProvider);
                Provider localEditorViewModelProvider = this.editorViewModelProvider;
                if (localEditorViewModelProvider == null) {
                    localEditorViewModelProvider = new ViewModelFactoryProvider<>(3);
                    this.editorViewModelProvider = localEditorViewModelProvider;
                }
                vmap.put("com.bridatia.video.wallpapers.ui.editor.EditorViewModel", localEditorViewModelProvider);
                Provider localListViewModelProvider = this.listViewModelProvider;
                if (localListViewModelProvider == null) {
                    localListViewModelProvider = new ViewModelFactoryProvider<>(4);
                    this.listViewModelProvider = localListViewModelProvider;
                }
                vmap.put("com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel", localListViewModelProvider);
                Provider localMainFragmentViewModelProvider = this.mainFragmentViewModelProvider;
                if (localMainFragmentViewModelProvider == null) {
                    localMainFragmentViewModelProvider = new ViewModelFactoryProvider<>(5);
                    this.mainFragmentViewModelProvider = localMainFragmentViewModelProvider;
                }
                vmap.put("com.bridatia.video.wallpapers.ui.main.fragment.MainFragmentViewModel", localMainFragmentViewModelProvider);
                Provider localMainViewModelProvider = this.mainViewModelProvider;
                if (localMainViewModelProvider == null) {
                    localMainViewModelProvider = new ViewModelFactoryProvider<>(6);
                    this.mainViewModelProvider = localMainViewModelProvider;
                }
                vmap.put("com.bridatia.video.wallpapers.ui.main.MainViewModel", localMainViewModelProvider);
                Provider localPlaylistViewModelProvider = this.playlistViewModelProvider;
                if (localPlaylistViewModelProvider == null) {
                    localPlaylistViewModelProvider = new ViewModelFactoryProvider<>(7);
                    this.playlistViewModelProvider = localPlaylistViewModelProvider;
                }
                vmap.put("com.bridatia.video.wallpapers.ui.playlist.PlaylistViewModel", localPlaylistViewModelProvider);
                Provider localRequestViewModelProvider = this.requestViewModelProvider;
                if (localRequestViewModelProvider == null) {
                    localRequestViewModelProvider = new ViewModelFactoryProvider<>(8);
                    this.requestViewModelProvider = localRequestViewModelProvider;
                }
                vmap.put("com.bridatia.video.wallpapers.ui.request.RequestViewModel", localRequestViewModelProvider);
                Provider localSearchViewModelProvider = this.searchViewModelProvider;
                if (localSearchViewModelProvider == null) {
                    localSearchViewModelProvider = new ViewModelFactoryProvider<>(9);
                    this.searchViewModelProvider = localSearchViewModelProvider;
                }
                vmap.put("com.bridatia.video.wallpapers.ui.search.SearchViewModel", localSearchViewModelProvider);
                Provider localSplashViewModelProvider = this.splashViewModelProvider;
                if (localSplashViewModelProvider == null) {
                    localSplashViewModelProvider = new ViewModelFactoryProvider<>(10);
                    this.splashViewModelProvider = localSplashViewModelProvider;
                }
                vmap.put("com.bridatia.video.wallpapers.ui.splash.SplashViewModel", localSplashViewModelProvider);
                // A view model class name that is not a key is simply absent from this map.
                return vmap.build();
            }

            /**
             * Returns a one-element set holding a HiltViewModelFactory built from this activity,
             * its intent extras as default arguments, and the view model map. An activity that is
             * not a ComponentActivity makes the cast throw ClassCastException.
             */
            @Override public Set<ViewModelProvider.Factory> getViewModelFactories() {
                Activity localActivity = this.activity;
                // SavedStateViewModelFactory takes the Application so that it can construct view
                // models that need one.
                Application applicationContext = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.applicationModule);
                Map viewModelProviders = this.getViewModelProviders();
                ComponentActivity componentActivity = (ComponentActivity) localActivity;
                Bundle extras;
                // A null intent leaves extras null, and getExtras can also return null; in both
                // cases the two factories are handed null defaults.
                if (localActivity.getIntent() != null) {
                    extras = localActivity.getIntent().getExtras();
                } else {
                    extras = null;
                }
                // Passed as the delegate for view model classes whose names are not keys in the
                // map.
                SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(applicationContext, componentActivity, extras);
                HiltViewModelFactory viewModelFactory = new HiltViewModelFactory(componentActivity, extras, savedStateFactory, viewModelProviders);
                Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
                // Each call builds new factories; nothing is cached between calls.
                return Collections.singleton(viewModelFactory);
            }

            @Override public void injectMainActivity(MainActivity arg1) {
            }

            @Override public void injectSplashActivity(SplashActivity arg1) {
            }

            // Creates the view model factory selected by providerIndex on each get().
            public final class ViewModelFactoryProvider<T> implements Provider<T> {
                public final int providerIndex;

                public ViewModelFactoryProvider(int providerIndex) {
                    this.providerIndex = providerIndex;
                }

                /**
                 * Each call makes a new factory. The factories are given providers, not built
                 * instances, so this method itself builds no database, config store or API
                 * service. Example: index 2 passes the providers for FactoryProvider indices 4, 1
                 * and 3 to DetailViewModelFactory.
                 */
                @Override public T get() {
                    switch (providerIndex) {
                        case 0 : {
                            Provider<ContentRepository> data = AppComponent.this.getRemoteDataSourceProvider();
                            Provider<CacheStore> data2 = AppComponent.this.getConfigProvider();
                            // Each argument is the component's cached provider, so all these
                            // factories share the same provider objects.
                            return ((T) new AppSuggestionViewModelFactory(data, data2));
                        }

                        case 1 : {
                            Provider<ContentRepository> data = AppComponent.this.getRemoteDataSourceProvider();
                            Provider<CacheStore> data2 = AppComponent.this.getConfigProvider();
                            return ((T) new CollectionViewModelFactory(data, data2));
                        }

                        case 2 : {
                            Provider<ContentRepository> data = AppComponent.this.getRemoteDataSourceProvider();
                            Provider<AppDatabase> data2 = AppComponent.this.getAppDatabaseProvider();
                            Provider<CacheStore> data3 = AppComponent.this.getConfigProvider();
                            // Argument order differs between factories: here it is repository,
                            // database, config, while case 4 uses repository, config, database.
                            // Keep each constructor's order when editing.
                            return ((T) new DetailViewModelFactory(data, data2, data3));
                        }

                        case 3 : {
                            Provider<CacheStore> data = AppComponent.this.getConfigProvider();
                            // Only the config store provider is needed here.
                            return ((T) new EditorViewModelFactory(data));
                        }

                        case 4 : {
                            Provider<ContentRepository> data = AppComponent.this.getRemoteDataSourceProvider();
                            Provider<CacheStore> data2 = AppComponent.this.getConfigProvider();
                            Provider<AppDatabase> data3 = AppComponent.this.getAppDatabaseProvider();
                            return ((T) new ListWallpaperViewModelFactory(data, data2, data3));
                        }

                        case 5 : {
                            Provider<ContentRepository> data = AppComponent.this.getRemoteDataSourceProvider();
                            Provider<CacheStore> data2 = AppComponent.this.getConfigProvider();
                            Provider<AppDatabase> data3 = AppComponent.this.getAppDatabaseProvider();
                            return ((T) new MainFragmentViewModelFactory(data, data2, data3));
                        }

                        case 6 : {
                            Provider<ContentRepository> data = AppComponent.this.getRemoteDataSourceProvider();
                            Provider<CacheStore> data2 = AppComponent.this.getConfigProvider();
                            Provider<AppDatabase> data3 = AppComponent.this.getAppDatabaseProvider();
                            return ((T) new MainViewModelFactory(data, data2, data3));
                        }

                        case 7 : {
                            Provider<AppDatabase> data = AppComponent.this.getAppDatabaseProvider();
                            Provider<CacheStore> data2 = AppComponent.this.getConfigProvider();
                            // Database first, then config, unlike the three-argument cases.
                            return ((T) new PlaylistViewModelFactory(data, data2));
                        }

                        case 8 : {
                            Provider<ContentRepository> data = AppComponent.this.getRemoteDataSourceProvider();
                            Provider<CacheStore> data2 = AppComponent.this.getConfigProvider();
                            return ((T) new RequestViewModelFactory(data, data2));
                        }

                        case 9 : {
                            Provider<ContentRepository> data = AppComponent.this.getRemoteDataSourceProvider();
                            Provider<CacheStore> data2 = AppComponent.this.getConfigProvider();
                            Provider<AppDatabase> data3 = AppComponent.this.getAppDatabaseProvider();
                            return ((T) new SearchViewModelFactory(data, data2, data3));
                        }

                        case 10 : {
                            Provider<ContentRepository> data = AppComponent.this.getRemoteDataSourceProvider();
                            Provider<CacheStore> data2 = AppComponent.this.getConfigProvider();
                            Provider<AppDatabase> data3 = AppComponent.this.getAppDatabaseProvider();
                            return ((T) new SplashViewModelFactory(data, data2, data3));
                        }

                        default : {
                            // Reached only for an index outside 0 to 10; the AssertionError
                            // carries the bad index.
                            throw new AssertionError(providerIndex);
                        }
                    }
                }
            }

            /**
             * Per-fragment component; it uses the view model map of its enclosing activity
             * component and injects config store fields.
             */
            public final class FragmentComponentImpl extends FragmentComponentBase {
                /**
                 * The fragment whose arguments seed saved state; it must be non-null for
                 * getViewModelFactories.
                 */
                public final Fragment fragment;

                public FragmentComponentImpl(Fragment fragment) {
                    this.fragment = fragment;
                }

                /**
                 * Works like the activity version, but the fragment and its arguments bundle take the
                 * place of the activity and its intent extras. The view model map comes from the
                 * enclosing activity component.
                 */
                @Override public Set<ViewModelProvider.Factory> getViewModelFactories() {
                    Fragment localFragment = this.fragment;
                    Application applicationContext = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.applicationModule);
                    Map viewModelProviders = ActivityComponentImpl.this.getViewModelProviders();
                    // Null when the fragment has no arguments; both factories are then handed null
                    // defaults.
                    Bundle arguments = localFragment.getArguments();
                    SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(applicationContext, localFragment, arguments);
                    HiltViewModelFactory viewModelFactory = new HiltViewModelFactory(localFragment, arguments, savedStateFactory, viewModelProviders);
                    Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
                    return Collections.singleton(viewModelFactory);
                }

                /**
                 * Gives the fragment the shared config store; the first such call anywhere may
                 * build the ConfigLocalSource.
                 */
                @Override public void injectDetailFragment(DetailFragment arg1) {
                    arg1.localStorage = AppComponent.this.getConfigRepository();
                }

                /**
                 * The same shared config store as every other localStorage field.
                 */
                @Override public void injectRatingDialog(RatingDialog arg1) {
                    arg1.localStorage = AppComponent.this.getConfigRepository();
                }

                @Override public void injectAppSuggestionFragment(SuggestionFragment arg1) {
                    arg1.localStorage = AppComponent.this.getConfigRepository();
                }

                @Override public void injectOptionsDialog(OptionsDialog arg1) {
                    arg1.localStorage = AppComponent.this.getConfigRepository();
                }

                @Override public void injectEditorFragment(EditorFragment arg1) {
                }

                @Override public void injectListWallpaperFragment(ListWallpaperFragment arg1) {
                }

                @Override public void injectSearchFragment(SearchFragment arg1) {
                }

                @Override public void injectCollectionFragment(CollectionFragment arg1) {
                }

                @Override public void injectRequestFragment(RequestFragment arg1) {
                }
            }

            /**
             * The fragment must be set before build(); build() does not check it.
             */
            public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
                public Fragment fragment;

                public FragmentComponentBuilder() {
                }

                /**
                 * Returns this for chaining.
                 */
                @Override public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override public FragmentComponentImpl build() {
                    return new FragmentComponentImpl(fragment);
                }
            }
        }
    }

    /**
     * Each builder stores one service; build() hands it to a new WallpaperServiceInjector.
     */
    public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        public Service service;

        public ServiceComponentBuilder() {
        }

        @Override public ServiceComponentBuilder service(Service service) {
            this.service = service;
            return this;
        }

        @Override public WallpaperServiceInjector build() {
            return new WallpaperServiceInjector(service);
        }
    }

    /**
     * Injects wallpaper services with the shared config store.
     */
    public final class WallpaperServiceInjector extends ServiceInjectorBase {
        public WallpaperServiceInjector(Service service) {
        }

        /**
         * The wallpaper gets the same config store as the App, the fragments and the dialogs.
         */
        @Override public void injectWallpaper(LiveWallpaper arg1) {
            LiveWallpaper service = arg1;
            service.configRepository = AppComponent.this.getConfigRepository();
        }
    }

    // Creates or returns the binding selected by providerIndex on each get().
    public final class FactoryProvider<T> implements Provider<T> {

        /**
         * Set once at construction. 0 to 10 are valid; any other value fails only when get() is
         * called.
         */
        public final int providerIndex;

        public FactoryProvider(int providerIndex) {
            this.providerIndex = providerIndex;
        }

        /**
         * Indices 0, 2 and 5 to 10 make a new worker factory per get(). Indices 1, 3 and 4 return
         * the component's single AppDatabase, CacheStore and API service. Those three are
         * constructed only by getAppDatabaseProvider, getConfigProvider and
         * getRemoteDataSourceProvider. Any other index throws AssertionError.
         */
        @Override public T get() {
            switch (providerIndex) {
                case 0 : {
                    // The worker factory receives the database provider rather than the database,
                    // so building the factory does not open it.
                    Provider<AppDatabase> data = AppComponent.this.getAppDatabaseProvider();
                    return ((T) new ClearDataWorkerFactory(data));
                }

                case 1 : {
                    // The same object on each call, built by the first call.
                    return ((T) AppComponent.this.getAppDatabase());
                }

                case 2 : {
                    Provider<CacheStore> data = AppComponent.this.getConfigProvider();
                    Provider<ContentRepository> data2 = AppComponent.this.getRemoteDataSourceProvider();
                    return ((T) new DownloadNotificationDataWorkerFactory(data, data2));
                }

                case 3 : {
                    return ((T) AppComponent.this.getConfigRepository());
                }

                case 4 : {
                    // Lock order on a cold start: apiService, then retrofit, then, inside
                    // createOkHttpClient, configRepository with configName, then cacheDao with
                    // appDatabase and databaseName. None of those inner getters takes the
                    // apiService or retrofit lock.
                    AppComponent component = AppComponent.this;
                    Object localApiService = component.apiService;
                    if (localApiService instanceof MemoizedSentinel) {
                        synchronized (localApiService) {
                            localApiService = component.apiService;
                            if (localApiService instanceof MemoizedSentinel) {
                                // Retrofit is memoized apart from the API service, so if
                                // createApiService throws, the built Retrofit stays and is reused
                                // on the next attempt.
                                Object localRetrofit = component.retrofit;
                                if (localRetrofit instanceof MemoizedSentinel) {
                                    synchronized (localRetrofit) {
                                        localRetrofit = component.retrofit;
                                        if (localRetrofit instanceof MemoizedSentinel) {
                                            // Builds the OkHttp client and wraps it; this is the
                                            // only call to createOkHttpClient in this component.
                                            localRetrofit = AppUtils.buildRetrofit(component.createOkHttpClient());
                                            DoubleCheck.reentrantCheck(component.retrofit, localRetrofit);
                                            component.retrofit = localRetrofit;
                                        }
                                    }
                                }
                                // retrofit holds the built value here whether this thread built it
                                // or found it already filled. The cast requires that slot to hold
                                // a Retrofit.
                                localApiService = AppUtils.createApiService((Retrofit) localRetrofit);
                                // Stored only after createApiService returns; an exception leaves
                                // the sentinel, so a later get() retries.
                                DoubleCheck.reentrantCheck(component.apiService, localApiService);
                                component.apiService = localApiService;
                            }
                        }
                    }
                    // Each get() on any index 4 provider returns this same object.
                    return ((T) localApiService);
                }

                case 5 : {
                    // Worker factories get providers, so a factory can exist before the config
                    // store, API service or database have been built.
                    Provider<CacheStore> data = AppComponent.this.getConfigProvider();
                    Provider<ContentRepository> data2 = AppComponent.this.getRemoteDataSourceProvider();
                    Provider<AppDatabase> data3 = AppComponent.this.getAppDatabaseProvider();
                    return ((T) new LastTimeChangedWallpaperWorkerFactory(data, data2, data3));
                }

                case 6 : {
                    Provider<CacheStore> data = AppComponent.this.getConfigProvider();
                    return ((T) new LoggerWorkerFactory(data));
                }

                case 7 : {
                    Provider<CacheStore> data = AppComponent.this.getConfigProvider();
                    Provider<ContentRepository> data2 = AppComponent.this.getRemoteDataSourceProvider();
                    Provider<AppDatabase> data3 = AppComponent.this.getAppDatabaseProvider();
                    return ((T) new NotificationHashTagsWorkerFactory(data, data2, data3));
                }

                case 8 : {
                    Provider<CacheStore> data = AppComponent.this.getConfigProvider();
                    Provider<ContentRepository> data2 = AppComponent.this.getRemoteDataSourceProvider();
                    return ((T) new NotificationOnlineWorkerFactory(data, data2));
                }

                case 9 : {
                    Provider<CacheStore> data = AppComponent.this.getConfigProvider();
                    return ((T) new NotificationWorkerFactory(data));
                }

                case 10 : {
                    Provider<CacheStore> data = AppComponent.this.getConfigProvider();
                    Provider<AppDatabase> data2 = AppComponent.this.getAppDatabaseProvider();
                    return ((T) new PeriodicWallpaperChangeWorkerFactory(data, data2));
                }

                default : {
                    // Any index outside 0 to 10 fails here, and only when get() is called.
                    throw new AssertionError(providerIndex);
                }
            }
        }
    }
}

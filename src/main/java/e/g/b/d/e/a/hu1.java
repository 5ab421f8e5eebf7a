// Merged helper: its Dagger/Hilt, Kotlin and RxJava members hand on to those libraries; q1/A4 check and request the storage permission.
package e.g.b.d.e.a;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.Preconditions;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import t.r.e0;

public final class hu1 {
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private hu1() {
    }

    public static <T> T S(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static void Y(boolean expression, String errorMessage) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessage);
    }

    public static e0.b F1(Fragment fragment) {
        return (e0.b) DefaultViewModelFactories.getFragmentFactory(fragment);
    }

    // The set step of DefaultViewModelFactories.getActivityFactory: none, or exactly one factory.
    public static e0.b D1(Set<? extends ViewModelProvider.Factory> factories) {
        if (factories.isEmpty()) {
            return null;
        }
        if (factories.size() > 1) {
            throw new IllegalStateException("At most one default view model factory is expected. Found " + factories);
        }
        ViewModelProvider.Factory factory = factories.iterator().next();
        if (factory == null) {
            throw new IllegalStateException("Default view model factory must not be null.");
        }
        return (e0.b) factory;
    }

    public static <T> T g1(Object component, Class<T> entryPoint) {
        return EntryPoints.get(component, entryPoint);
    }

    public static <T> List<T> S3(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static int e0(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static void a4(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    public static boolean q1(Context context) {
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void A4(Fragment fragment, int requestCode) {
        fragment.requestPermissions(STORAGE_PERMISSIONS, requestCode);
    }
}

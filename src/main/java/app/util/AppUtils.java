/*
 * Static helpers used across the app; the only state they share is the fixed permission list.
 * addFragment$default and setMargins$default take a bit mask that picks which arguments get
 * defaults. buildRetrofit and createApiService set up the HTTP client and the repository built on
 * it.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bridatia.video.wallpapers.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import app.data.repository.ContentRepository;
import app.util.api.ApiConstants;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's own helpers: visibility, dp, add a fragment, margins, network error, storage permission,
 * assets, and the Retrofit and API service setup.
 */
public final class AppUtils {
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private AppUtils() {
    }

    public static void setGone(View view, boolean gone) {
        // Never uses INVISIBLE: false always means VISIBLE.
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    public static int dpToPx(float dp) {
        // Truncates toward zero: 1.5 dp at density 2.625 is 3.9375 px, returned as 3.
        return (int) dpToPxFloat(dp);
    }

    public static float dpToPxFloat(float dp) {
        // Uses the system display density, not a given context's resources.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static void addFragment$default(Fragment host, Fragment fragment, FragmentManager manager, String tag,
                          boolean replace, int containerId, boolean addToBackStack, int mask) {
        // Each set mask bit discards the passed value: 2 the manager, 4 the tag, 8 replace, 16 the
        // container, 32 addToBackStack; bit 1 is not read. A null tag or a containerId of 0 also
        // gets the default. Example: mask 60 keeps the given manager and adds the fragment to
        // android.R.id.content under its class name, on the back stack.
        if ((mask & 2) != 0) {
            manager = null;
        }
        if ((mask & 4) != 0 || tag == null) {
            tag = fragment.getClass().getName();
        }
        if ((mask & 8) != 0) {
            replace = false;
        }
        if ((mask & 16) != 0 || containerId == 0) {
            containerId = android.R.id.content;
        }
        if ((mask & 32) != 0) {
            addToBackStack = true;
        }
        if (manager == null) {
            manager = host.requireActivity().getSupportFragmentManager();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (replace) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // commit is asynchronous and throws IllegalStateException if the manager's state was
        // already saved.
        transaction.commit();
    }

    public static void setMargins$default(View view, Float start, Float top, Float end, Float bottom, int mask) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
        // Here a set bit skips its side: 1 start, 2 top, 4 end, 8 bottom, and a null value skips
        // it too. Example: mask 5 with all four values given sets only top and bottom, converted
        // from dp by dpToPx.
        if ((mask & 1) == 0 && start != null) {
            margins.setMarginStart(dpToPx(start));
        }
        if ((mask & 2) == 0 && top != null) {
            margins.topMargin = dpToPx(top);
        }
        if ((mask & 4) == 0 && end != null) {
            margins.setMarginEnd(dpToPx(end));
        }
        if ((mask & 8) == 0 && bottom != null) {
            margins.bottomMargin = dpToPx(bottom);
        }
        view.setLayoutParams(margins);
    }

    /** The errors a config chain ends in: network, HTTP, a bad answer, or Remote Config's bare Throwable. */
    public static boolean isNetworkError(Throwable t) {
        // True for any Exception or a plain Throwable, false for Error and other Throwable
        // subclasses; a null argument throws NullPointerException at getClass.
        return t instanceof Exception || t.getClass() == Throwable.class;
    }

    public static boolean allGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasStoragePermission(Context context) {
        for (String permission : STORAGE_PERMISSIONS) {
            // Both read and write storage must be granted for a true result.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestStoragePermission(Fragment fragment, int requestCode) {
        fragment.requestPermissions(STORAGE_PERMISSIONS, requestCode);
    }

    public static String readAsset(String name) {
        try (InputStream in = App.getContext().getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // The bytes are collected first and decoded once as UTF-8, so a character split across
            // two buffer reads stays intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing or unreadable asset returns null instead of throwing.
            return null;
        }
    }

    public static Retrofit buildRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(ApiConstants.INSTANCE.baseUrl)
                .client(client)
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        // Retrofit asks converters in order. This one takes only String results
                        // and returns the raw body, and its null for other types passes them on to
                        // Gson, which accepts any type and so must come after it.
                        return type == String.class ? (Converter<ResponseBody, String>) ResponseBody::string : null;
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static ContentRepository createApiService(Retrofit retrofit) {
        return new ContentRepository(retrofit);
    }
}

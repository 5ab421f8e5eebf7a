/*
 * Posts a notification built from a key/value map. It creates the channel on Android 8 and later
 * if needed and takes a fresh id. It then copies the whole map into an intent for SplashActivity,
 * wraps that intent in a PendingIntent keyed by the id, and builds and posts the notification. The
 * id counter is static state shared by all callers and guarded by the class lock.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.ui.splash.SplashActivity;

import java.util.Map;

/**
 * Shows the app's notifications on one channel. The data map gives "TITLE" and "MESSAGE" for the
 * text; every entry goes with the intent that opens the app when the notification is tapped, so
 * "ACTION" and "DATA" reach the screen that handles them.
 */
public final class NotificationBuilder {
    public static final String CHANNEL_ID = "wallpapers_notifications";

    /**
     * Starts at 1 and grows by one per call for the life of the process. It restarts when the
     * process does, so ids can repeat across runs and replace an older notification.
     */
    private static int nextId = 1;

    private NotificationBuilder() {
    }

    /** Shows one notification, with the bitmap as its large icon and picture when given; returns its id. */
    public static int show(Map<String, String> data, Bitmap bitmap) {
        Context context = App.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels only exist from Android 8. The existing check keeps the channel's name and
        // importance from being recreated on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id;
        // The lock keeps two concurrent calls from reading the same id.
        synchronized (NotificationBuilder.class) {
            id = nextId++;
        }
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TOP drops
        // screens above an existing splash instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        // On Android 6 and later the PendingIntent is made immutable, so the extras it carries
        // cannot be altered by whoever fires it.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // Using the notification id as the request code gives each notification its own
        // PendingIntent. Intents that differ only in extras count as equal, so with one shared
        // code FLAG_UPDATE_CURRENT would overwrite the extras of earlier notifications.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent, flags);
        // An icon of 0 means the application declares none, so a system icon is used instead.
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_more)
                .setContentTitle(data.get("TITLE"))
                .setContentText(data.get("MESSAGE"))
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        if (bitmap != null) {
            // Clearing the large icon in the expanded style keeps the picture from showing twice
            // when the notification is expanded.
            builder.setLargeIcon(bitmap)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null));
        }
        manager.notify(id, builder.build());
        return id;
    }
}

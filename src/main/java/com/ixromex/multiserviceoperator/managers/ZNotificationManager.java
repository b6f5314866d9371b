/*
 * Wraps the system NotificationManager for push display. The constructor registers a
 * high-importance channel on Android O and later, and every notification is built on it by one
 * shared builder that sets icon, text, tap intent and auto-cancel. Ordinary pushes take increasing
 * ids from a static counter. The download progress always reuses the fixed progress id, which
 * finishNotificaiton can cancel. The string constants name push kinds for other classes.
 */
package com.ixromex.multiserviceoperator.managers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ixromex.multiserviceoperator.R;

/**
 * Posts the push notifications on the app's channel. Id 1 is the download progress notification.
 */
public class ZNotificationManager {

    public static final String LOGOUT = "LOGOUT";
    public static final String CANCEL_BOOKING = "CANCEL_BOOKING";
    public static final String HANDYMAN = "HANDYMAN";
    public static final String ORDER_CANCELLED = "ORDER_CANCELLED";
    public static final String UPCOMING_RIDE = "UPCOMING_RIDE";
    public static final String RIDE_EXPIRED = "RIDE_EXPIRED";
    public static final String DROP_CHANGED = "DROP_CHANGED";
    public static final String CANCEL_ORDER = "CANCEL_ORDER";
    public static final String ONLINE_PAYMENT_RECEIVED = "ONLINE_PAYMENT_RECEIVED";
    public static final String ORDER_PROCESS_START = "ORDER_PROCESS_START";
    public static final String BOOKINF_EXPIRE = "BOOKINF_EXPIRE";
    public static final String READY_FOR_PICKUP = "READY_FOR_PICKUP";

    private static final String CHANNEL_ID = "driver_push";
    public static final int PROGRESS_ID = 1;
    /**
     * Starts at 2 and grows by one per push, so while the process lives pushes never replace one
     * another or the progress notification.
     */
    private static int notificationId = PROGRESS_ID + 1;

    public Context mContext;
    private final NotificationManager notificationManager;

    public ZNotificationManager(Context context) {
        this.mContext = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every construction; re-creating an existing channel id leaves its importance
            // as the user set it.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
    }

    private NotificationCompat.Builder builder(String title, String message, PendingIntent pendingIntent) {
        return new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
    }

    public void SimplNotification(String title, String message, String image, PendingIntent pendingIntent, String type, String segment) {
        notificationManager.notify(notificationId++, builder(title, message, pendingIntent).build());
    }

    public void SimplBigNotification(String title, String message, String image, PendingIntent pendingIntent, String type, String segment, Context context) {
        // BigTextStyle lets the expanded notification show the whole message rather than one line.
        notificationManager.notify(notificationId++, builder(title, message, pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message)).build());
    }

    public void simpleProgressnotification(String title, int max, int progress) {
        // The fixed id means each call updates the same notification: with max 100 and progress 40
        // it shows 40 percent. Ongoing keeps it from being swiped away, and alert-once keeps
        // updates silent after the first.
        notificationManager.notify(PROGRESS_ID, builder(title, null, null)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setProgress(max, progress, false).build());
    }

    public void finishNotificaiton(int id) {
        // Pass PROGRESS_ID to remove the progress notification; other ids come from the counter.
        notificationManager.cancel(id);
    }

    public void simpleRetryNotification(String title, String message, String image, PendingIntent retry, PendingIntent ignore) {
        // No tap intent: only the two action buttons act, firing retry or ignore.
        notificationManager.notify(notificationId++, builder(title, message, null)
                .addAction(0, mContext.getString(R.string.push_retry), retry)
                .addAction(0, mContext.getString(R.string.push_ignore), ignore).build());
    }
}

/*
 * Builds the PendingIntents that notifications open: each public method picks an activity or a
 * view intent, attaches its extras and passes it to getScreen. getScreen adds
 * FLAG_ACTIVITY_NEW_TASK and takes the next value of a counter shared by every instance. The
 * target screens receive their input under the extra keys SCRIPT, SEGMENT_SLUG, SEGMENT_SUB_GROUP,
 * type and data.
 */
package com.ixromex.multiserviceoperator.managers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixromex.multiserviceoperator.activity.MainActivity;
import com.ixromex.multiserviceoperator.activity.allotment.AllotmentActivity;
import com.ixromex.multiserviceoperator.activity.allotment.DeliveryAllotmentScreen;
import com.ixromex.multiserviceoperator.activity.chat.ChatActivity;
import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity;
import com.ixromex.multiserviceoperator.activity.specifichistory.FoodGrocerySpecificHistoryActivity;
import com.ixromex.multiserviceoperator.activity.tracking.DriveModeTrackingActivity;
import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;

/**
 * The content intents of the push notifications: one screen (or view intent) per method.
 */
public class PendingIntentmanager {

    // a new request code per call, so that notifications never share one PendingIntent
    private static int requestCode = 0;

    public Context mContext;

    public PendingIntentmanager(Context context) {
        this.mContext = context;
    }

    private PendingIntent getScreen(Intent intent) {
        // NEW_TASK lets the activity start from mContext, which need not be an activity.
        // FLAG_UPDATE_CURRENT replaces extras only on an intent with the same request code, and
        // the counter keeps that code unique. The counter restarts at 0 in a new process.
        return PendingIntent.getActivity(mContext, requestCode++, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private Intent screen(Class<?> activity) {
        return new Intent(mContext, activity);
    }

    /**
     * Opens the URL with whichever app handles ACTION_VIEW for it.
     */
    private PendingIntent getViewScreen(String url) {
        return getScreen(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens MainActivity with no extras, the same target as getMainScreen.
     */
    public PendingIntent getSplashScreen() {
        return getScreen(screen(MainActivity.class));
    }

    public PendingIntent getMainScreen(String data) {
        return getScreen(screen(MainActivity.class).putExtra("data", data));
    }

    public PendingIntent getWalletScreen() {
        return getScreen(screen(WalletActivity.class));
    }

    /**
     * orderStatus travels under SEGMENT_SUB_GROUP, not under a key of its own name.
     */
    public PendingIntent getDriverModelAllotment(String data, String segmentType, String orderStatus, String type) {
        return getScreen(screen(AllotmentActivity.class)
                .putExtra("SCRIPT", data)
                .putExtra("SEGMENT_SLUG", segmentType)
                .putExtra("SEGMENT_SUB_GROUP", orderStatus)
                .putExtra("type", type));
    }

    public PendingIntent getDeliveryAllotment(String data, String segmentType, String type) {
        return getScreen(screen(DeliveryAllotmentScreen.class)
                .putExtra("SCRIPT", data)
                .putExtra("SEGMENT_SLUG", segmentType)
                .putExtra("type", type));
    }

    /**
     * Same activity as the driver-mode allotment but with only SCRIPT, so SEGMENT_SLUG,
     * SEGMENT_SUB_GROUP and type are absent there.
     */
    public PendingIntent getHandyManAllotmentScreen(String data) {
        return getScreen(screen(AllotmentActivity.class).putExtra("SCRIPT", data));
    }

    public PendingIntent getDriveModeSpecificScreen(String data, String segmentType) {
        return getScreen(screen(FoodGrocerySpecificHistoryActivity.class).putExtra("SCRIPT", data).putExtra("SEGMENT_SLUG", segmentType));
    }

    public PendingIntent getTracking(String data) {
        return getScreen(screen(TaxiTrackingActivity.class).putExtra("SCRIPT", data));
    }

    public PendingIntent getDriverModeTrackingScreen(String data, String segmentType) {
        return getScreen(screen(DriveModeTrackingActivity.class).putExtra("SCRIPT", data).putExtra("SEGMENT_SLUG", segmentType));
    }

    public PendingIntent getFinaltaxi(String data) {
        return getScreen(screen(TaxiFinalActivity.class).putExtra("SCRIPT", data));
    }

    public PendingIntent getChatScreen(String data) {
        // Chat uses the data key, unlike the SCRIPT key of the booking screens.
        return getScreen(screen(ChatActivity.class).putExtra("data", data));
    }

    public PendingIntent getUrlLoadingScreen(String url) {
        return getViewScreen(url);
    }

    public PendingIntent getApkDownloaderScreen(String url) {
        // Same view intent as getUrlLoadingScreen; the URL alone decides what opens.
        return getViewScreen(url);
    }

    public PendingIntent getTermsAndConditionScreen() {
        // Relies on setBaseUrl's trailing slash: a base stored as .../api/ gives .../api/terms.
        return getViewScreen(new SessionManager(mContext).getBaseUrl() + "terms");
    }
}

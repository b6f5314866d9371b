/*
 * Turns each incoming push message, keyed by a notification-type string, into the matching
 * reaction: a system notification whose tap target comes from the injected pending-intent factory,
 * changes to stored session state, events on the default EventBus, or direct work such as opening
 * a screen. createNotification is the entry point, and its switch picks one branch per type. Some
 * branches hand off to private helpers. These wake the device and launch allotment screens, send
 * an offline status request before notifying, download an update package with a progress
 * notification, or show a dialog. The injected fields are filled by field injection after the
 * constructor runs, so they are null until injection has happened.
 */
package com.ixromex.multiserviceoperator.managers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.ixromex.multiserviceoperator.activity.allotment.AllotmentActivity;
import com.ixromex.multiserviceoperator.activity.allotment.DeliveryAllotmentScreen;
import com.ixromex.multiserviceoperator.activity.chat.ChatActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.LocationService;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.di.ActivityContext;
import com.ixromex.multiserviceoperator.events.AllotmentCancelEvent;
import com.ixromex.multiserviceoperator.events.ChatEvent;
import com.ixromex.multiserviceoperator.events.NotificationEvent;
import com.ixromex.multiserviceoperator.events.TipAddedEvent;
import com.ixromex.multiserviceoperator.models.ModelChatNotification;
import com.ixromex.multiserviceoperator.models.ModelNotificationSegmentData;
import com.ixromex.multiserviceoperator.service.FloatingViewService;
import com.ixromex.multiserviceoperator.utils.ServiceUtils;

import org.greenrobot.eventbus.EventBus;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.internal.ANRequestQueue;

import javax.inject.Inject;

public class NotificationStatusManager {


    private static final String TAG = "NotificationStatusManager";
    /**
     * Set once by the constructor and used for every system call here: service checks, starting
     * activities, stopping LocationService, building dialogs and creating broadcast intents.
     */
    public Context mContext;


    /**
     * Gives the lifecycle state recorded for an activity by name; the CHAT branch reads it to
     * decide whether to post a notification.
     */
    @Inject
    public ActivityStatesManager activityStatesManager;

    /**
     * Holds login, online, chat-count and notification-count state; several branches change it as
     * a side effect of a push message.
     */
    @Inject
    public SessionManager sessionManager;

    /**
     * Supplies the PendingIntent that each notification opens; the chosen getter decides which
     * screen a tap leads to.
     */
    @Inject
    public PendingIntentmanager pendingIntentmanager;

    @Inject
    public ProgressNotification progressNotification;

    /**
     * Posts every system notification built here; its constants also serve as the first argument
     * of the NotificationEvent objects posted on the bus.
     */
    @Inject
    public ZNotificationManager zNotificationManager;

    public NotificationStatusManager(@ActivityContext Context context) {
        this.mContext = context;
    }


    /**
     * Parses the data payload as JSON into ModelNotificationSegmentData and returns its image
     * field, or "NA" on any exception. For example, a null data becomes the text "null", Gson
     * yields a null object, getImage throws NullPointerException, and the result is "NA".
     */
    private String getBigImage(String data) {
        String imageUrl = "NA";
        try {
            imageUrl = MainApplication.getgson().fromJson("" + data, ModelNotificationSegmentData.class).getImage();
        } catch (Exception e) {
            imageUrl = "NA";
        }
        // If getImage() returns null, this concatenation gives the four-letter string "null"
        // rather than "NA", so the caller's "NA" check does not match it.
        return "" + imageUrl;
    }


    /**
     * A switch on a null mNotificationType throws NullPointerException. Branches that call
     * segmentType.equals or order_status.equals also throw if those values are null. Any type not
     * listed falls to default, which shows a notification opening the terms screen.
     */
    public void createNotification(String mTitle, String mMessage, String mImage, String mNotificationType, String segmentType, String data, String screen, String message_id, String order_status) throws org.json.JSONException {
        switch (mNotificationType) {
            case "DOWNLOAD_APK":
                handleDownLoadApk(data);
                break;

            // No notification is shown here directly; offlineDriver posts it only after its
            // network request finishes, whether it succeeds or fails.
            case "ONLINE_OFFLINE":
                offlineDriver(mTitle, mMessage, mImage, data, mNotificationType, segmentType);
                break;
            // Builds the notification before the session is cleared, then clears the session. It
            // stops the floating service only if that service is running, announces the logout on
            // the bus, and finally marks the driver offline.
            case "LOGOUT":
                zNotificationManager.SimplNotification("" + mTitle, "" + mMessage, "" + mImage, pendingIntentmanager.getSplashScreen(), mNotificationType, segmentType);
                sessionManager.clearSession();
                if (ServiceUtils.isMyServiceRunning(mContext, FloatingViewService.class)) {
                    // The floating service is stopped by posting a plain string, so the subscriber
                    // must compare against exactly this text.
                    EventBus.getDefault().post("STOP-FLOATING_SERVICE");
                }
                EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.LOGOUT, "" + mNotificationType, "" + segmentType, "" + data));
                sessionManager.setOnline(false);
                break;

            case "CARD_ADDED":
                zNotificationManager.SimplNotification("" + mTitle, "" + mMessage, "" + mImage, pendingIntentmanager.getWalletScreen(), mNotificationType, segmentType);
                break;

            case "DOCUMENT_EXPIRE_REMINDER":
                zNotificationManager.SimplNotification("" + mTitle, "" + mMessage, "" + mImage, pendingIntentmanager.getMainScreen(data), mNotificationType, segmentType);
                break;

            case "ORDER_DELIVERY_REMINDER":
                zNotificationManager.SimplNotification("" + mTitle, "" + mMessage, mImage, pendingIntentmanager.getMainScreen(data), mNotificationType, segmentType);
                break;


            case "DRIVER_APPROVED":
                zNotificationManager.SimplNotification("" + mTitle, "" + mMessage, "" + mImage, pendingIntentmanager.getMainScreen(data), mNotificationType, segmentType);
                break;
            // Unlike LOGOUT, the session is cleared before the notification is built, and nothing
            // is posted on the bus.
            case "DRIVER_REJECTED":
                sessionManager.clearSession();
                zNotificationManager.SimplNotification("" + mTitle, "" + mMessage, "" + mImage, pendingIntentmanager.getSplashScreen(), mNotificationType, segmentType);
                sessionManager.setOnline(false);
                break;


            // Stores the type string through setCancel, then posts the event. The stop request is
            // sent only if the floating service is running.
            case "CANCEL_BOOKING":
                zNotificationManager.SimplNotification("" + mTitle, "" + mMessage, "" + mImage, pendingIntentmanager.getSplashScreen(), mNotificationType, segmentType);
                sessionManager.setCancel(mNotificationType);
                EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.CANCEL_BOOKING, "" + mNotificationType, "" + segmentType, "" + data));
                if (ServiceUtils.isMyServiceRunning(mContext, FloatingViewService.class)) {
                    EventBus.getDefault().post("STOP-FLOATING_SERVICE");
                }

                break;


            // The two checks are separate ifs, not else-if. A TAXI booking whose order_status is
            // "4" therefore gets both notifications and both screens, all tagged "later".
            case "UPCOMING_BOOKING":
                if (segmentType.equals("TAXI")) {
                    zNotificationManager.SimplNotification(mTitle + "", mMessage + "", mImage, pendingIntentmanager.getDriverModelAllotment(data, segmentType, order_status, "later"), mNotificationType, segmentType);
                    openAllotmentScreen(data+"", segmentType+"",order_status+"","later");

                }
                // The delivery path is chosen by order_status alone, whatever the segment.
                if (order_status.equals("4")) {
                    zNotificationManager.SimplNotification(mTitle + "", mMessage + "", mImage, pendingIntentmanager.getDeliveryAllotment(data, segmentType, "later"), mNotificationType, segmentType);
                    openDeliveryAllotmentScreen(data+"", segmentType+"","later");

                }
                break;

            // Status "3" opens the ride allotment flow and status "4" the delivery flow, both
            // tagged "instant". Any other status posts nothing at all.
            case "NEW_BOOKING":
                if (order_status.equals("3")) {

                    Log.e("modelnotification", data.toString());

                    zNotificationManager.SimplNotification(mTitle + "", mMessage + "", mImage, pendingIntentmanager.getDriverModelAllotment(data, segmentType, order_status, "instant"), mNotificationType, segmentType);
                    openAllotmentScreen(data+"", segmentType+"",order_status+"","instant");




                }
                if (order_status.equals("4")) {
                    zNotificationManager.SimplNotification(mTitle + "", mMessage + "", mImage, pendingIntentmanager.getDeliveryAllotment(data, segmentType, "instant"), mNotificationType, segmentType);
                    openDeliveryAllotmentScreen(data+"", segmentType+"","instant");

                }
                break;


            // Statuses "1" and "2" open the ride allotment flow. A HANDYMAN segment is checked on
            // its own afterwards, so a HANDYMAN order with status "1" triggers both paths.
            case "NEW_ORDER":
                if (order_status.equals("1") || order_status.equals("2")) {
                    zNotificationManager.SimplNotification("" + mTitle, "" + mMessage, "" + mImage, pendingIntentmanager.getDriverModelAllotment(data, segmentType, order_status, "instant"), mNotificationType, segmentType);
                    openAllotmentScreen(data+"", segmentType+"",order_status+"","instant");
                }

                if (segmentType.equals("HANDYMAN")) {
                    // The event is posted before the notification, so subscribers learn of the
                    // order even if building the notification fails.
                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.HANDYMAN, "" + mNotificationType, "" + segmentType, "" + data));
                    zNotificationManager.SimplNotification(mTitle + "", mMessage + "", mImage + "", pendingIntentmanager.getHandyManAllotmentScreen(data), mNotificationType, segmentType);
                }

                break;

            case "ORDER_CANCELLED":
                EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.ORDER_CANCELLED, "" + mNotificationType, "" + segmentType, "" + data));
                break;

            case "UPCOMING_RIDE":
                EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.UPCOMING_RIDE, "" + mNotificationType, "" + segmentType, "" + data));
                zNotificationManager.SimplNotification(mTitle + "", mMessage + "", mImage + "", pendingIntentmanager.getDriveModeSpecificScreen(data, segmentType), mNotificationType, segmentType);
                break;

            case "RIDE_EXPIRED":
                EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.RIDE_EXPIRED, "" + mNotificationType, "" + segmentType, "" + data));
                zNotificationManager.SimplNotification(mTitle + "", mMessage + "", mImage + "", pendingIntentmanager.getDriveModeSpecificScreen(data, segmentType), mNotificationType, segmentType);
                break;

            case "DROP_CHANGED":
                EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.DROP_CHANGED, "" + mNotificationType, "" + segmentType, "" + data));
                zNotificationManager.SimplNotification(mTitle + "", mMessage + "", mImage + "", pendingIntentmanager.getTracking(data), mNotificationType, segmentType);
                break;

            // The event is always posted. For HANDYMAN the inner break skips the status check.
            // Other segments get a notification only when order_status is "1" or "2".
            case "CANCEL_ORDER":
                EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.CANCEL_ORDER, "" + mNotificationType, "" + segmentType, "" + data));
                if (segmentType.equals("HANDYMAN")) {
                    zNotificationManager.SimplNotification(mTitle + "", mMessage + "", mImage + "", pendingIntentmanager.getHandyManAllotmentScreen(data), mNotificationType, segmentType);
                    break;
                }
                if (order_status.equals("1") || order_status.equals("2")) {
                    zNotificationManager.SimplNotification(mTitle + "", mMessage + "", mImage + "", pendingIntentmanager.getDriveModeSpecificScreen(data, segmentType), mNotificationType, segmentType);
                }
                break;


            // Only a bus event is posted; the user sees no system notification for a tip.
            case "TIP_ADDED":
                EventBus.getDefault().post(new TipAddedEvent());
                break;


            case "TEMP_DOC_REJECTED":
                zNotificationManager.SimplNotification("" + mTitle, "" + mMessage, "" + mImage, pendingIntentmanager.getMainScreen(data), mNotificationType, segmentType);
                break;
            case "DOCUMENT_EXPIRED":
                zNotificationManager.SimplNotification("" + mTitle, "" + mMessage, mImage + "", pendingIntentmanager.getMainScreen(data), mNotificationType, segmentType);
                break;
            case "VEHICLE_APPROVED":
                zNotificationManager.SimplNotification("" + mTitle, "" + mMessage, "" + mImage, pendingIntentmanager.getMainScreen(data), mNotificationType, segmentType);
                break;

            case "REASSIGNED_ONGOING_ORDER":
                zNotificationManager.SimplNotification("" + mTitle, "" + mMessage, mImage, pendingIntentmanager.getDriverModeTrackingScreen(data, segmentType), mNotificationType, segmentType);
                break;

            case "TERMS_AND_CONDITIONS":

                zNotificationManager.SimplNotification("" + mTitle, "" + mMessage, "" + mImage, pendingIntentmanager.getUrlLoadingScreen(data), mNotificationType, segmentType);
                break;

            case "WALLET_UPDATE":
                zNotificationManager.SimplNotification("" + mTitle, "" + mMessage, "" + mImage, pendingIntentmanager.getWalletScreen(), mNotificationType, segmentType);
                break;


            // The event is posted for every segment, but a notification opening the final taxi
            // screen is shown only for TAXI.
            case "ONLINE_PAYMENT_RECEIVED":
                EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.ONLINE_PAYMENT_RECEIVED, "" + mNotificationType, "" + segmentType, "" + data));
                if (segmentType.equals("TAXI")) {
                    zNotificationManager.SimplNotification("" + mTitle, "" + mMessage, "" + mImage, pendingIntentmanager.getFinaltaxi(data), mNotificationType, segmentType);
                    break;
                }
                break;
            // Both the event and the notification depend on status "1" or "2"; any other status
            // drops the message silently.
            case "ORDER_PROCESS_START":
                if (order_status.equals("1") || order_status.equals("2")) {
                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.ORDER_PROCESS_START, "" + mNotificationType, "" + segmentType, "" + data));
                    zNotificationManager.SimplNotification("" + mTitle, "" + mMessage, "" + mImage, pendingIntentmanager.getDriverModeTrackingScreen(data, segmentType), mNotificationType, segmentType);
                }
                break;

            // The data and segment values are passed on, but openAdd does not read them.
            case "ADD":
                openAdd(data, segmentType);

                break;

            // The chat count goes up and the ChatEvent is posted for every message, even while the
            // chat screen is open. Only the system notification is left out when ChatActivity's
            // recorded state is exactly "RESUMED".
            case "CHAT":
                sessionManager.setChatCount(sessionManager.getChatCount() + 1);
                String activityName = ChatActivity.class.getSimpleName();
                String chatState = activityStatesManager.getActivityState(activityName);
                // getChatEvent parses data without null checks, so a payload with no chat object
                // throws here. The count has already been increased by then.
                EventBus.getDefault().post(getChatEvent(data));
                if (!"RESUMED".equals(chatState)) {
                    zNotificationManager.SimplNotification("" + mTitle, "" + mMessage, "" + mImage, pendingIntentmanager.getChatScreen(data), mNotificationType, segmentType);
                }

                break;

            // Posts two events: an AllotmentCancelEvent with a fixed text argument, then a
            // NotificationEvent under BOOKINF_EXPIRE. No system notification is shown.
            case "BOOKING_ACCEPTED_BY_OTHER_DRIVER":
                EventBus.getDefault().post(new AllotmentCancelEvent("id goes here "));
                EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.BOOKINF_EXPIRE, "" + mNotificationType, "" + segmentType, "" + data));


                break;


            case "READY_FOR_PICKUP":
                zNotificationManager.SimplNotification("" + mTitle, "" + mMessage, mImage, pendingIntentmanager.getDriverModeTrackingScreen(data, segmentType), mNotificationType, segmentType);
                EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.READY_FOR_PICKUP, "" + mNotificationType, "" + segmentType, "" + data));

                break;
            // A null PendingIntent is passed, so this notification carries no screen to open.
            case "SHARE_VEHICLE_OTP":
                zNotificationManager.SimplNotification("" + mTitle, "" + mMessage, mImage, null, mNotificationType, segmentType);
                break;

            case "BOOKING_EXPIRED":
                zNotificationManager.SimplNotification("" + mTitle, "" + mMessage, mImage, pendingIntentmanager.getDriveModeSpecificScreen(data, segmentType), mNotificationType, segmentType);

                break;




            // "NA" from getBigImage becomes null so the big-picture notification is built without
            // an image. The stored notification count goes up by one after posting, for example
            // from 4 to 5.
            case "NOTIFICATION":
                String bigImage = getBigImage(data);
                bigImage = bigImage.equals("NA") ? null : bigImage;
                zNotificationManager.SimplBigNotification("" + mTitle, "" + mMessage, bigImage, pendingIntentmanager.getUrlLoadingScreen(data), mNotificationType, segmentType, mContext);
                int count = sessionManager.getNotificationCount();
                count++;
                sessionManager.setNotificationCount(count);
                break;
            default:
                zNotificationManager.SimplNotification("" + mTitle, "" + mMessage, "" + mImage, pendingIntentmanager.getTermsAndConditionScreen(), mNotificationType, segmentType);
                break;

        }
    }


    /**
     * Posts the dialog through a Handler made with the no-argument constructor. That Handler binds
     * to the calling thread's Looper, so this must be called on a thread that has one. The dialog
     * runs on that thread's next loop pass, not inline.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void openAdd(String data, String segmentType) {

        new Handler().post(new Runnable() {
            @Override
            public void run() {


                // The builder uses mContext, so the dialog can only be shown when that context can
                // host a window.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);

                // set title
                alertDialogBuilder.setTitle("Test Alert");

                // positive and negative buttons that do nothing
                alertDialogBuilder.setMessage("Test message goes here accordingly ");
                alertDialogBuilder.setPositiveButton(null, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

                // show() both creates and displays the dialog; no reference is kept, so nothing
                // here dismisses it.
                alertDialogBuilder.show();
            }
        });


    }


    /**
     * Parses data into ModelChatNotification and copies message, timestamp, username and sender
     * into a ChatEvent. Neither the parse result nor getChat() is checked for null. Each field is
     * joined with "", so a missing field reaches subscribers as the string "null".
     */
    private ChatEvent getChatEvent(String data) {
        ModelChatNotification modelChatNotification = MainApplication.getgson().fromJson("" + data, ModelChatNotification.class);
        return new ChatEvent(modelChatNotification.getChat().getMessage() + "", modelChatNotification.getChat().getTimestamp() + "", modelChatNotification.getChat().getUsername() + "", modelChatNotification.getChat().getSender() + "");
    }



    /**
     * Saves the file under a fixed name in the public Download folder, so each new download
     * replaces the previous one. A notification is posted before the request is queued, progress
     * updates replace it while bytes arrive, and a final or retry notification follows.
     */
    @SuppressLint("LongLogTag")
    private void dowloadAndInstallFile(String downloadableUrl) {
        String mFilePath = "" + Environment.getExternalStorageDirectory() + "/Download/";
        zNotificationManager.SimplNotification("New Update Found", "It seems developer has uploaded new debug version of this app, Downloading apk in background . . .", "https://i.postimg.cc/x80rd8bt/logo-2-28.png", null, "", "");

        // The download target is the folder string plus the file name, so mFilePath must end with
        // a slash, as it does here.
        ANRequest.DownloadBuilder mDownloadBuilder = new ANRequest.DownloadBuilder(downloadableUrl, mFilePath, "app-debug.apk");
        // The tag groups this request inside the networking library's queue; priority MEDIUM sets
        // its place among queued requests.
        mDownloadBuilder.mTag = "downloadTest";
        mDownloadBuilder.mPriority = Priority.MEDIUM;
        ANRequest downloadTask = new ANRequest(mDownloadBuilder);
        // Both listeners are assigned on the request object before it is added to the queue, so no
        // callback can be missed.
        downloadTask.mDownloadProgressListener = new DownloadProgressListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onProgress(long bytesDownloaded, long totalBytes) {
                // Long byte counts are cast to int for the progress bar; sizes above
                // Integer.MAX_VALUE (about 2 GB) would wrap to negative values.
                zNotificationManager.simpleProgressnotification(null, (int) totalBytes, (int) bytesDownloaded);
            }
        };
        downloadTask.mDownloadListener = new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                // The progress notification is removed by its fixed id before the result
                // notification is posted, so the two never show together.
                zNotificationManager.finishNotificaiton(ZNotificationManager.PROGRESS_ID);
                zNotificationManager.SimplNotification("Update Downloaded", "Apk Downloaded Successfully, please click over this notification to install the updated version of this application", "https://i.postimg.cc/x80rd8bt/logo-2-28.png",
                        pendingIntentmanager.getApkDownloaderScreen(downloadableUrl), "DOWNLOAD_APK", "MULTISERVICE");

            }

            @Override
            public void onError(ANError error) {
                zNotificationManager.finishNotificaiton(ZNotificationManager.PROGRESS_ID);
                // The retry and ignore actions are bare broadcast intents with no extras. Whatever
                // handles them does not get the download URL from these intents.
                PendingIntent retryIntent = PendingIntent.getBroadcast(mContext, 12345, new Intent().setAction("RETRY"), PendingIntent.FLAG_UPDATE_CURRENT);
                PendingIntent ignoreIntent = PendingIntent.getBroadcast(mContext, 12345, new Intent().setAction("IGNORE"), PendingIntent.FLAG_UPDATE_CURRENT);
                zNotificationManager.simpleRetryNotification("Error", "Error while downloading the update apk fle: " + error.getErrorDetail(), "https://i.postimg.cc/x80rd8bt/logo-2-28.png",
                        retryIntent, ignoreIntent);

            }


        };
        // The request goes straight into the library's queue singleton instead of through the
        // builder, which is why the listener fields were set by hand above.
        ANRequestQueue.getInstance().addRequest(downloadTask);

    }


    /**
     * Here data is the download URL. Without the storage write permission, only a notification is
     * shown, and tapping it opens the downloader screen with that URL. With the permission, the
     * download starts at once.
     */
    private void handleDownLoadApk(String data) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            zNotificationManager.SimplNotification("App Update Available", "Developer has updated new version of this app, please allow your storage permission in order to download app and install its newer version", "https://i.postimg.cc/x80rd8bt/logo-2-28.png", pendingIntentmanager.getApkDownloaderScreen(data), "", "");
        } else {
            dowloadAndInstallFile(data);
        }
    }




    /**
     * Sends a POST with the driver's bearer token and the current latitude, longitude and bearing
     * from j.e.a.a.b(), with status "2". Success and error run the same three steps, so the driver
     * is marked offline, notified and LocationService is stopped whatever the server replies.
     */
    private void offlineDriver(String mTitle, String mMessage, String mImage, String data, String mNotificationType, String segmentType) {
        String mBaseUrl = sessionManager.getBaseUrl() + EndPoints.LocationUpdater.second;

        ANRequest.PostRequestBuilder offlineBuilder = new ANRequest.PostRequestBuilder(mBaseUrl);
        // getDriverDetails().getData() is not null-checked, so calling this while logged out
        // throws before any request is queued.
        offlineBuilder.addHeaders("Authorization", "Bearer " + sessionManager.getDriverDetails().getData().getAccess_token());
        offlineBuilder.mBodyParameterMap.put("latitude", "" + j.e.a.a.b().getLatitude());
        offlineBuilder.mBodyParameterMap.put("longitude", "" + j.e.a.a.b().getLongitude());
        offlineBuilder.mBodyParameterMap.put("bearing", "" + j.e.a.a.b().getBearing());
        offlineBuilder.mBodyParameterMap.put("status", "2");
        ANRequest offlineRequest = new ANRequest(offlineBuilder);
        final StringRequestListener offlineListener = new StringRequestListener() {
            @Override
            public void onResponse(final String response) {
                // Marks the driver offline before the notification, so a screen opened from it
                // reads the offline state.
                sessionManager.setOnline(false);
                zNotificationManager.SimplNotification("" + mTitle, "" + mMessage, "" + mImage, pendingIntentmanager.getMainScreen(data), mNotificationType, segmentType);
                // Stops the location service after the notification, so location reporting ends
                // even if the server rejected the request.
                mContext.stopService(new Intent(mContext, LocationService.class));

            }

            @Override
            public void onError(ANError error) {
                sessionManager.setOnline(false);
                zNotificationManager.SimplNotification("" + mTitle, "" + mMessage, "" + mImage, pendingIntentmanager.getMainScreen(data), mNotificationType, segmentType);
                mContext.stopService(new Intent(mContext, LocationService.class));
            }
        };
        offlineRequest.mResponseType = 1;
        offlineRequest.mStringRequestListener = offlineListener;
        // The listener and response type are set before queuing, since the queue may dispatch the
        // request at once.
        ANRequestQueue.getInstance().addRequest(offlineRequest);


    }




    /**
     * Wakes the screen, dismisses the keyguard and starts AllotmentActivity with the payload as
     * SCRIPT and the order status as SEGMENT_SUB_GROUP. Both version branches carry out the same
     * steps in the same order.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void openAllotmentScreen(String scriptId, String segmentSlug, String orderStatus, String type) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

            PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP, "");
            // The timed acquire releases the wake lock by itself after 30000 ms, so no explicit
            // release is needed; the screen stays on about 30 seconds.
            wakeLock.acquire(30000);

            KeyguardManager keyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
            KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("keyguard");
            // Disabling the keyguard lets the allotment screen appear without the user unlocking
            // the phone first.
            keyguardLock.disableKeyguard();

            // NEW_TASK lets the activity start from a context that may not be an activity.
            // CLEAR_TOP and REORDER_TO_FRONT target an existing AllotmentActivity instead of
            // stacking a new one.
            mContext.startActivity(new Intent(mContext, AllotmentActivity.class)
                    .putExtra("SCRIPT", scriptId)
                    .putExtra("SEGMENT_SLUG", segmentSlug)
                    .putExtra("SEGMENT_SUB_GROUP", orderStatus)
                    .putExtra("type", "" + type)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));

        } else {
            PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP, "");
            wakeLock.acquire(30000);

            KeyguardManager keyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
            KeyguardManager.KeyguardLock keyguardLocks = keyguardManager.newKeyguardLock("keyguard");
            keyguardLocks.disableKeyguard();

            mContext.startActivity(new Intent(mContext, AllotmentActivity.class)
                    .putExtra("SCRIPT", scriptId)
                    .putExtra("SEGMENT_SLUG", segmentSlug)
                    .putExtra("SEGMENT_SUB_GROUP", orderStatus)
                    .putExtra("type", "" + type)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));


        }


    }

    /**
     * Follows the same wake, unlock and launch steps as openAllotmentScreen, with no version
     * check. It sends no SEGMENT_SUB_GROUP extra, so DeliveryAllotmentScreen gets no order status
     * from this intent.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void openDeliveryAllotmentScreen(String scriptId, String segmentSlug, String type) {


        PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP, "");
        wakeLock.acquire(30000);

        KeyguardManager keyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("keyguard");
        keyguardLock.disableKeyguard();


        mContext.startActivity(new Intent(mContext, DeliveryAllotmentScreen.class)
                .putExtra("SCRIPT", scriptId)
                .putExtra("SEGMENT_SLUG", segmentSlug)
                .putExtra("type", "" + type)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));


    }
}

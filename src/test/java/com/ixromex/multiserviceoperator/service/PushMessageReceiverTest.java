/*
 * Robolectric tests for push messages, sent through TestSupport.push with a type, a segment, a
 * data string and a further field that the booking tests see as the sub-group. Each test checks
 * what the app does in response: screens started directly, notifications posted with tap intents,
 * session flags, EventBus events and services started or stopped. Notifications are found by
 * title, and the titles checked are the type and data string joined by a colon, apart from the
 * APK-download titles. The test registers itself on EventBus for every Object, so events keeps all
 * posts in order. Components started here are kept in started and destroyed after each test.
 */
package com.ixromex.multiserviceoperator.service;

import static com.ixromex.multiserviceoperator.TestSupport.backend;
import static com.ixromex.multiserviceoperator.TestSupport.pointAtDeadServer;
import static com.ixromex.multiserviceoperator.TestSupport.push;
import static com.ixromex.multiserviceoperator.TestSupport.signIn;
import static com.ixromex.multiserviceoperator.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.ixromex.multiserviceoperator.activity.MainActivity;
import com.ixromex.multiserviceoperator.activity.allotment.AllotmentActivity;
import com.ixromex.multiserviceoperator.activity.allotment.DeliveryAllotmentScreen;
import com.ixromex.multiserviceoperator.activity.chat.ChatActivity;
import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity;
import com.ixromex.multiserviceoperator.activity.specifichistory.FoodGrocerySpecificHistoryActivity;
import com.ixromex.multiserviceoperator.activity.tracking.DriveModeTrackingActivity;
import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.common.LocationService;
import com.ixromex.multiserviceoperator.events.AllotmentCancelEvent;
import com.ixromex.multiserviceoperator.events.ChatEvent;
import com.ixromex.multiserviceoperator.events.NotificationEvent;
import com.ixromex.multiserviceoperator.events.TipAddedEvent;
import com.ixromex.multiserviceoperator.managers.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ComponentController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Push messages sent to the manifest receiver, through NotificationStatusManager. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SessionManager session = new SessionManager(app);
    /**
     * Every event posted while the test is registered, oldest first.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Activities and services built by the tests, destroyed in tearDown.
     */
    private final List<ComponentController<?, ?>> started = new ArrayList<>();

    /**
     * A parameter of type Object makes EventBus deliver every posted event to this method.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        signIn(app);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        for (ComponentController<?, ?> controller : started) controller.destroy();
    }

    private List<Notification> all() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private Notification posted(String title) {
        for (Notification n : all()) {
            // Concatenating with "" turns a missing title into the string "null" instead of
            // throwing.
            if (title.equals("" + n.extras.getCharSequence(Notification.EXTRA_TITLE))) return n;
        }
        return null;
    }

    private Intent tap(String title) {
        // Fails with a NullPointerException when no notification has that title.
        return shadowOf(posted(title).contentIntent).getSavedIntent();
    }

    /**
     * event(0) is the latest event, and event(1) the one before it.
     */
    private Object event(int back) {
        return events.get(events.size() - 1 - back);
    }

    /**
     * The screen and its SCRIPT extra are checked together. A null script asserts that the extra
     * is absent.
     */
    private static void assertScreen(Class<?> screen, String script, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(script, intent.getStringExtra("SCRIPT"));
    }

    private void assertNoProgressLeft() {
        for (Notification n : all()) {
            // FLAG_ONGOING_EVENT marks a notification as still in progress, so no notification may
            // keep it.
            assertEquals(0, n.flags & Notification.FLAG_ONGOING_EVENT);
        }
    }

    private ServiceController<FloatingViewService> runFloatingService() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, FloatingViewService.class);
        // FloatingViewService is listed as running in the ActivityManager, so code that checks for
        // it finds it.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(info));
        // Only create is run, which is enough to later check whether the service stopped itself.
        ServiceController<FloatingViewService> floating = Robolectric.buildService(FloatingViewService.class).create();
        started.add(floating);
        return floating;
    }

    @Test
    public void logoutAndRejectionSignTheDriverOut() {
        ServiceController<FloatingViewService> floating = runFloatingService();
        String baseUrl = session.getBaseUrl();
        // Logout clears the login and online state but keeps the base URL. It also stops the
        // floating service and posts a LOGOUT event.
        push(app, "LOGOUT", "TAXI", "", "");
        assertScreen(MainActivity.class, null, tap("LOGOUT:"));
        assertFalse(session.isLoggedIn());
        assertFalse(session.isOnline());
        assertEquals(baseUrl, session.getBaseUrl());
        assertTrue(shadowOf(floating.get()).isStoppedBySelf());
        assertEquals("LOGOUT", ((NotificationEvent) event(0)).kind);

        // Signed in again so that the rejection has a session to end.
        signIn(app);
        push(app, "DRIVER_REJECTED", "TAXI", "", "");
        assertScreen(MainActivity.class, null, tap("DRIVER_REJECTED:"));
        assertFalse(session.isLoggedIn());
        assertFalse(session.isOnline());
    }

    @Test
    public void bookingPushesOpenTheAllotmentScreenTheirBranchNames() {
        // Here the booking screen is started directly, with the booking id in SCRIPT, the segment
        // and sub-group, and type instant.
        push(app, "NEW_BOOKING", "TAXI", "101", "3");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertScreen(AllotmentActivity.class, "101", started);
        assertEquals("TAXI", started.getStringExtra("SEGMENT_SLUG"));
        assertEquals("3", started.getStringExtra("SEGMENT_SUB_GROUP"));
        assertEquals("instant", started.getStringExtra("type"));
        // Null here means the push started exactly one screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        // An upcoming delivery booking starts the delivery screen with type later, and also posts
        // a notification that opens it.
        push(app, "UPCOMING_BOOKING", "DELIVERY", "201", "4");
        started = shadowOf(app).getNextStartedActivity();
        assertScreen(DeliveryAllotmentScreen.class, "201", started);
        assertEquals("later", started.getStringExtra("type"));
        assertScreen(DeliveryAllotmentScreen.class, "201", tap("UPCOMING_BOOKING:201"));
        assertNull(shadowOf(app).getNextStartedActivity());

        push(app, "NEW_ORDER", "FOOD", "202", "2");
        assertScreen(AllotmentActivity.class, "202", shadowOf(app).getNextStartedActivity());

        // This segment starts no screen. It posts a NotificationEvent with the segment name as its
        // kind, and a notification that opens the booking screen.
        push(app, "NEW_ORDER", "HANDYMAN", "203", "5");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("HANDYMAN", ((NotificationEvent) event(0)).kind);
        assertScreen(AllotmentActivity.class, "203", tap("NEW_ORDER:203"));

        // The second taxi booking starts no screen, while the notification for 101 still carries
        // id 101 and type instant.
        push(app, "NEW_BOOKING", "TAXI", "104", "2");
        assertNull(shadowOf(app).getNextStartedActivity());
        // each notification keeps its own intent
        assertScreen(AllotmentActivity.class, "101", tap("NEW_BOOKING:101"));
        assertEquals("instant", tap("NEW_BOOKING:101").getStringExtra("type"));
    }

    @Test
    public void eachNotificationOpensTheScreenOfItsBranch() {
        push(app, "CARD_ADDED", "", "", "");
        push(app, "DOCUMENT_EXPIRED", "", "doc-21", "");
        push(app, "DROP_CHANGED", "TAXI", "101", "");
        push(app, "UPCOMING_RIDE", "FOOD", "201", "");
        push(app, "REASSIGNED_ONGOING_ORDER", "FOOD", "202", "");
        push(app, "ONLINE_PAYMENT_RECEIVED", "TAXI", "102", "");
        // The terms link is served by the test backend. The notification opens it with a VIEW
        // intent and the link as data.
        String terms = backend().baseUrl() + "pay/terms";
        push(app, "TERMS_AND_CONDITIONS", "", terms, "");
        // Each type's notification opens its own screen, with the data string in the matching
        // extra.
        assertEquals(WalletActivity.class.getName(), tap("CARD_ADDED:").getComponent().getClassName());
        assertEquals("doc-21", tap("DOCUMENT_EXPIRED:doc-21").getStringExtra("data"));
        assertScreen(TaxiTrackingActivity.class, "101", tap("DROP_CHANGED:101"));
        assertScreen(FoodGrocerySpecificHistoryActivity.class, "201", tap("UPCOMING_RIDE:201"));
        assertScreen(DriveModeTrackingActivity.class, "202", tap("REASSIGNED_ONGOING_ORDER:202"));
        assertScreen(TaxiFinalActivity.class, "102", tap("ONLINE_PAYMENT_RECEIVED:102"));
        assertEquals(Intent.ACTION_VIEW, tap("TERMS_AND_CONDITIONS:" + terms).getAction());
        assertEquals(terms, tap("TERMS_AND_CONDITIONS:" + terms).getDataString());
    }

    @Test
    public void eventsReachTheTrackingScreenAndOtherSubscribers() {
        // The tracking screen is opened on booking 101 and waits for its first info request, so it
        // is loaded before the cancel arrives.
        ActivityController<TaxiTrackingActivity> tracking = Robolectric.buildActivity(TaxiTrackingActivity.class,
                new Intent(app, TaxiTrackingActivity.class).putExtra("SCRIPT", "101")).setup();
        started.add(tracking);
        waitFor(() -> backend().requestCount("api/driver/booking/info") > 0);
        ServiceController<FloatingViewService> floating = runFloatingService();
        // Cancelling the tracked booking stops the floating service and shows a dialog on the
        // tracking screen.
        push(app, "CANCEL_BOOKING", "TAXI", "101", "");
        assertTrue(shadowOf(floating.get()).isStoppedBySelf());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work queued by the positive-button click, after which the tracking
        // screen is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tracking.get().isFinishing());

        push(app, "TIP_ADDED", "TAXI", "101", "");
        push(app, "BOOKING_ACCEPTED_BY_OTHER_DRIVER", "TAXI", "105", "");
        // Two pushes give three events in this order: TipAddedEvent, then AllotmentCancelEvent and
        // the BOOKINF_EXPIRE NotificationEvent.
        assertTrue(event(2) instanceof TipAddedEvent);
        assertTrue(event(1) instanceof AllotmentCancelEvent);
        assertEquals("BOOKINF_EXPIRE", ((NotificationEvent) event(0)).kind);
        // A tip raises an event but posts no notification.
        assertNull(posted("TIP_ADDED:101"));
    }

    @Test
    public void chatAndNotificationPushesCountUp() {
        // Starting from 2, one chat push must give 3.
        session.setChatCount(2);
        String chat = "{\"chat\":{\"message\":\"On my way\",\"timestamp\":\"1700000000\",\"username\":\"Ann\",\"sender\":\"USER\"}}";
        // The chat JSON is the data string. Its message and username reach the ChatEvent, and the
        // notification passes the whole JSON to ChatActivity in data.
        push(app, "CHAT", "TAXI", chat, "");
        assertEquals(3, session.getChatCount());
        ChatEvent event = (ChatEvent) event(0);
        assertEquals("On my way", event.message);
        assertEquals("Ann", event.username);
        assertEquals(ChatActivity.class.getName(), tap("CHAT:" + chat).getComponent().getClassName());
        assertEquals(chat, tap("CHAT:" + chat).getStringExtra("data"));

        // Read first, so the assertion does not depend on the starting count.
        int notifications = session.getNotificationCount();
        push(app, "NOTIFICATION", "", "{\"image\":\"NA\"}", "");
        assertEquals(notifications + 1, session.getNotificationCount());
        assertNotNull(posted("NOTIFICATION:{\"image\":\"NA\"}"));
    }

    @Test
    public void offlinePushWhoseRequestFailsStillTakesTheDriverOfflineWithOneNotice() {
        // A location is set so the offline flow has one to use. The same value is reset before the
        // assertions that follow.
        j.e.a.a.setLastLocation(new Location(LocationManager.GPS_PROVIDER));
        pointAtDeadServer(app);
        push(app, "ONLINE_OFFLINE", "", "", "");
        waitFor(() -> !session.isOnline());
        j.e.a.a.setLastLocation(null);
        // Going offline stops LocationService even though the request to the server failed.
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Exactly one notification, so the failed request adds no second notice.
        assertEquals(1, all().size());
    }

    @Test
    public void apkDownloadAsksForStorageThenDownloadsAndOffersInstall() {
        // Both the file and its URL come from the test backend.
        String url = backend().baseUrl() + "files/app-debug.apk";
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/app-debug.apk");
        // Without storage permission nothing is downloaded. The notification only opens the URL.
        push(app, "DOWNLOAD_APK", "", url, "");
        assertEquals(url, tap("App Update Available").getDataString());
        assertFalse(apk.exists());

        // With permission granted, the same push starts a download into the Download folder.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        push(app, "DOWNLOAD_APK", "", url, "");
        assertNotNull(posted("New Update Found"));
        // The download runs asynchronously, so the test polls until the finished notification is
        // posted.
        waitFor(() -> posted("Update Downloaded") != null);
        assertTrue(apk.length() > 0);
        assertEquals(url, tap("Update Downloaded").getDataString());
        // The progress notification must no longer be ongoing once the download is done.
        assertNoProgressLeft();
    }

    @Test
    public void failedApkDownloadOffersRetryOrIgnore() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The file does not exist on the backend, so the download fails.
        push(app, "DOWNLOAD_APK", "", backend().baseUrl() + "files/missing.apk", "");
        waitFor(() -> posted("Error") != null);
        Notification.Action[] actions = posted("Error").actions;
        // The error notification's first action carries RETRY and its second IGNORE.
        assertEquals("RETRY", shadowOf(actions[0].actionIntent).getSavedIntent().getAction());
        assertEquals("IGNORE", shadowOf(actions[1].actionIntent).getSavedIntent().getAction());
        assertNoProgressLeft();
    }

    @Test
    public void testAlertAndUnknownTypePostTheirDefaults() {
        // An ADD push shows an AlertDialog rather than a notification.
        push(app, "ADD", "", "", "");
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert instanceof AlertDialog && alert.isShowing());

        push(app, "SOMETHING_NEW", "", "", "");
        // An unknown type falls back to a notification that opens the terms page under the
        // session's base URL.
        assertEquals(session.getBaseUrl() + "terms", tap("SOMETHING_NEW:").getDataString());
    }
}

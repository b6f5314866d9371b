/*
 * Takes TaxiTrackingActivity through ride steps on the test backend: bookings 101, 102 and 103
 * load, and 999 is refused. start builds a screen and keeps its controller in opened so tearDown
 * can destroy it, and open also waits until the ride info has loaded. A step is taken by setting
 * the slider to its maximum and calling onStopTrackingTouch. The test then waits for the screen's
 * booking status and checks that the backend holds the same status. Dialogs are found by fragment
 * tag or, for plain alerts, through ShadowDialog, and camera results are fed back through the
 * shadow activity.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import static com.ixromex.multiserviceoperator.TestSupport.backend;
import static com.ixromex.multiserviceoperator.TestSupport.pointAtDeadServer;
import static com.ixromex.multiserviceoperator.TestSupport.signIn;
import static com.ixromex.multiserviceoperator.TestSupport.useBackend;
import static com.ixromex.multiserviceoperator.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity;
import com.ixromex.multiserviceoperator.activity.telvarel.TelvaRelViewerActivity;
import com.ixromex.multiserviceoperator.dialogs.DeliveryPackageInfoDialog;
import com.ixromex.multiserviceoperator.dialogs.SetAmountDialouge;
import com.ixromex.multiserviceoperator.events.NotificationEvent;
import com.ixromex.multiserviceoperator.managers.ZNotificationManager;
import com.ixromex.multiserviceoperator.utils.PermissionManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A taxi ride taken through its steps on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TaxiTrackingActivityTest {
    /**
     * Field initialisers run once for each test instance, so this is the same Application that
     * backend() resets against.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller built by start, in order. start returns the activity of the last one, and
     * tearDown destroys all of them.
     */
    private final List<ActivityController<TaxiTrackingActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        signIn(app);
    }

    /** Unregisters the screens from EventBus. */
    @After
    public void tearDown() {
        // Screens that have already finished themselves are destroyed as well.
        for (ActivityController<TaxiTrackingActivity> controller : opened) controller.destroy();
    }

    /**
     * setup() runs create, start and resume, with the booking id passed as SCRIPT. Nothing is
     * awaited, so the ride info may not be loaded yet when this returns.
     */
    private TaxiTrackingActivity start(String bookingId) {
        opened.add(Robolectric.buildActivity(TaxiTrackingActivity.class,
                new Intent(app, TaxiTrackingActivity.class).putExtra("SCRIPT", bookingId)).setup());
        return opened.get(opened.size() - 1).get();
    }

    /**
     * rideInfo turns non-null once the booking has loaded. Tests that read its status use this
     * method instead of start.
     */
    private TaxiTrackingActivity open(String bookingId) {
        TaxiTrackingActivity activity = start(bookingId);
        waitFor(() -> activity.rideInfo != null);
        return activity;
    }

    /**
     * Acts as a full slide with no touch events: the progress is set to the maximum, then the
     * stop-tracking callback the screen reacts to is called.
     */
    private static void slide(TaxiTrackingActivity activity) {
        activity.apporioTaxiSlidingButton.setProgress(activity.apporioTaxiSlidingButton.getMax());
        activity.apporioTaxiSlidingButton.onStopTrackingTouch(activity.apporioTaxiSlidingButton);
    }

    /**
     * The screen's status is awaited first and the backend's status is then asserted, so a step
     * counts only when both show the same value.
     */
    private static void slideTo(TaxiTrackingActivity activity, String status) {
        slide(activity);
        waitFor(() -> status.equals(activity.rideInfo.getBooking_status()));
        assertEquals(status, backend().bookingStatus(activity.bookingId));
    }

    /**
     * Only the fragment's presence is awaited. The cast is unchecked, so a caller whose declared
     * type differs from the fragment's class gets a ClassCastException at the assignment.
     */
    private static <T extends DialogFragment> T dialog(TaxiTrackingActivity activity, String tag) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void clickOk() {
        // The dialog must be both the latest AlertDialog and still showing. After the positive
        // click, the looper is idled so that whatever the button posted runs before the caller
        // asserts.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The camera started for result answers with a small bitmap. */
    private void takePicture(Activity activity) {
        // Takes the most recent start-for-result entry and requires it to be an image capture
        // request.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        // Answers with RESULT_OK and a 4 × 4 ARGB_8888 bitmap under the data extra.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Four slides take booking 101 through ARRIVED, STARTED, ENDED and COMPLETED. The OK on the
     * completion alert opens TaxiFinalActivity for 101 and finishes the tracking screen.
     */
    @Test
    public void slidingTakesTheRideToTheFinalScreen() {
        TaxiTrackingActivity activity = open("101");
        slideTo(activity, "ARRIVED");
        slideTo(activity, "STARTED");
        slideTo(activity, "ENDED");
        slideTo(activity, "COMPLETED");
        dialog(activity, "ALERT").requireDialog().findViewById(R.id.alert_ok).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaxiFinalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("SCRIPT"));
        assertTrue(activity.isFinishing());
        // A finished ride takes no further step; OK closes the screen
        TaxiTrackingActivity done = open("101");
        slide(done);
        clickOk();
        assertTrue(done.isFinishing());
        // A count of 1 shows that the slide on the reopened, finished ride sent no second complete
        // request.
        assertEquals(1, backend().requestCount("api/driver/booking/complete"));
    }

    @Test
    public void anUnknownRideIsRefusedAndOkClosesTheScreen() {
        // start is used instead of open because the info for 999 never loads; only the alert and
        // its OK are awaited.
        TaxiTrackingActivity activity = start("999");
        clickOk();
        assertTrue(activity.isFinishing());
    }

    /**
     * Both screens load booking 101 while it is ACCEPTED. Only the first is then moved to ARRIVED,
     * so the stale screen's step no longer matches the backend.
     */
    @Test
    public void aRefusedStepResetsTheSlider() {
        TaxiTrackingActivity first = open("101");
        TaxiTrackingActivity stale = open("101");
        slideTo(first, "ARRIVED");
        // The second screen still shows ACCEPTED: its arrive is refused
        slide(stale);
        clickOk();
        // After OK, the refused slide leaves the slider at 0 and the screen stays open.
        assertEquals(0, stale.apporioTaxiSlidingButton.getProgress());
        assertFalse(stale.isFinishing());
    }

    /**
     * Booking 102 asks for hours at the end step through the SET_HOURS dialog. From "1 hour",
     * minus keeps the value at 1, so 1 is the floor. Plus, plus, minus then goes 1 → 2 → 3 → 2,
     * and OK sends hours 2 with the end request.
     */
    @Test
    public void anHourlyRideEndsWithTheHoursSet() {
        TaxiTrackingActivity activity = open("102");
        slideTo(activity, "ARRIVED");
        slideTo(activity, "STARTED");
        slide(activity);
        SetAmountDialouge hours = dialog(activity, "SET_HOURS");
        View minus = hours.requireDialog().findViewById(R.id.hour_minus);
        View plus = hours.requireDialog().findViewById(R.id.hour_plus);
        hours.hour_edt.setText("1 hour");
        minus.performClick();
        assertEquals("1 hour", hours.hour_edt.getText().toString());
        plus.performClick();
        plus.performClick();
        minus.performClick();
        hours.requireDialog().findViewById(R.id.hour_ok).performClick();
        waitFor(() -> "ENDED".equals(activity.rideInfo.getBooking_status()));
        assertEquals("2", backend().lastParams("api/driver/booking/end").get("hours"));
    }

    /**
     * Booking 103 asks for a meter photo at the end step. The captured bitmap is uploaded once,
     * and the end request carries the uploaded file link as meter_image.
     */
    @Test
    public void aMeterImageRideEndsWithTheUploadedPhoto() {
        TaxiTrackingActivity activity = open("103");
        slideTo(activity, "ARRIVED");
        slideTo(activity, "STARTED");
        slide(activity);
        DialogFragment meter = dialog(activity, "METER_IMAGE");
        // Without the permission the button asks for it
        meter.requireDialog().findViewById(R.id.camera_button).performClick();
        // Consuming this permission request entry means takePicture below sees the capture intent
        // started by the second tap.
        assertEquals(PermissionManager.CAMERA_REQUEST, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        meter.requireDialog().findViewById(R.id.camera_button).performClick();
        takePicture(activity);
        waitFor(() -> "ENDED".equals(activity.rideInfo.getBooking_status()));
        assertEquals(1, backend().requestCount("api/driver/booking/meter-image"));
        assertTrue(backend().lastParams("api/driver/booking/end").get("meter_image").contains("files/meter-103"));
    }

    /**
     * While the server cannot be reached, the slide fails and the backend keeps ACCEPTED. Retry
     * after the URL is restored sends the same arrive step, ending in ARRIVED.
     */
    @Test
    public void retryAfterANetworkFailureResendsTheCurrentStep() {
        TaxiTrackingActivity activity = open("101");
        pointAtDeadServer(app);
        slide(activity);
        DialogFragment noInternet = dialog(activity, "NO_INTERNET");
        assertEquals("ACCEPTED", backend().bookingStatus("101"));
        useBackend(app);
        noInternet.requireDialog().findViewById(R.id.retry_button).performClick();
        waitFor(() -> "ARRIVED".equals(activity.rideInfo.getBooking_status()));
    }

    /**
     * Cancel offers its reasons as a list AlertDialog. Position 1 sends cancel_reason_id 2, the
     * backend marks 101 CANCELLED, and the next alert's OK finishes the screen.
     */
    @Test
    public void cancellingWithAReasonFinishesTheScreen() {
        TaxiTrackingActivity activity = open("101");
        activity.findViewById(R.id.cancel_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = reasons.getListView();
        // performItemClick needs a view for the position, so the adapter's own view for position 1
        // is passed along with id 1.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // Waiting for a different latest dialog makes clickOk act on the confirmation and not on
        // the reasons list.
        waitFor(() -> ShadowDialog.getLatestDialog() != reasons);
        assertEquals("CANCELLED", backend().bookingStatus("101"));
        assertEquals("2", backend().lastParams("api/driver/booking/cancel").get("cancel_reason_id"));
        clickOk();
        assertTrue(activity.isFinishing());
    }

    /**
     * The PACKAGE_INFO dialog shows the booking's package photo, uploads a captured photo, and
     * hands its link to the screen when closed.
     */
    @Test
    public void thePackageDialogHandsBackTheUploadedPhoto() {
        TaxiTrackingActivity activity = open("101");
        activity.findViewById(R.id.package_button).performClick();
        DeliveryPackageInfoDialog dialog = dialog(activity, "PACKAGE_INFO");
        ViewGroup packageImages = dialog.requireDialog().findViewById(R.id.package_images);
        assertEquals(1, packageImages.getChildCount());
        packageImages.getChildAt(0).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("PHOTO_LINK").endsWith("files/package-101.png"));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        dialog.requireDialog().findViewById(R.id.take_photo_button).performClick();
        takePicture(activity);
        waitFor(() -> dialog.uploadedImages.getChildCount() == 1);
        // Concatenating with an empty string turns the first element into its String form,
        // whatever its declared type.
        String link = "" + dialog.product_loaded_images.get(0);
        assertTrue(link.startsWith(backend().baseUrl() + "files/package-101"));

        // The new thumbnail opens the viewer on its photo, with the same transition name
        View thumbnail = dialog.uploadedImages.getChildAt(0);
        thumbnail.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(link, viewer.getStringExtra("PHOTO_LINK"));
        TelvaRelViewerActivity photo = Robolectric.buildActivity(TelvaRelViewerActivity.class, viewer).setup().get();
        assertEquals(ViewCompat.getTransitionName(thumbnail), ViewCompat.getTransitionName(photo.findViewById(R.id.photo_view)));

        dialog.requireDialog().findViewById(R.id.close_button).performClick();
        // The link reaches images_uploaded_by_driver only after close, and the wait covers the
        // work queued by the close.
        waitFor(() -> activity.images_uploaded_by_driver.contains(link));

        // Reopened with the photo; an upload answered after closing is kept
        activity.findViewById(R.id.package_button).performClick();
        DeliveryPackageInfoDialog again = dialog(activity, "PACKAGE_INFO");
        again.uploadedImages.getChildAt(0).performClick();
        assertEquals(link, shadowOf(activity).getNextStartedActivity().getStringExtra("PHOTO_LINK"));
        again.requireDialog().findViewById(R.id.take_photo_button).performClick();
        takePicture(activity);
        again.requireDialog().findViewById(R.id.close_button).performClick();
        // Runs the pending dismissal now, so the dialog is gone before the second upload is
        // answered. The list still grows to two links.
        activity.getSupportFragmentManager().executePendingTransactions();
        waitFor(() -> activity.images_uploaded_by_driver.size() == 2);
    }

    /**
     * Events are posted straight to the default EventBus. A CANCEL_BOOKING for 102 leaves the
     * screen for 101 without any dialog. A DROP_CHANGED for 101 makes it fetch the booking info
     * exactly once more than the count taken after opening.
     */
    @Test
    public void pushEventsOfThisRideOnly() {
        open("101");
        int infos = backend().requestCount("api/driver/booking/info");
        EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.CANCEL_BOOKING, "CANCEL_BOOKING", "TAXI", "102"));
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowDialog keeps the latest dialog shown in this test, so null means no dialog has
        // appeared since the screen opened.
        assertNull(ShadowDialog.getLatestDialog());
        EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.DROP_CHANGED, "DROP_CHANGED", "TAXI", "101"));
        waitFor(() -> backend().requestCount("api/driver/booking/info") == infos + 1);
    }
}

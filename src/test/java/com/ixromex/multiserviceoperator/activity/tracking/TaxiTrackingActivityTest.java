package com.ixromex.multiserviceoperator.activity.tracking;

import static com.ixromex.multiserviceoperator.TestSupport.backend;
import static com.ixromex.multiserviceoperator.TestSupport.pointAtDeadServer;
import static com.ixromex.multiserviceoperator.TestSupport.signIn;
import static com.ixromex.multiserviceoperator.TestSupport.useBackend;
import static com.ixromex.multiserviceoperator.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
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
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<TaxiTrackingActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        signIn(app);
    }

    /** Unregisters the screens from EventBus, which outlives the test. */
    @After
    public void tearDown() {
        for (ActivityController<TaxiTrackingActivity> controller : opened) controller.destroy();
    }

    private TaxiTrackingActivity open(String bookingId) {
        opened.add(Robolectric.buildActivity(TaxiTrackingActivity.class,
                new Intent(app, TaxiTrackingActivity.class).putExtra("SCRIPT", bookingId)).setup());
        TaxiTrackingActivity activity = opened.get(opened.size() - 1).get();
        waitFor(() -> activity.rideInfo != null);
        return activity;
    }

    private static void slide(TaxiTrackingActivity activity) {
        activity.apporioTaxiSlidingButton.setProgress(activity.apporioTaxiSlidingButton.getMax());
        activity.apporioTaxiSlidingButton.onStopTrackingTouch(activity.apporioTaxiSlidingButton);
    }

    private static void slideTo(TaxiTrackingActivity activity, String status) {
        slide(activity);
        waitFor(() -> status.equals(activity.rideInfo.getBooking_status()));
        assertEquals(status, backend().bookingStatus(activity.bookingId));
    }

    private static <T extends DialogFragment> T dialog(TaxiTrackingActivity activity, String tag) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void clickOk(Dialog dialog) {
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes a camera picture: the next activity started for result gets a small bitmap back. */
    private void takePicture(Activity activity) {
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void slidingTakesTheRideToTheFinalScreen() {
        TaxiTrackingActivity activity = open("101");
        slideTo(activity, "ARRIVED");
        slideTo(activity, "STARTED");
        slideTo(activity, "ENDED");
        slideTo(activity, "COMPLETED");
        // A finished ride takes no further step
        slide(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(1, backend().requestCount("api/driver/booking/complete"));
        DialogFragment alert = dialog(activity, "ALERT");
        alert.requireDialog().findViewById(R.id.alert_ok).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaxiFinalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("SCRIPT"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedStepResetsTheSlider() {
        TaxiTrackingActivity first = open("101");
        TaxiTrackingActivity stale = open("101");
        slideTo(first, "ARRIVED");
        // The second screen still shows ACCEPTED: its arrive is refused
        slide(stale);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickOk(ShadowDialog.getLatestDialog());
        assertEquals(0, stale.apporioTaxiSlidingButton.getProgress());
        assertFalse(stale.isFinishing());
        assertEquals("ARRIVED", backend().bookingStatus("101"));
    }

    @Test
    public void anHourlyRideEndsWithTheHoursSet() {
        TaxiTrackingActivity activity = open("102");
        slideTo(activity, "ARRIVED");
        slideTo(activity, "STARTED");
        slide(activity);
        SetAmountDialouge hours = dialog(activity, "SET_HOURS");
        hours.requireDialog().findViewById(R.id.hour_plus).performClick();
        hours.requireDialog().findViewById(R.id.hour_ok).performClick();
        waitFor(() -> "ENDED".equals(activity.rideInfo.getBooking_status()));
        assertEquals("2", backend().lastParams("api/driver/booking/end").get("hours"));
    }

    @Test
    public void aMeterImageRideEndsWithTheUploadedPhoto() {
        TaxiTrackingActivity activity = open("103");
        slideTo(activity, "ARRIVED");
        slideTo(activity, "STARTED");
        slide(activity);
        DialogFragment meter = dialog(activity, "METER_IMAGE");
        // Without the permission the camera button asks for it and starts no camera
        meter.requireDialog().findViewById(R.id.camera_button).performClick();
        assertEquals(PermissionManager.CAMERA_REQUEST, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        meter.requireDialog().findViewById(R.id.camera_button).performClick();
        takePicture(activity);
        waitFor(() -> "ENDED".equals(activity.rideInfo.getBooking_status()));
        assertEquals(1, backend().requestCount("api/driver/booking/meter-image"));
        assertTrue(backend().lastParams("api/driver/booking/end").get("meter_image").contains("files/meter-103"));
    }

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

    @Test
    public void cancellingWithAReasonFinishesTheScreen() {
        TaxiTrackingActivity activity = open("101");
        activity.findViewById(R.id.cancel_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = reasons.getListView();
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        waitFor(() -> ShadowDialog.getLatestDialog() != reasons);
        assertEquals("CANCELLED", backend().bookingStatus("101"));
        assertEquals("2", backend().lastParams("api/driver/booking/cancel").get("cancel_reason_id"));
        clickOk(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePackageDialogHandsBackTheUploadedPhoto() {
        TaxiTrackingActivity activity = open("101");
        activity.findViewById(R.id.package_button).performClick();
        DeliveryPackageInfoDialog dialog = dialog(activity, "PACKAGE_INFO");
        assertEquals(1, ((ViewGroup) dialog.requireDialog().findViewById(R.id.package_images)).getChildCount());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        dialog.requireDialog().findViewById(R.id.take_photo_button).performClick();
        takePicture(activity);
        waitFor(() -> dialog.uploadedImages.getChildCount() == 1);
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
        waitFor(() -> activity.images_uploaded_by_driver.contains(link));
    }

    @Test
    public void pushEventsOfThisRideOnly() {
        TaxiTrackingActivity activity = open("101");
        int infos = backend().requestCount("api/driver/booking/info");
        EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.CANCEL_BOOKING, "CANCEL_BOOKING", "TAXI", "102"));
        waitFor(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
        EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.DROP_CHANGED, "DROP_CHANGED", "TAXI", "101"));
        waitFor(() -> backend().requestCount("api/driver/booking/info") == infos + 1);
        EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.CANCEL_BOOKING, "CANCEL_BOOKING", "TAXI", "101"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        clickOk(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hourButtonsStepByOneAndStopAtOne() {
        TaxiFinalActivity host = Robolectric.buildActivity(TaxiFinalActivity.class).setup().get();
        SetAmountDialouge dialog = new SetAmountDialouge(hours -> { });
        dialog.show(host.getSupportFragmentManager(), "SET_HOURS");
        waitFor(() -> dialog.hour_edt != null);
        View minus = dialog.requireDialog().findViewById(R.id.hour_minus);
        View plus = dialog.requireDialog().findViewById(R.id.hour_plus);
        assertEquals("1 hour", dialog.hour_edt.getText().toString());
        minus.performClick();
        assertEquals("1 hour", dialog.hour_edt.getText().toString());
        plus.performClick();
        plus.performClick();
        minus.performClick();
        assertEquals("2 hour", dialog.hour_edt.getText().toString());
        dialog.hour_edt.setText("two hour");
        assertThrows(NumberFormatException.class, plus::performClick);
        assertThrows(NumberFormatException.class, minus::performClick);
    }
}

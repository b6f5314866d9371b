/*
 * Runs three screens against the test backend after a demo sign-in: drive-mode tracking, the food
 * and grocery order screen, and the work photos screen. Most tests aim the session at an
 * unreachable address before an action so that the screen shows its NO_INTERNET dialog. They then
 * aim it back at the backend, press retry, and check through the server's request log that the
 * retried request arrived with the right parameters. dialogView and retryOnBackend carry that
 * flow. waitFor idles the main looper so that network callbacks and fragment transactions get to
 * run.
 */
package com.ixromex.multiserviceoperator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.TestSupport;
import com.ixromex.multiserviceoperator.activity.specifichistory.FoodGrocerySpecificHistoryActivity;
import com.ixromex.multiserviceoperator.activity.telvarel.TelvaRelViewerActivity;
import com.ixromex.multiserviceoperator.activity.telvarel.WorkPhotosActivity;
import com.ixromex.multiserviceoperator.activity.tracking.DriveModeTrackingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Drive-mode tracking, the food/grocery order screen and the work photos, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DriveScreensTest {
    private Context context;

    /**
     * Each test starts signed in, with the backend state reset by the first backend() call made
     * for this test's Application.
     */
    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        TestSupport.signIn(context);
    }

    /**
     * The order id goes in as SCRIPT and the segment slug as SEGMENT_SLUG. The resumed activity is
     * returned without waiting for anything to load.
     */
    private <T extends BaseActivity> T open(Class<T> screen, String orderId, String slug) {
        Intent intent = new Intent(context, screen).putExtra("SCRIPT", orderId).putExtra("SEGMENT_SLUG", slug);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the dialog fragment under the tag, then returns its view. */
    private static android.view.View dialogView(BaseActivity activity, String tag) {
        // Both the fragment and its view are required, so the getView() call after the wait cannot
        // return null.
        TestSupport.waitFor(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The screen was opened while the server could not be reached: retry once it can. */
    private static void retryOnBackend(BaseActivity activity, Context context) {
        // The dialog is waited for while the session still points at the dead address, so the
        // failure it reports has already happened.
        android.view.View dialog = dialogView(activity, "NO_INTERNET");
        // The base URL is restored before retry is pressed, so the retried request reaches the
        // running backend.
        TestSupport.useBackend(context);
        dialog.findViewById(R.id.retry_button).performClick();
    }

    /**
     * The same button toggles the drawer: the first press opens the start drawer and the second
     * closes it.
     */
    @Test
    public void drawerButtonOpensAndClosesTheDrawer() {
        DriveModeTrackingActivity activity = open(DriveModeTrackingActivity.class, "201", "FOOD");
        activity.findViewById(R.id.drawer_button).performClick();
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        activity.findViewById(R.id.drawer_button).performClick();
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    /**
     * The dead address is set only after the screen has opened, so only the cancel tap fails.
     * After retry, the reasons for the DELIVERY segment fill the list with three views.
     */
    @Test
    public void cancelReasonsOfTheSegmentAreListedAfterRetry() {
        DriveModeTrackingActivity activity = open(DriveModeTrackingActivity.class, "201", "DELIVERY");
        TestSupport.pointAtDeadServer(context);
        activity.findViewById(R.id.cancel_order_button).performClick();
        retryOnBackend(activity, context);
        TestSupport.waitFor(() -> activity.cancelReasonsList.getChildCount() == 3);
        // lastParams shows that the retried request carried the slug the screen was opened with.
        assertEquals("DELIVERY", TestSupport.backend().lastParams("api/driver/cancel-reasons").get("segment_slug"));
        assertEquals("Vehicle problem", ((TextView) activity.cancelReasonsList.getChildAt(1)).getText().toString());
    }

    /**
     * After the retried accept, the status text must read PARTIAL_ACCEPTED and the server must
     * have seen exactly one order detail request.
     */
    @Test
    public void partialAcceptIsRetriedThenTheOrderIsReloaded() {
        FoodGrocerySpecificHistoryActivity activity = open(FoodGrocerySpecificHistoryActivity.class, "201", "FOOD");
        TestSupport.pointAtDeadServer(context);
        activity.findViewById(R.id.partial_accept_button).performClick();
        retryOnBackend(activity, context);
        TestSupport.waitFor(() -> activity.orderStatusText.getText().toString().equals("Status: PARTIAL_ACCEPTED"));
        assertEquals("201", TestSupport.backend().lastParams("api/driver/order/partial-accept").get("order_id"));
        assertEquals(1, TestSupport.backend().requestCount("api/driver/order/detail"));
        assertTrue(activity.orderItemsText.getText().toString().contains("Vegetable soup x 2"));
    }

    /**
     * The accept itself reaches the server here. The loop polls at most 1000 × 10 ms on the test
     * thread, without idling the looper, until the server has counted it. The dead address then
     * makes the follow-up fail, and retry resends the accept, which is why the count is 2.
     */
    @Test
    public void failedReloadIsRetriedThroughThePartialAcceptAndShowsTheOrder() throws InterruptedException {
        FoodGrocerySpecificHistoryActivity activity = open(FoodGrocerySpecificHistoryActivity.class, "201", "FOOD");
        activity.findViewById(R.id.partial_accept_button).performClick();
        // the accept is answered; its callback waits on the main looper until the server is gone
        for (int i = 0; i < 1000 && TestSupport.backend().requestCount("api/driver/order/partial-accept") == 0; i++) Thread.sleep(10);
        TestSupport.pointAtDeadServer(context);
        retryOnBackend(activity, context);
        TestSupport.waitFor(() -> activity.orderStatusText.getText().toString().equals("Status: PARTIAL_ACCEPTED"));
        assertEquals(2, TestSupport.backend().requestCount("api/driver/order/partial-accept"));
    }

    /**
     * The backend refuses order 999, and the ALERT dialog shows the server's message text as it
     * was sent.
     */
    @Test
    public void refusedPartialAcceptShowsTheServerMessage() {
        FoodGrocerySpecificHistoryActivity activity = open(FoodGrocerySpecificHistoryActivity.class, "999", "FOOD");
        activity.findViewById(R.id.partial_accept_button).performClick();
        TextView message = dialogView(activity, "ALERT").findViewById(R.id.alert_message);
        assertEquals("Unknown order 999", message.getText().toString());
    }

    /**
     * The dead address is set before the screen is built, so its first load fails. After retry two
     * photos are listed, and tapping the second opens TelvaRelViewerActivity.
     */
    @Test
    public void workPhotosAreListedAfterRetryAndOpenInTheViewer() {
        TestSupport.pointAtDeadServer(context);
        WorkPhotosActivity activity = Robolectric.buildActivity(WorkPhotosActivity.class).setup().get();
        retryOnBackend(activity, context);
        TestSupport.waitFor(() -> activity.photoList.getChildCount() == 2);
        activity.photoList.getChildAt(1).performClick();
        Intent viewer = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TelvaRelViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The expected link is built from baseUrl() rather than written out, so it follows
        // whatever address the server was started on.
        assertEquals(TestSupport.backend().baseUrl() + "files/work-2.png", viewer.getStringExtra("PHOTO_LINK"));
    }
}

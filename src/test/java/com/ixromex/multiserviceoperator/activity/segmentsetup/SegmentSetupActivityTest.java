/*
 * Tests the segment setup screen, opened for a driver vehicle id, against the test backend. The
 * screen loads the vehicle's segments into check boxes and saves the checked ones. A
 * CONTINUE_SETUP or NO_INTERNET dialog then offers buttons that keep the screen or finish it. tap
 * waits for a fragment under a tag that is not a given earlier one, because a later dialog can
 * reuse the tag of a dialog that is still found.
 */
package com.ixromex.multiserviceoperator.activity.segmentsetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SegmentSetupActivityTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        TestSupport.signIn(context);
    }

    /**
     * The vehicle id is passed as DRIVER_VEHICLE_ID; the activity is returned without waiting for
     * the segment fetch.
     */
    private SegmentSetupActivity open(String vehicleId) {
        Intent intent = new Intent(context, SegmentSetupActivity.class).putExtra("DRIVER_VEHICLE_ID", vehicleId);
        return Robolectric.buildActivity(SegmentSetupActivity.class, intent).setup().get();
    }

    /**
     * Each test expects two segment check boxes for its vehicle.
     */
    private static void waitForSegments(SegmentSetupActivity activity) {
        TestSupport.waitFor(() -> activity.segmentContainer.getChildCount() == 2);
    }

    /** Waits for a new fragment under the tag (not the one given), then taps the view with the id. */
    private static void tap(SegmentSetupActivity activity, String tag, Fragment old, int id) {
        // f != old skips a dialog left from an earlier step, so the click goes to the dialog
        // produced by the latest action.
        TestSupport.waitFor(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f != old && f.getView() != null;
        });
        activity.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(id).performClick();
    }

    /**
     * The first save, with the boxes as loaded, brings up CONTINUE_SETUP, and its stay button
     * keeps the screen open. Toggling both boxes and saving again brings a new CONTINUE_SETUP
     * whose exit finishes the screen, after the backend has stored segments 1 and 2 for vehicle
     * 12.
     */
    @Test
    public void segmentsFetchedRefusedSaveStaysThenSavedAndLeaveFinishes() {
        SegmentSetupActivity activity = open("12");
        waitForSegments(activity);
        assertEquals("TAXI", ((CheckBox) activity.segmentContainer.getChildAt(0)).getText().toString());

        activity.findViewById(R.id.save_segments).performClick();
        tap(activity, "CONTINUE_SETUP", null, R.id.continue_setup_stay);
        assertFalse(activity.isFinishing());

        // The current dialog is remembered so the next tap waits for the one produced by the
        // second save.
        Fragment refused = activity.getSupportFragmentManager().findFragmentByTag("CONTINUE_SETUP");
        activity.segmentContainer.getChildAt(0).performClick();
        activity.segmentContainer.getChildAt(1).performClick();
        activity.findViewById(R.id.save_segments).performClick();
        tap(activity, "CONTINUE_SETUP", refused, R.id.continue_setup_exit);
        assertEquals(Arrays.asList("1", "2"), TestSupport.backend().savedSegments("12"));
        assertTrue(activity.isFinishing());
    }

    /**
     * Both the fetch and the save first fail. The fetch retry must resend driver_vehicle_id 11 and
     * leave the first segment checked, and retrying the failed save finishes the screen.
     */
    @Test
    public void segmentsRetryResendsSameIdAndSaveRetryLeaves() {
        TestSupport.pointAtDeadServer(context);
        SegmentSetupActivity activity = open("11");
        // The URL is restored before retry is tapped, so the retried fetch reaches the backend.
        TestSupport.useBackend(context);
        tap(activity, "NO_INTERNET", null, R.id.retry_button);
        waitForSegments(activity);
        assertEquals("11", TestSupport.backend().lastParams("api/driver/vehicle/segments").get("driver_vehicle_id"));
        assertTrue(((CheckBox) activity.segmentContainer.getChildAt(0)).isChecked());

        // The first NO_INTERNET fragment is kept so that the dialog for the failed save is
        // recognised as a new one.
        Fragment first = activity.getSupportFragmentManager().findFragmentByTag("NO_INTERNET");
        TestSupport.pointAtDeadServer(context);
        activity.findViewById(R.id.save_segments).performClick();
        tap(activity, "NO_INTERNET", first, R.id.retry_button);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedFetchShowsDialogWhoseOkFinishes() {
        // For vehicle 99 the fetch is refused and a plain AlertDialog appears. Its positive button
        // must finish the screen, which is polled because the finish may come through queued work.
        SegmentSetupActivity activity = open("99");
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(activity::isFinishing);
    }
}

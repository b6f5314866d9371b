/*
 * Checks the document list and vehicle list screens after a demo sign-in against the test backend.
 * Each test builds a screen with Robolectric and waits, through TestSupport.waitFor, until its
 * list view holds an expected number of rows. The personal document list waits for six rows, the
 * vehicle list for two and a vehicle's document list for one. The test then reads row texts or
 * clicks row views and takes the next started intent from the screen opened last. The last test
 * binds a vehicle row holder by hand, with no screen at all.
 */
package com.ixromex.multiserviceoperator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;


import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.TestSupport;
import com.ixromex.multiserviceoperator.activity.segmentsetup.SegmentSetupActivity;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.holders.vehiclelist.HolderVehicleListItem;
import com.ixromex.multiserviceoperator.holders.vehiclelist.HolderVehicleListItem$ViewBinder;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.models.ModelVehicleLlist;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DocumentsAndVehiclesTest {
    private Context context;
    /**
     * The activity most recently built by open. started() reads from it, so when a second screen
     * is opened an earlier one must be kept in a local variable, as the vehicle test does.
     */
    private BaseActivity screenShown;

    /**
     * backend() resets the server state at its first use for this test's Application. signIn then
     * stores the demo driver, the currency, the online flag and the configuration before any
     * screen is built.
     */
    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        TestSupport.signIn(context);
    }

    /**
     * setup() takes the screen through create, start and resume. The main looper is then idled
     * until the list with the given id has exactly rows children. A count that is never reached
     * fails after 10 s, and an id missing from the layout makes the lambda throw on a null view.
     */
    private ViewGroup open(Intent intent, Class<? extends BaseActivity> screen, int list, int rows) {
        screenShown = Robolectric.buildActivity(screen, intent).setup().get();
        ViewGroup view = screenShown.findViewById(list);
        TestSupport.waitFor(() -> view.getChildCount() == rows);
        return view;
    }

    /**
     * Opens driver 1's PERSONAL documents. In the tests below, rows 0 to 3 are document rows and
     * rows 4 and 5 are segment rows with their own check box and upload views.
     */
    private ViewGroup personalDocuments() {
        Intent intent = new Intent(context, DocumentListActivity.class).putExtra("DOCUMENT_FOR", "PERSONAL")
                .putExtra("DRIVER_ID", "1");
        return open(intent, DocumentListActivity.class, R.id.document_list, 6);
    }

    /**
     * Throws, and so fails the test, when the id is absent from the row or is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns. Each call therefore yields the next
     * activity started since the previous call, or null when none was started.
     */
    private Intent started() {
        return shadowOf(screenShown).getNextStartedActivity();
    }

    @Test
    public void personalListShowsEachDocumentItsTemporaryFileAndSegments() {
        ViewGroup list = personalDocuments();
        assertEquals("Driving licence", text(list.getChildAt(0), R.id.document_name));
        assertEquals("2030-12-31", text(list.getChildAt(0), R.id.document_expiry_date_text));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.temo_doc_layout).getVisibility());
        assertEquals("Identity card", text(list.getChildAt(2), R.id.document_name));
        assertEquals("Verification pending", text(list.getChildAt(2), R.id.document_status));
        assertEquals("Police clearance", text(list.getChildAt(3), R.id.document_name));
        // Row 5 uses segment-row ids for its segment and document names, unlike the plain document
        // rows above it.
        View delivery = list.getChildAt(5);
        assertEquals("DELIVERY", text(delivery, R.id.segment_name));
        assertEquals("Food handling certificate", text(delivery, R.id.document_name_text));
        assertEquals(View.VISIBLE, delivery.findViewById(R.id.ll_temporary_document).getVisibility());
    }

    /**
     * A tap on row 0 opens the viewer, while taps on rows 1 and 2 only toast. The explicit upload
     * buttons on row 2 and on segment row 4 still open the viewer.
     */
    @Test
    public void tapsOpenViewerByStatusRuleElseToast() {
        ViewGroup list = personalDocuments();
        // Row 0 opens DocumentViewerActivity for document 21 with TYPE 1, owned by PERSONAL driver
        // 1.
        list.getChildAt(0).findViewById(R.id.root).performClick();
        Intent viewer = started();
        assertEquals(DocumentViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Arrays.asList("21", "1", "PERSONAL", "1"), Arrays.asList(viewer.getStringExtra("DOCUMENT_ID"),
                viewer.getStringExtra("TYPE"), viewer.getStringExtra("DOCUMENT_FOR"), viewer.getStringExtra("DRIVER_ID")));

        // Neither tap starts an activity; each shows a toast, which makes the count of 2 checked
        // below.
        list.getChildAt(1).findViewById(R.id.root).performClick();
        list.getChildAt(2).findViewById(R.id.root).performClick();
        assertNull(started());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(context.getString(R.string.document_are_already_uploaded), ShadowToast.getTextOfLatestToast());

        // Row 2's upload button does start the viewer, and with TYPE 2, where the row-0 tap gave
        // TYPE 1.
        list.getChildAt(2).findViewById(R.id.upload_new_btn).performClick();
        assertEquals("2", started().getStringExtra("TYPE"));

        // The segment row sends document 31 for DOCUMENT_FOR SEGMENT and carries SEGMENT_ID in
        // place of DRIVER_ID.
        list.getChildAt(4).findViewById(R.id.upload_new).performClick();
        viewer = started();
        assertEquals(Arrays.asList("31", "2", "SEGMENT", "1"), Arrays.asList(viewer.getStringExtra("DOCUMENT_ID"),
                viewer.getStringExtra("TYPE"), viewer.getStringExtra("DOCUMENT_FOR"), viewer.getStringExtra("SEGMENT_ID")));
    }

    /**
     * Checking rows 4 and 5 adds segment ids 1 and 2 in click order. Unchecking row 4 removes only
     * id 1.
     */
    @Test
    public void segmentCheckBoxFillsAndEmptiesTheList() {
        ViewGroup list = personalDocuments();
        list.getChildAt(4).findViewById(R.id.check_box).performClick();
        list.getChildAt(5).findViewById(R.id.check_box).performClick();
        assertEquals(Arrays.asList("1", "2"), DocumentListActivity.handuManSegmentsIds);
        list.getChildAt(4).findViewById(R.id.check_box).performClick();
        assertEquals(Arrays.asList("2"), DocumentListActivity.handuManSegmentsIds);
    }

    /**
     * Taps the row's menu view, then calls the click listener of the most recently shown PopupMenu
     * directly with its item 0. Item 0 leads to the documents for row 0 and to segment setup for
     * row 1.
     */
    private static Intent chooseMenuItem(BaseActivity vehicleList, int row) {
        ((ViewGroup) vehicleList.findViewById(R.id.vehicle_list)).getChildAt(row).findViewById(R.id.menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        return shadowOf(vehicleList).getNextStartedActivity();
    }

    @Test
    public void vehicleRowMenuOpensDocumentsOrSegmentSetup() {
        ViewGroup vehicles = open(new Intent(context, VehicleListActivity.class), VehicleListActivity.class, R.id.vehicle_list, 2);
        assertEquals("Sedan | Generic", text(vehicles.getChildAt(0), R.id.vehicle_details));
        // Kept here because the open call below replaces screenShown with the vehicle document
        // list, while the second menu choice must still be made on the vehicle list.
        BaseActivity vehicleList = screenShown;

        Intent documents = chooseMenuItem(vehicleList, 0);
        assertEquals("VEHICLE", documents.getStringExtra("DOCUMENT_FOR"));
        // The intent produced by the menu is built into a real document list screen, which shows
        // one row for the vehicle.
        ViewGroup vehicleDocuments = open(documents, DocumentListActivity.class, R.id.document_list, 1);
        assertEquals("Registration", text(vehicleDocuments.getChildAt(0), R.id.document_name));

        Intent setup = chooseMenuItem(vehicleList, 1);
        assertEquals(SegmentSetupActivity.class.getName(), setup.getComponent().getClassName());
        // Row 1's choice hands its driver vehicle id, 12, to segment setup.
        assertEquals("12", setup.getStringExtra("DRIVER_VEHICLE_ID"));
    }

    @Test
    public void recycledVehicleRowShowsTheMenuForAPendingVehicle() {
        View row = LayoutInflater.from(context).inflate(R.layout.holder_vehicle_list_item, null);
        // The same inflated row view is bound twice, first with other_pending 0 and then with 1,
        // the way a reused row would be. Only the state after the second bind is asserted.
        for (int pending : new int[]{0, 1}) {
            // The beans are parsed with the app's shared Gson, so only other_pending and the
            // message background colour are set.
            ModelVehicleLlist.DataBean vehicle = MainApplication.getgson().fromJson(
                    "{\"other_pending\":" + pending + ",\"message_background_color\":\"4CAF50\"}", ModelVehicleLlist.DataBean.class);
            HolderVehicleListItem holder = new HolderVehicleListItem(context, vehicle, new SessionManager(context), "1");
            // bindViews and then resolveView are called on each pass, so the second pass runs on
            // views the first pass already filled.
            HolderVehicleListItem$ViewBinder binder = new HolderVehicleListItem$ViewBinder(holder);
            binder.bindViews(holder, row);
            binder.resolveView(holder);
        }
        assertEquals(View.VISIBLE, row.findViewById(R.id.menu).getVisibility());
    }
}

/*
 * Robolectric tests for the work-area setter screen and its MultiMapView, checked through the
 * MapDelegate behind the map, which records circles, polylines, markers and tile overlays. setUp
 * grants fine location, signs in and sets a starting position of 12.97, 77.59, and the circle and
 * saved-area assertions depend on that position. Location updates reach the screen as Location
 * objects posted on the default EventBus. Every activity is opened through open, so tearDown can
 * destroy them all before the next test. Route tests draw a polyline to a drop point and then move
 * the driver on and off it, to see when the route is trimmed and when it is fetched again.
 */
package com.ixromex.multiserviceoperator.customviews.mapview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.maps.MapDelegate;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapObject;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.TestSupport;
import com.ixromex.multiserviceoperator.activity.workarea.WorkAreaSetterActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkAreaMapTest {
    /**
     * Backend path for route fetches. The tests count its requests and read its last parameters.
     */
    private static final String DIRECTION = "api/driver/direction";
    private Application app;
    /**
     * Controllers in the order they were opened. open returns the activity of the last one added.
     */
    private final List<ActivityController<WorkAreaSetterActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before any activity opens, so the screen can use the device position right away.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TestSupport.signIn(app);
        // This position is the centre that the circle and the saved string "12.97,77.59,7" are
        // checked against.
        j.e.a.a.setLastLocation(location(12.97, 77.59));
    }

    /** Unregisters the maps from EventBus and clears the shared last location. */
    @After
    public void tearDown() {
        for (ActivityController<WorkAreaSetterActivity> controller : opened) controller.destroy();
        j.e.a.a.setLastLocation(null);
    }

    /**
     * Builds a GPS-provider fix with only latitude and longitude set. It serves both as a setUp
     * value and as an EventBus event.
     */
    private static Location location(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    private WorkAreaSetterActivity open() {
        // setup runs the activity through create, start and resume, so its map and views exist
        // when the test gets it.
        opened.add(Robolectric.buildActivity(WorkAreaSetterActivity.class).setup());
        return opened.get(opened.size() - 1).get();
    }

    private static MapDelegate map(WorkAreaSetterActivity activity) {
        return activity.multiMapView.mGoogleMap.delegate;
    }

    /**
     * Only the first polyline is read, so callers also check that exactly one polyline exists
     * wherever the route is redrawn.
     */
    private static List<LatLng> route(MapDelegate map) {
        return ((PolylineOptions) map.polylines.get(0).options).getPoints();
    }

    /** The drawn route is these latitude, longitude pairs. */
    private static void assertRoute(MapDelegate map, double... latLngs) {
        // Arguments come in latitude, longitude pairs, so the route must have half as many points
        // as there are arguments.
        assertEquals(latLngs.length / 2, route(map).size());
        for (int i = 0; i < latLngs.length; i += 2) {
            assertEquals(latLngs[i], route(map).get(i / 2).latitude, 1e-9);
            assertEquals(latLngs[i + 1], route(map).get(i / 2).longitude, 1e-9);
        }
    }

    private static DialogFragment dialog(WorkAreaSetterActivity activity, String tag) {
        // The tag is the dialog's fragment tag, for example ALERT for the save confirmation or
        // NO_INTERNET.
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        TestSupport.waitFor(() -> dialog.getView() != null);
        return dialog;
    }

    @Test
    public void savesTheChosenCircleAroundTheDriverThenCloses() {
        WorkAreaSetterActivity activity = open();
        ((SeekBar) activity.findViewById(R.id.radius_seek_bar)).setProgress(6);
        // Progress 6 gives a 7000 m radius: the radius in kilometres is the progress plus one. The
        // circle is redrawn in place, so only one circle exists.
        CircleOptions circle = (CircleOptions) map(activity).circles.get(0).options;
        assertEquals(1, map(activity).circles.size());
        assertEquals(7000, circle.getRadius(), 0);
        assertEquals(12.97, circle.getCenter().latitude, 0);

        activity.saveButton.performClick();
        TestSupport.waitFor(() -> TestSupport.backend().savedWorkArea() != null);
        // The saved value is latitude, longitude and radius in kilometres, comma-separated, so
        // progress 6 is sent as 7.
        assertEquals("12.97,77.59,7", TestSupport.backend().savedWorkArea());
        // The activity finishes only after the confirmation dialog's OK is pressed.
        dialog(activity, "ALERT").getView().findViewById(R.id.alert_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAPositionTheAreaWaitsForTheFirstLocation() {
        j.e.a.a.setLastLocation(null);
        WorkAreaSetterActivity activity = open();
        // With no known position, save is disabled and no circle is drawn until the first location
        // event arrives.
        assertFalse(activity.saveButton.isEnabled());
        assertEquals(0, map(activity).circles.size());
        // Posted on the calling thread. Both assertions below hold right after the post, with no
        // looper idling.
        EventBus.getDefault().post(location(1.5, 2.5));
        assertTrue(activity.saveButton.isEnabled());
        assertEquals(1.5, ((CircleOptions) map(activity).circles.get(0).options).getCenter().latitude, 0);
    }

    @Test
    public void saveWithoutInternetIsSentAgainOnRetry() {
        WorkAreaSetterActivity activity = open();
        TestSupport.pointAtDeadServer(app);
        activity.saveButton.performClick();
        DialogFragment noInternet = dialog(activity, "NO_INTERNET");
        // The failed save stores nothing on the backend.
        assertEquals(null, TestSupport.backend().savedWorkArea());

        TestSupport.useBackend(app);
        // The retry has to send the save again, because nothing was stored on the first try.
        noInternet.getView().findViewById(R.id.retry_button).performClick();
        TestSupport.waitFor(() -> TestSupport.backend().savedWorkArea() != null);
    }

    @Test
    public void gpsOffShowsTheTextAndTheLocationButtonIsMoved() {
        // The GPS provider is disabled before the activity opens, so the screen sees it off from
        // the start.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        WorkAreaSetterActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.device_gps_text).getVisibility());
        // Looked up by the numeric id 2 inside the map fragment's own view. With GPS off, it is
        // shown and centred in its parent.
        View button = activity.multiMapView.mapFragmentView.findViewById(2);
        assertEquals(View.VISIBLE, button.getVisibility());
        // RelativeLayout stores TRUE in the rule slot for CENTER_IN_PARENT when that rule is set.
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) button.getLayoutParams()).getRules()[RelativeLayout.CENTER_IN_PARENT]);
    }

    @Test
    public void driverMarkerFollowsLocationEventsWhileEnabled() {
        WorkAreaSetterActivity activity = open();
        // The driver marker is the one whose icon uses the driver drawable. get fails if there is
        // no such marker.
        MapObject driver = map(activity).markers.stream()
                .filter(m -> ((MarkerOptions) m.options).getIcon().resourceId == R.drawable.ic_driver_marker).findFirst().get();
        EventBus.getDefault().post(location(12.98, 77.60));
        // Two seconds of main-looper time pass before the marker's position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(12.98, driver.position.latitude, 1e-9);
        assertEquals(77.60, driver.position.longitude, 1e-9);

        // With current location disabled, the next event must leave the marker at 12.98.
        activity.multiMapView.enableCurrentLocation(false);
        EventBus.getDefault().post(location(13.5, 78.0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(12.98, driver.position.latitude, 1e-9);
    }

    @Test
    public void editPolyLineTrimsOnTheRouteAndRefetchesOffIt() {
        WorkAreaSetterActivity activity = open();
        MapDelegate map = map(activity);
        LatLng drop = new LatLng(12.99, 77.60);
        // (12.97,77.59) (12.98,77.59) (12.98,77.60) (12.99,77.60)
        activity.multiMapView.setSingleMarker(drop, R.layout.marker_drop, "oednAohqxMo}@??o}@o}@?", false);
        // The encoded route gives the four points listed above.
        assertEquals(4, route(map).size());

        // 12.975, 77.59 lies on the first segment, so the route is trimmed to start there and
        // keeps the three later points.
        activity.multiMapView.editPolyLine(new LatLng(12.975, 77.59), drop, 0, activity.getApiManager(), "101");
        assertEquals(1, map.polylines.size());
        assertRoute(map, 12.975, 77.59, 12.98, 77.59, 12.98, 77.60, 12.99, 77.60);
        // 12.985, 77.60 lies on the last segment, so only that point and the drop remain.
        activity.multiMapView.editPolyLine(new LatLng(12.985, 77.60), drop, 0, activity.getApiManager(), "101");
        assertRoute(map, 12.985, 77.60, 12.99, 77.60);
        // Trimming on the route sends no direction request.
        assertEquals(0, TestSupport.backend().requestCount(DIRECTION));

        // 13.5, 78.5 lies far off the route, so a new route is requested with booking id 101.
        activity.multiMapView.editPolyLine(new LatLng(13.5, 78.5), drop, 0, activity.getApiManager(), "101");
        // Waits for the request and for the redraw whose first point is the new position. The old
        // polyline is replaced, not kept next to the new one.
        TestSupport.waitFor(() -> TestSupport.backend().requestCount(DIRECTION) == 1 && route(map).get(0).latitude == 13.5);
        assertEquals(1, map.polylines.size());
        // The fetched route ends at the drop's longitude of 77.60.
        assertEquals(77.60, route(map).get(route(map).size() - 1).longitude, 1e-9);
        assertEquals("101", TestSupport.backend().lastParams(DIRECTION).get("booking_id"));
    }

    @Test
    public void boundsHalvesAreWithinOnePercentOfTheDistancesAsked() {
        LatLng center = new LatLng(59.33, 18.07);
        float[] distance = new float[1];
        // Each pair is a north-south size and an east-west size in metres. Swapping them tests
        // both axes with a short and a long side.
        for (float[] size : new float[][]{{900, 15000}, {15000, 900}}) {
            LatLngBounds bounds = MultiMapView.boundsWithCenterAndLatLngDistance(center, size[0], size[1]);
            for (double lat : new double[]{bounds.southwest.latitude, bounds.northeast.latitude}) {
                Location.distanceBetween(center.latitude, center.longitude, lat, center.longitude, distance);
                // Each edge must sit half the asked size from the centre within 1%: for 900 m that
                // is 450 m, give or take 4.5 m.
                assertEquals(size[0] / 2, distance[0], size[0] / 200);
            }
            for (double lng : new double[]{bounds.southwest.longitude, bounds.northeast.longitude}) {
                Location.distanceBetween(center.latitude, center.longitude, center.latitude, lng, distance);
                // Along the east-west axis, 15000 m gives 7500 m to each side, give or take 75 m.
                assertEquals(size[1] / 2, distance[0], size[1] / 200);
            }
        }
    }

    @Test
    public void heatMapNeedsPointsAndTheNextDrawingClearsIt() {
        WorkAreaSetterActivity activity = open();
        // An empty point list throws IllegalArgumentException and leaves no overlay behind.
        assertThrows(IllegalArgumentException.class, () -> activity.multiMapView.addHeatMap(new ArrayList<>()));
        assertEquals(0, map(activity).tileOverlays.size());
        activity.multiMapView.addHeatMap(Arrays.asList(new LatLng(1, 1), new LatLng(2, 2)));
        assertEquals(1, map(activity).tileOverlays.size());
        // setHeatMap replaces the earlier heat map, so the overlay count stays at one.
        activity.multiMapView.setHeatMap(Arrays.asList(new LatLng(3, 3), new LatLng(4, 4)));
        assertEquals(1, map(activity).tileOverlays.size());
    }
}

/*
 * Shows a Google map inside a custom LinearLayout and draws one kind of overlay at a time: markers
 * whose icons come from inflated layouts, an encoded route as a plain polyline or as an animated
 * overlay route, a marker with a circle, a heat map, or an arc through three points.
 * setupMultiMapView stores the host listener and asks the map fragment for the map. onMapReady
 * stores the GoogleMap, styles it and, once the map has loaded, runs setupLocationButton, which
 * places the driver marker and sets up the device location control. While current-location mode is
 * on, location events from EventBus move the driver marker. editPolyLine trims the drawn route as
 * the location advances, or requests a new route from the server when the location has left it.
 * Camera fitting scans the points for their minimum and maximum, and the scan handles longitudes
 * that cross the ±180 line.
 */
package com.ixromex.multiserviceoperator.customviews.mapview;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amalbit.trail.Route;
import com.amalbit.trail.RouteOverlayView;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.managers.ApiManager;
import com.ixromex.multiserviceoperator.models.ModelDirection;
import com.ixromex.multiserviceoperator.utils.GpsUtils;
import com.ixromex.multiserviceoperator.utils.MapUtils;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.maps.android.MathUtil;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.heatmaps.HeatmapTileProvider;
import com.google.maps.android.heatmaps.WeightedLatLng;
import com.androidnetworking.error.ANError;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Map view that shows one drawing at a time. Every set* method runs clearMap first, which removes
 * the markers, route line, route overlay, circle and heat map, and then its add* counterpart
 * draws. The driver marker is not in markersOnMap, so clearMap leaves it on the map. Most methods
 * use mGoogleMap and onMultiMapViewListeners, so setupMultiMapView must have run and the map must
 * be ready first.
 */
public class MultiMapView extends LinearLayout implements OnMapReadyCallback {

    /**
     * Driver marker. When it is null, the next settleUpDriverMarker call creates it; after that,
     * calls only animate it. It is reset to null on attach to a window and by
     * clearMapAndMoveDriverToCurrent.
     */
    private Marker drivermarker = null;
    /**
     * Circle added by addMarkerWithCircle. clearMap removes it but does not set it back to null.
     */
    private Circle mCircle = null;
    /**
     * Heat map tile overlay added by addHeatMap and removed by clearMap.
     */
    private TileOverlay mHeatMap = null;
    /**
     * Context saved by initializeViews. It is used for inflating marker layouts, for permission
     * checks and for reading the style resource.
     */
    private Context mContext;
    /**
     * While true, location events and enableCurrentLocation move the driver marker. Set by
     * setupMultiMapView and enableCurrentLocation.
     */
    private boolean currentLocationEnabled = false;
    /**
     * Still route line. createStillPolyline assigns it only when its camera animation finishes,
     * and editPolyLine reads its points and replaces it.
     */
    private Polyline mPolyline;
    /**
     * Markers that belong to the current drawing. Every add* method that makes markers appends
     * them here, and clearMap removes them from the map and empties the list. The field is public,
     * so outside code can change what clearMap removes.
     */
    public List<Marker> markersOnMap = new ArrayList<>();
    private String encodedRoute = "";

    /**
     * View of the SupportMapFragment, kept by setupMultiMapView. setupLocationButton searches
     * inside it for the location button.
     */
    public View mapFragmentView;
    /**
     * Created in initializeViews. checkGps asks it whether GPS is on.
     */
    public GpsUtils gpsUtils;
    /**
     * Shown while a route request started by fetchRoute is in progress.
     */
    private ProgressBar progress_bar;
    /**
     * Made visible by checkGps when GPS is off.
     */
    private TextView deviceGpsText;
    /**
     * Null until onMapReady runs. Nearly every drawing method dereferences it.
     */
    GoogleMap mGoogleMap;

    private boolean animateCamera = true;

    /**
     * Callbacks to the host. onMapReady fires from setupLocationButton after the map has loaded.
     * OnException receives errors caught in the drawing methods, together with a method name.
     * OnMarkerDrag fires once, when a drag ends.
     */
    public interface OnMultiMapViewListeners {
        void onMapReady();
        void OnException(String methodName, Exception e);
        void OnMarkerDrag(Marker marker);
    }

    /**
     * Builds bounds around center that span about lngDistanceInMeters east to west and
     * latDistanceInMeters north to south. Each distance is halved. Three searches then find the
     * degree offsets east, north and south whose measured distance from center matches that half
     * within 1%. West reuses the east offset. Example: lngDistanceInMeters 2000 gives a 1000 m
     * half, so the east search looks for an offset that measures between 990 and 1010 m.
     */
    public static LatLngBounds boundsWithCenterAndLatLngDistance(LatLng center, float latDistanceInMeters, float lngDistanceInMeters) {
        // Halving turns each value into a distance from the center, so the two opposite points
        // together span the full distance.
        latDistanceInMeters /= 2;
        lngDistanceInMeters /= 2;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Out-parameter for Location.distanceBetween, which writes the distance in meters into
        // index 0. It is reused by all three searches.
        float[] distance = new float[1];
        // Each search finds the degree offset whose distance from the center matches the half distance within 1%
        double lngStep = 1;
        {
            // Until the first overshoot the step doubles. After that, an overshoot pulls the step
            // back by half its gap to the last undershooting step, and an undershoot pushes it
            // forward by half that gap. A measurement within 1% keeps its step.
            boolean foundMax = false;
            // Last step that measured short. Once an overshoot has been seen, it is the lower end
            // of the search range.
            double foundMinDiff = 0;
            do {
                // Measures along the center's parallel, so the step is in degrees of longitude.
                Location.distanceBetween(center.latitude, center.longitude, center.latitude, center.longitude + lngStep, distance);
                float distanceDiff = distance[0] - lngDistanceInMeters;
                if (distanceDiff < -lngDistanceInMeters * 0.01f) {
                    // Trace with a small target: step 1 overshoots, so it becomes 1 - (1 - 0) / 2
                    // = 0.5 and foundMax is set. If 0.5 measures short, the next step is (0.5 - 0)
                    // / 2 + 0.5 = 0.75 and foundMinDiff becomes 0.5.
                    double nextStep = !foundMax ? lngStep * 2 : (lngStep - foundMinDiff) / 2 + lngStep;
                    foundMinDiff = lngStep;
                    lngStep = nextStep;
                } else if (distanceDiff > lngDistanceInMeters * 0.01f) {
                    // Moves halfway back toward foundMinDiff. Example: step 0.75 with foundMinDiff
                    // 0.5 becomes 0.625.
                    lngStep = lngStep - (lngStep - foundMinDiff) / 2;
                    foundMax = true;
                }
            } while (Math.abs(distance[0] - lngDistanceInMeters) > lngDistanceInMeters * 0.01f);
        }
        // East and west share one offset because distance along a parallel is symmetric about the
        // center's longitude.
        LatLng east = new LatLng(center.latitude, center.longitude + lngStep);
        builder.include(east);
        LatLng west = new LatLng(center.latitude, center.longitude - lngStep);
        builder.include(west);
        // North and south are searched separately because the distance returned for the same
        // latitude offset can differ on the two sides of the center.
        double northStep = 1;
        {
            boolean foundMax = false;
            double foundMinDiff = 0;
            do {
                // Measures along the center's meridian, so this step is in degrees of latitude.
                Location.distanceBetween(center.latitude, center.longitude, center.latitude + northStep, center.longitude, distance);
                float distanceDiff = distance[0] - latDistanceInMeters;
                if (distanceDiff < -latDistanceInMeters * 0.01f) {
                    double nextStep = !foundMax ? northStep * 2 : (northStep - foundMinDiff) / 2 + northStep;
                    foundMinDiff = northStep;
                    northStep = nextStep;
                } else if (distanceDiff > latDistanceInMeters * 0.01f) {
                    northStep = northStep - (northStep - foundMinDiff) / 2;
                    foundMax = true;
                }
            } while (Math.abs(distance[0] - latDistanceInMeters) > latDistanceInMeters * 0.01f);
        }
        LatLng north = new LatLng(center.latitude + northStep, center.longitude);
        builder.include(north);
        double southStep = 1;
        {
            boolean foundMax = false;
            double foundMinDiff = 0;
            do {
                // Same search as north, mirrored toward lower latitudes.
                Location.distanceBetween(center.latitude, center.longitude, center.latitude - southStep, center.longitude, distance);
                float distanceDiff = distance[0] - latDistanceInMeters;
                if (distanceDiff < -latDistanceInMeters * 0.01f) {
                    double nextStep = !foundMax ? southStep * 2 : (southStep - foundMinDiff) / 2 + southStep;
                    foundMinDiff = southStep;
                    southStep = nextStep;
                } else if (distanceDiff > latDistanceInMeters * 0.01f) {
                    southStep = southStep - (southStep - foundMinDiff) / 2;
                    foundMax = true;
                }
            } while (Math.abs(distance[0] - latDistanceInMeters) > latDistanceInMeters * 0.01f);
        }
        LatLng south = new LatLng(center.latitude - southStep, center.longitude);
        builder.include(south);

        // The four points give the widest east-west and north-south extents of the box.
        return builder.build();
    }

    /**
     * Animates the camera to fit all points with 180 px of padding, using the same longitude scan
     * as the route and heat map methods. An empty list fails the checkState, and the exception
     * goes to OnException.
     */
    private void setLatLongBound(List<LatLng> points, GoogleMap googleMap) {
        try {

            double minLatitude = Double.POSITIVE_INFINITY;
            double maxLatitude = Double.NEGATIVE_INFINITY;
            // NaN marks that no longitude has been seen yet. The first point sets both ends.
            double minLongitude = Double.NaN;
            double maxLongitude = Double.NaN;

            // From the set of LatLng points, find the minimum and maximum values of
            // latitude and longitude. Since latitude and longitude exist on a segment
            // and circle, respectively, the equivalence of -180 and 180 longitude
            // must be taken into account.
            for (LatLng point : points) {
                minLatitude = Math.min(minLatitude, point.latitude);
                maxLatitude = Math.max(maxLatitude, point.latitude);
                double longitude = point.longitude;
                if (Double.isNaN(minLongitude)) {
                    minLongitude = longitude;
                    maxLongitude = longitude;
                } else {
                    // Normal range with min <= max: a longitude between the two ends is already
                    // covered.
                    if (minLongitude <= maxLongitude) {
                        if (minLongitude <= longitude && longitude <= maxLongitude) {
                            continue;
                        }
                    } else {
                        // Wrapped range that crosses ±180, for example min 170 and max -170:
                        // longitudes >= 170 or <= -170 are covered.
                        if (minLongitude <= longitude || longitude <= maxLongitude) {
                            continue;
                        }
                    }

                    // Degrees needed to widen the range westward versus eastward. Example: range
                    // 10..20 and longitude 30 give leftWiden 340 and rightWiden 10, so max becomes
                    // 30. Range 170..175 and longitude -175 give 345 and 10, so max becomes -175
                    // and the range wraps.
                    double leftWiden = (minLongitude - longitude + 360) % 360;
                    double rightWiden = (longitude - maxLongitude + 360) % 360;

                    // On a tie the range widens to the east.
                    if (leftWiden < rightWiden) {
                        minLongitude = longitude;
                    } else {
                        maxLongitude = longitude;
                    }
                }
            }
            // An empty list leaves NaN, so this throws before the camera moves.
            Preconditions.checkState(!Double.isNaN(minLongitude), "no included points");
            // A southwest longitude greater than the northeast one makes LatLngBounds span the
            // ±180 line, so a wrapped range stays narrow instead of going around the globe.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(new LatLng(minLatitude, minLongitude), new LatLng(maxLatitude, maxLongitude)), 180));

        } catch (Exception e) {
            onMultiMapViewListeners.OnException("setLatLongBound", e);
        }
    }


    /**
     * Runs from the map-loaded callback. It tells the host the map is ready and applies the stored
     * current-location mode. When a location permission is granted, it also turns on the map's
     * location layer, moves its button and checks GPS.
     */
    public void setupLocationButton() {
        onMultiMapViewListeners.onMapReady();


        try {
            // Any exception is swallowed so that the permission and button steps below still run.
            enableCurrentLocation(currentLocationEnabled);

        } catch (Exception e) {

        }

        // Returns early unless at least one of the two location permissions is granted.
        // Everything below needs that.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            // setMyLocationEnabled needs one of the two location permissions, so it runs only in
            // this branch.
            mGoogleMap.setMyLocationEnabled(true);
            // Goes from the view with id 1 to its parent, then to the view with id 2 inside it.
            // The cast needs that view's parent to be a RelativeLayout. mapFragmentView is the
            // fragment view stored by setupMultiMapView.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((View) mapFragmentView.
                    findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2")).getLayoutParams();
            // A rule value of 0 removes the top alignment. The view is then centered in its
            // RelativeLayout parent and given right and bottom margins of 30 and 200 pixels.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            layoutParams.setMargins(0, 0, 30, 200);
            // Updates the GPS warning text each time the map finishes loading.
            checkGps();
        }

    }

    /**
     * Passes the map's projection and camera position to the overlay, the same pair the route
     * builders read.
     */
    public void updateRouteOverlay(GoogleMap googleMap) {
        // Runs on every camera move and after the heat map fit, so overlay routes follow panning
        // and zooming.
        routeOverlayView.onCameraMove(googleMap.getProjection(), googleMap.getCameraPosition());
    }

    /**
     * Overlay view from the layout that draws the animated and arc routes. onFinishInflate finds
     * it.
     */
    RouteOverlayView routeOverlayView;
    /**
     * Last overlay route created. Each route build reassigns it.
     */
    Route mPolyLineRoute;

    /**
     * Stores the map before registering listeners that read mGoogleMap.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        this.mGoogleMap = googleMap;

        googleMap.setMaxZoomPreference(30f);

        // Only the end of a drag is forwarded, so the host receives each dragged marker once, at
        // its final position.
        GoogleMap.OnMarkerDragListener markerDragListener = new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDrag(Marker marker) {

            }

            @Override
            public void onMarkerDragEnd(Marker marker) {

                onMultiMapViewListeners.OnMarkerDrag(marker);

            }

            @Override
            public void onMarkerDragStart(Marker marker) {

            }
        };
        mGoogleMap.setOnMarkerDragListener(markerDragListener);

        // setupLocationButton waits until the map has loaded, because it reads the fragment view's
        // children and notifies the host.
        googleMap.setOnMapLoadedCallback(() -> setupLocationButton());

        // Load the map style from the raw resource
        InputStream styleStream = mContext.getResources().openRawResource(R.raw.uber_theme);
        MapStyleOptions mapStyle;
        try {
            ByteArrayOutputStream styleBytes = new ByteArrayOutputStream();
            // Copies the whole raw style resource into memory in 1024-byte chunks. The true flag
            // closes the streams afterwards.
            IOUtils.copyStream(styleStream, styleBytes, true, 1024);
            // The bytes are decoded as UTF-8 text, which MapStyleOptions takes as its JSON style.
            mapStyle = new MapStyleOptions(new String(styleBytes.toByteArray(), "UTF-8"));
        } catch (IOException e) {
            // A read failure is rethrown unchecked. That ends onMapReady before the style and the
            // camera listener are set.
            throw new Resources.NotFoundException("Failed to read resource " + R.raw.uber_theme + ": " + e);
        }
        mGoogleMap.setMapStyle(mapStyle);

        // Keeps overlay routes aligned with the map on each camera move.
        googleMap.setOnCameraMoveListener(() -> updateRouteOverlay(googleMap));

    }


    /**
     * Removes the current drawing, then runs the callback on the same thread, so every set* method
     * draws only after clearing.
     */
    public void clearMap(OnMapClear onMapClear) {

        // Unlike the removals below, a failure here escapes. It aborts the clear before the
        // callback runs.
        for (int i = 0; i < markersOnMap.size(); ++i) {
            markersOnMap.get(i).remove();
        }
        // Each item below has its own try, so one that was never drawn (still null) doesn't stop
        // the others. mPolyline, mCircle and mHeatMap keep their references after removal.
        try {
            mPolyline.remove();
        } catch (Exception e) {
        }
        try {
            routeOverlayView.removeRoutes();
        } catch (Exception e) {
        }

        try {
            mCircle.remove();
        } catch (Exception e) {
        }
        try {
            mHeatMap.remove();
        } catch (Exception e) {
        }
        // The list is emptied only after the removals, so it never holds markers that are already
        // gone while the callback runs.
        markersOnMap.clear();
        // Exceptions thrown by the draw inside the callback propagate to the set* caller. Only the
        // setSingleMarker overloads catch them.
        onMapClear.onMapClear();

    }

    /**
     * Clears everything from the map, including the driver marker and untracked shapes such as
     * polygons. It then turns on current-location mode, which at once creates a new driver marker
     * and moves the camera to it.
     */
    public void clearMapAndMoveDriverToCurrent() {
        // Set to null first, so settleUpDriverMarker adds a new marker instead of animating the
        // one that GoogleMap.clear removes.
        this.drivermarker = null;
        mGoogleMap.clear();
        enableCurrentLocation(true);
    }


    /**
     * Callback that clearMap runs after removing the previous drawing.
     */
    public interface OnMapClear {
        void onMapClear();
    }

    /**
     * Decodes an encoded route, fits the camera around it and draws it in routeOverlayView as an
     * animated PATH route with gray bottom and black top layers. Failures, including an empty
     * route, go to OnException.
     */
    public void createAnimatedpolyline(String polyline) {
        try {

            // Decodes the encoded route string into a list of points.
            List<LatLng> points = PolyUtil.decode(polyline);

            double minLatitude = Double.POSITIVE_INFINITY;
            double maxLatitude = Double.NEGATIVE_INFINITY;
            double minLongitude = Double.NaN;
            double maxLongitude = Double.NaN;

            // From the set of LatLng points, find the minimum and maximum values of
            // latitude and longitude. Since latitude and longitude exist on a segment
            // and circle, respectively, the equivalence of -180 and 180 longitude
            // must be taken into account.
            for (LatLng point : points) {
                minLatitude = Math.min(minLatitude, point.latitude);
                maxLatitude = Math.max(maxLatitude, point.latitude);
                double longitude = point.longitude;
                if (Double.isNaN(minLongitude)) {
                    minLongitude = longitude;
                    maxLongitude = longitude;
                } else {
                    if (minLongitude <= maxLongitude) {
                        if (minLongitude <= longitude && longitude <= maxLongitude) {
                            continue;
                        }
                    } else {
                        if (minLongitude <= longitude || longitude <= maxLongitude) {
                            continue;
                        }
                    }

                    double leftWiden = (minLongitude - longitude + 360) % 360;
                    double rightWiden = (longitude - maxLongitude + 360) % 360;

                    if (leftWiden < rightWiden) {
                        minLongitude = longitude;
                    } else {
                        maxLongitude = longitude;
                    }
                }
            }


            // An empty decode leaves NaN, so this throws before any camera move.
            Preconditions.checkState(!Double.isNaN(minLongitude), "no included points");

            // onFinish builds the overlay again once the camera change ends, using the camera
            // position and projection read at that time.
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(new LatLng(minLatitude, minLongitude), new LatLng(maxLatitude, maxLongitude)), 180), new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    try {
                        // The overlay maps points to the screen using the projection and camera
                        // position given here, so this build follows the settled camera.
                        Route.Builder builder = new Route.Builder(routeOverlayView);
                        builder.setRouteType(RouteOverlayView.RouteType.PATH);
                        builder.setCameraPosition(mGoogleMap.getCameraPosition());
                        builder.setProjection(mGoogleMap.getProjection());
                        builder.setLatLngs(points);
                        builder.setBottomLayerColor(Color.GRAY);
                        builder.setTopLayerColor(Color.BLACK);
                        // Replaces the route built right after animateCamera. mPolyLineRoute keeps
                        // only the latest one.
                        mPolyLineRoute = builder.create();
                    } catch (Exception e) {
                        onMultiMapViewListeners.OnException("createAnimatedpolyline", e);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            // This build runs right after animateCamera returns without waiting for onFinish. It
            // decodes the polyline a second time.
            Route.Builder builder = new Route.Builder(routeOverlayView);
            builder.setRouteType(RouteOverlayView.RouteType.PATH);
            builder.setCameraPosition(mGoogleMap.getCameraPosition());
            builder.setProjection(mGoogleMap.getProjection());
            builder.setLatLngs(PolyUtil.decode(polyline));
            builder.setBottomLayerColor(Color.GRAY);
            builder.setTopLayerColor(Color.BLACK);
            mPolyLineRoute = builder.create();


        } catch (Exception e) {
            // Errors from decoding, the bounds check or the immediate build are reported under
            // this name.
            onMultiMapViewListeners.OnException("createAnimatedpolyline", e);
        }
    }

    /**
     * Decodes the route and fits the camera to it. When the animation finishes, the route is added
     * as an 8 px black map polyline and stored in mPolyline, which editPolyLine later edits.
     */
    public void createStillPolyline(String polyline) {
        try {

            List<LatLng> points = PolyUtil.decode(polyline);

            double minLatitude = Double.POSITIVE_INFINITY;
            double maxLatitude = Double.NEGATIVE_INFINITY;
            double minLongitude = Double.NaN;
            double maxLongitude = Double.NaN;


            // The options are filled in the same loop that computes the bounds. add comes before
            // any continue, so every point is still added.
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.width(8.0f);
            polylineOptions.color(Color.BLACK);
            // From the set of LatLng points, find the minimum and maximum values of
            // latitude and longitude. Since latitude and longitude exist on a segment
            // and circle, respectively, the equivalence of -180 and 180 longitude
            // must be taken into account.
            for (LatLng point : points) {
                polylineOptions.add(point);
                minLatitude = Math.min(minLatitude, point.latitude);
                maxLatitude = Math.max(maxLatitude, point.latitude);
                double longitude = point.longitude;
                if (Double.isNaN(minLongitude)) {
                    minLongitude = longitude;
                    maxLongitude = longitude;
                } else {
                    if (minLongitude <= maxLongitude) {
                        if (minLongitude <= longitude && longitude <= maxLongitude) {
                            continue;
                        }
                    } else {
                        if (minLongitude <= longitude || longitude <= maxLongitude) {
                            continue;
                        }
                    }

                    double leftWiden = (minLongitude - longitude + 360) % 360;
                    double rightWiden = (longitude - maxLongitude + 360) % 360;

                    if (leftWiden < rightWiden) {
                        minLongitude = longitude;
                    } else {
                        maxLongitude = longitude;
                    }
                }
            }


            // An empty route throws here, and nothing is drawn.
            Preconditions.checkState(!Double.isNaN(minLongitude), "no included points");

            LatLngBounds bounds = new LatLngBounds(new LatLng(minLatitude, minLongitude), new LatLng(maxLatitude, maxLongitude));
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 180), new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    // The line is added only on finish. If the animation is cancelled, no line
                    // appears and mPolyline keeps its earlier value.
                    mPolyline = mGoogleMap.addPolyline(polylineOptions);
                }

                @Override
                public void onCancel() {

                }
            });


        } catch (Exception e) {
            // Reported under the name createPolyline.
            onMultiMapViewListeners.OnException("createPolyline", e);
        }
    }

    /**
     * Shared by every constructor. It stores the context, creates GpsUtils and inflates
     * multi_map_view into this layout.
     */
    private void initializeViews(Context context) {
        mContext = context;
        gpsUtils = new GpsUtils(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views as children, so findViewById on
        // this view finds their ids.
        inflater.inflate(R.layout.multi_map_view, this);


    }

    /**
     * The framework calls this only when this view itself is inflated from XML. A MultiMapView
     * built in code does not get these lookups.
     */
    @Override
    public void onFinishInflate() {

        super.onFinishInflate();

        try {
            routeOverlayView = findViewById(R.id.route_overlay_view);
            progress_bar = findViewById(R.id.progress_bar);
            deviceGpsText = findViewById(R.id.device_gps_text);
        } catch (Exception e) {
            // A lookup error is shown as a short toast with the exception message instead of being
            // thrown.
            Toast.makeText(mContext, "** --> 2 " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Each of the four constructors calls the matching super constructor and then initializeViews.
     */
    public MultiMapView(Context context) {
        super(context);

        initializeViews(context);
    }

    public MultiMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public MultiMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    public MultiMapView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeViews(context);
    }

    /**
     * Adds flat start and end markers whose icons are bitmaps rendered from inflated layouts. It
     * then jumps the camera, without animation, to fit both with 100 px of padding.
     */
    public void addTwoMarkers(int startResId, LatLng start
            , int endResId, LatLng end) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the view is only rendered into a bitmap and never attached.
        View startview = inflater.inflate(startResId, null);


        MarkerOptions startOptions = new MarkerOptions().position(start);
        startOptions.flat(true);
        startOptions.icon(BitmapDescriptorFactory.fromBitmap(MapUtils.createDrawableFromView(mContext, startview)));
        // Tracked so that clearMap removes it.
        markersOnMap.add(mGoogleMap.addMarker(startOptions));


        View endview = inflater.inflate(endResId, null);


        MarkerOptions endOptions = new MarkerOptions().position(end);
        endOptions.flat(true);
        endOptions.icon(BitmapDescriptorFactory.fromBitmap(MapUtils.createDrawableFromView(mContext, endview)));
        markersOnMap.add(mGoogleMap.addMarker(endOptions));

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(start);
        builder.include(end);
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));

    }

    /**
     * Adds start and end markers as addTwoMarkers does, then draws the route with createPolyline.
     * The route's own camera fit frames the view.
     */
    public void addMarkersWithPolyline(int startLayout, LatLng startLatlog, int endLayout, LatLng endLatlog

            , String polyline, boolean animated) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View startview = inflater.inflate(startLayout, null);
        MarkerOptions startOptions = new MarkerOptions().position(startLatlog);
        startOptions.flat(true);
        startOptions.icon(BitmapDescriptorFactory.fromBitmap(MapUtils.createDrawableFromView(mContext, startview)));
        markersOnMap.add(mGoogleMap.addMarker(startOptions));

        View endview = inflater.inflate(endLayout, null);
        MarkerOptions endOptions = new MarkerOptions().position(endLatlog);
        endOptions.flat(true);
        endOptions.icon(BitmapDescriptorFactory.fromBitmap(MapUtils.createDrawableFromView(mContext, endview)));
        markersOnMap.add(mGoogleMap.addMarker(endOptions));

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(startLatlog);
        builder.include(endLatlog);


        // With animated true, the route goes to the overlay and mPolyline is not set. With false,
        // it becomes the map polyline.
        createPolyline(polyline, animated);

    }

    /**
     * Turns each point into a WeightedLatLng, adds a heat map tile overlay and animates the camera
     * to the points' bounds. An empty list makes this method throw, and setHeatMap passes the
     * exception on to its caller.
     */
    public void addHeatMap(List<LatLng> latLngwithWeightList) {

        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
        HeatmapTileProvider.Builder heatmapBuilder = new HeatmapTileProvider.Builder();
        ArrayList<WeightedLatLng> weightedPoints = new ArrayList<>();
        for (LatLng point : latLngwithWeightList) {
            // Every point gets the same default weight, so heat intensity comes only from how
            // densely points cluster.
            weightedPoints.add(new WeightedLatLng(point));
        }
        heatmapBuilder.weightedData(weightedPoints);
        tileOverlayOptions.tileProvider(heatmapBuilder.build());
        // Stored so that clearMap can remove the overlay.
        mHeatMap = mGoogleMap.addTileOverlay(tileOverlayOptions);

        double minLatitude = Double.POSITIVE_INFINITY;
        double maxLatitude = Double.NEGATIVE_INFINITY;
        double minLongitude = Double.NaN;
        double maxLongitude = Double.NaN;

        // From the set of LatLng points, find the minimum and maximum values of
        // latitude and longitude. Since latitude and longitude exist on a segment
        // and circle, respectively, the equivalence of -180 and 180 longitude
        // must be taken into account.
        for (LatLng point : latLngwithWeightList) {
            minLatitude = Math.min(minLatitude, point.latitude);
            maxLatitude = Math.max(maxLatitude, point.latitude);
            double longitude = point.longitude;
            if (Double.isNaN(minLongitude)) {
                minLongitude = longitude;
                maxLongitude = longitude;
            } else {
                if (minLongitude <= maxLongitude) {
                    if (minLongitude <= longitude && longitude <= maxLongitude) {
                        continue;
                    }
                } else {
                    if (minLongitude <= longitude || longitude <= maxLongitude) {
                        continue;
                    }
                }

                double leftWiden = (minLongitude - longitude + 360) % 360;
                double rightWiden = (longitude - maxLongitude + 360) % 360;

                if (leftWiden < rightWiden) {
                    minLongitude = longitude;
                } else {
                    maxLongitude = longitude;
                }
            }
        }


        Preconditions.checkState(!Double.isNaN(minLongitude), "no included points");

        LatLngBounds bounds = new LatLngBounds(new LatLng(minLatitude, minLongitude), new LatLng(maxLatitude, maxLongitude));
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 180), new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                // Refreshes the overlay view for the final camera position.
                updateRouteOverlay(mGoogleMap);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Adds a flat marker and a circle around it, then animates the camera to bounds built by
     * boundsWithCenterAndLatLngDistance with 10 px of padding.
     */
    public void addMarkerWithCircle(int markerLayout, LatLng location, int radius) {

        View markerView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(markerLayout, null);
        MarkerOptions markerOptions = new MarkerOptions().position(location);
        markerOptions.flat(true);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(MapUtils.createDrawableFromView(mContext, markerView)));
        markersOnMap.add(mGoogleMap.addMarker(markerOptions));
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(location);
        // radius is multiplied by 1000 because CircleOptions takes meters. Example: 5 becomes 5000
        // m.
        circleOptions.radius(radius * 1000);
        circleOptions.strokeColor(Color.parseColor("#0060B5"));
        circleOptions.fillColor(Color.parseColor("#200060B5"));
        circleOptions.strokeWidth(5.0f);
        mCircle = mGoogleMap.addCircle(circleOptions);


        // Passes radius as the north-south distance and radius * 260 as the east-west distance,
        // both in meters. Example: radius 5 asks for a box 5 m tall and 1300 m wide, and the
        // camera zooms so the whole box fits.
        LatLngBounds bounds = boundsWithCenterAndLatLngDistance(location, radius, radius * 260);
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));


    }

    /**
     * Adds start and end markers and animates the camera to fit them plus one fixed middle point.
     * When the animation finishes, it draws an ARC overlay route through the three points.
     */
    public void addPoolRoute(int startLayout, LatLng startLatlog, int endLayout, LatLng endLatlog) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View startview = inflater.inflate(startLayout, null);
        MarkerOptions startOptions = new MarkerOptions().position(startLatlog);
        startOptions.flat(true);
        startOptions.icon(BitmapDescriptorFactory.fromBitmap(MapUtils.createDrawableFromView(mContext, startview)));
        markersOnMap.add(mGoogleMap.addMarker(startOptions));

        View endview = inflater.inflate(endLayout, null);
        MarkerOptions endOptions = new MarkerOptions().position(endLatlog);
        endOptions.flat(true);
        endOptions.icon(BitmapDescriptorFactory.fromBitmap(MapUtils.createDrawableFromView(mContext, endview)));
        markersOnMap.add(mGoogleMap.addMarker(endOptions));
        List<LatLng> list = new ArrayList<>();
        list.add(startLatlog);
        // Fixed middle coordinate. The same value goes into the bounds below, so the arc stays in
        // view.
        list.add(new LatLng(30.738084, 88.525499));
        list.add(endLatlog);


        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(startLatlog);
        builder.include(new LatLng(30.738084, 88.525499));
        builder.include(endLatlog);


        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 180), new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                try {
                    Route.Builder builder = new Route.Builder(routeOverlayView);
                    builder.setRouteType(RouteOverlayView.RouteType.ARC);
                    builder.setCameraPosition(mGoogleMap.getCameraPosition());
                    builder.setProjection(mGoogleMap.getProjection());
                    builder.setLatLngs(list);
                    builder.setBottomLayerColor(Color.GRAY);
                    builder.setTopLayerColor(Color.BLACK);

                    mPolyLineRoute = builder.create();
                } catch (Exception e) {
                    // Reported under the name setPoolLine.
                    onMultiMapViewListeners.OnException("setPoolLine", e);
                }
            }

            @Override
            public void onCancel() {

            }
        });


    }

    /**
     * Adds one flat marker and jumps the camera to it at zoom 14. A camera error is ignored, and
     * the marker stays.
     */
    public void addSingleMarker(int markerLayout, LatLng location) {


        View markerView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(markerLayout, null);
//        adding marker to the map
        MarkerOptions markerOptions = new MarkerOptions().position(location);
        markerOptions.flat(true);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(MapUtils.createDrawableFromView(mContext, markerView)));
        markersOnMap.add(mGoogleMap.addMarker(markerOptions));

        try {
            moveCameraToLocation(mGoogleMap, location);
        } catch (Exception e) {
        }

    }

    /**
     * encodedRoute keeps the encoded route only when it decodes to more than one point. Otherwise
     * it keeps its previous value.
     */
    public void addSingleMarkerWithRoute(int markerLayout, LatLng location, String polyline, boolean animated) {


        View markerView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(markerLayout, null);
        MarkerOptions markerOptions = new MarkerOptions().position(location);
        markerOptions.flat(true);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(MapUtils.createDrawableFromView(mContext, markerView)));
        markersOnMap.add(mGoogleMap.addMarker(markerOptions));
        // The camera fit here comes from the route, not from the marker.
        createPolyline(polyline, animated);
        // Decodes the string a second time to count its points.
        if (PolyUtil.decode(polyline).size() > 1) {
            encodedRoute = "" + polyline;
        }

    }

    /**
     * Picks the overlay route when animated is true and the map polyline otherwise. Only the still
     * version sets mPolyline, which editPolyLine needs.
     */
    public void createPolyline(String polyline, boolean animated) {

        if (animated) {
            createAnimatedpolyline(polyline);
        } else {
            createStillPolyline(polyline);
        }


    }

    /**
     * Keeps the still route in step with current_latlng. It finds the first segment of mPolyline
     * that the location lies on within a fixed tolerance, drops the points behind it and puts the
     * location at the front. If no segment matches, it requests a new route from the server.
     */
    public void editPolyLine(LatLng current_latlng, LatLng destination_latlng, float currentWayPoints, ApiManager apiManager, String booking_id) {

        // mPolyline must already have been set by a finished createStillPolyline.
        List<LatLng> points = mPolyline.getPoints();

        // Index of the route segment the current location lies on, or -1 when it is off the route
        int index;
        search:
        {
            // An empty line skips the search and falls through to -1.
            if (points.size() != 0) {

                // The tolerance is an angle in radians on the unit sphere. Distances are compared
                // in haversine form, so no arcsine is needed for each point.
                double havTolerance = MathUtil.hav(1.569610088449098E-6);

                double currentLat = Math.toRadians(current_latlng.latitude);
                double currentLng = Math.toRadians(current_latlng.longitude);

                // The first pass compares point 0 with itself, so a location near the first point
                // matches at pointIndex 0.
                LatLng p0 = points.get(0);
                double prevLat = Math.toRadians(p0.latitude);
                double prevLng = Math.toRadians(p0.longitude);
                int pointIndex = 0;

                for (LatLng point : points) {
                    boolean onSegment;

                    double lat = Math.toRadians(point.latitude);
                    double lng = Math.toRadians(point.longitude);

                    // A location within tolerance of the segment's start counts as on the segment.
                    double havPrevToCurrent = MathUtil.havDistance(prevLat, currentLat, prevLng - currentLng);
                    if (!(havPrevToCurrent <= havTolerance)) {
                        // Likewise, a location within tolerance of the segment's end counts as on
                        // it.
                        double havPointToCurrent = MathUtil.havDistance(lat, currentLat, lng - currentLng);
                        if (!(havPointToCurrent <= havTolerance)) {
                            double sinPrevLat = Math.sin(prevLat);
                            double cosLat = Math.cos(lat);
                            double cosCurrentLat = Math.cos(currentLat);
                            double dLngCurrent = currentLng - prevLng;
                            double dLngPoint = lng - prevLng;
                            // The y and x pairs are the components of the bearings from prev
                            // toward current and toward point. sinBearing below is the sine of the
                            // angle between those two bearings.
                            double yCurrent = Math.sin(dLngCurrent) * cosCurrentLat;
                            double yPoint = Math.sin(dLngPoint) * cosLat;
                            double sinDLatCurrent = Math.sin(currentLat - prevLat);
                            double twoSinPrevLat = sinPrevLat * 2.0;
                            double xCurrent = MathUtil.hav(dLngCurrent) * (cosCurrentLat * twoSinPrevLat) + sinDLatCurrent;
                            double sinDLatPoint = Math.sin(lat - prevLat);
                            double xPoint = MathUtil.hav(dLngPoint) * (twoSinPrevLat * cosLat) + sinDLatPoint;
                            double norm = (xPoint * xPoint + yPoint * yPoint) * (xCurrent * xCurrent + yCurrent * yCurrent);
                            // A zero norm leaves a bearing undefined. The sine is then taken as 1,
                            // the largest cross-track case.
                            double sinBearing = norm <= 0.0 ? 1.0 : (yCurrent * xPoint - xCurrent * yPoint) / Math.sqrt(norm);
                            // Sine of the cross-track distance: the sine of the distance from prev
                            // to current, rebuilt from its haversine as 2·sqrt(h(1-h)), times
                            // sinBearing.
                            double sinCrossTrack = Math.sqrt((1.0 - havPrevToCurrent) * havPrevToCurrent) * 2.0 * sinBearing;
                            double sinCrossTrackSquared = sinCrossTrack * sinCrossTrack;
                            // Converts that sine back to a haversine as s² / (2(1 + sqrt(1 -
                            // s²))).
                            double havCrossTrack = sinCrossTrackSquared / (Math.sqrt(1.0 - sinCrossTrackSquared) + 1.0) * 0.5;
                            // A location too far from the great circle through the segment rules
                            // the segment out.
                            if (!(havCrossTrack > havTolerance)) {
                                double havSegment = MathUtil.havDistance(prevLat, lat, prevLng - lng);
                                // Largest haversine distance to either end that a point beside the
                                // segment can have. A larger distance means the location projects
                                // past one of the ends.
                                double havLimit = (1.0 - havSegment * 2.0) * havCrossTrack + havSegment;
                                if (!(havPrevToCurrent > havLimit) && !(havPointToCurrent > havLimit)) {
                                    // Below 0.74 the limit test alone decides. At or above it, the
                                    // two along-track distances must also be checked.
                                    if (havSegment < 0.74) {
                                        onSegment = true;
                                    } else {
                                        double denominator = 1.0 - havCrossTrack * 2.0;
                                        double havAlongPrev = (havPrevToCurrent - havCrossTrack) / denominator;
                                        double havAlongPoint = (havPointToCurrent - havCrossTrack) / denominator;
                                        double sinAlongPrev = Math.sqrt((1.0 - havAlongPrev) * havAlongPrev);
                                        double sinAlongPoint = Math.sqrt((1.0 - havAlongPoint) * havAlongPoint);
                                        // Computes sin(a + b) from the along-track haversines,
                                        // using cos = 1 - 2h. A positive value means the two parts
                                        // add up to less than half a circle.
                                        onSegment = (sinAlongPrev + sinAlongPoint - (sinAlongPoint * havAlongPrev + sinAlongPrev * havAlongPoint) * 2.0) * 2.0 > 0.0;
                                    }
                                } else {
                                    onSegment = false;
                                }
                            } else {
                                onSegment = false;
                            }
                        } else {
                            onSegment = true;
                        }
                    } else {
                        onSegment = true;
                    }

                    if (onSegment) {
                        // pointIndex is the segment's end vertex, so pointIndex - 1 is its start.
                        // The max keeps the first pass at 0.
                        index = Math.max(0, pointIndex - 1);
                        break search;
                    }

                    ++pointIndex;
                    prevLat = lat;
                    prevLng = lng;
                } // for
            }
            // Reached when the list is empty or the loop ends without a match.
            index = -1;
        }


        if ((index) == -1) {
            // The location is off the route, so the server's reply redraws the marker and the
            // route.
            fetchRoute(current_latlng, destination_latlng, apiManager, booking_id);
        } else {
            List<LatLng> newPoints = mPolyline.getPoints();

            // Drop the already traversed points
            for (int i = 0; i <= index; i++) {
                // Removes index + 1 points. With index 2, points 0–2 go, and the current location
                // then goes in front of old point 3.
                newPoints.remove(0);
            }
            // The location becomes the new first vertex, so the line starts where the driver is.
            newPoints.add(0, current_latlng);

            // The old line is removed and a new one is added with the same width and color.
            // mPolyline then refers to the new line.
            mPolyline.remove();

            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.width(8.0f);
            polylineOptions.color(Color.BLACK);

            for (LatLng point : newPoints) {
                polylineOptions.add(point);
            }
            mPolyline = mGoogleMap.addPolyline(polylineOptions);


        }


    }

    /**
     * Jumps without animation to zoom 14.
     */
    private void moveCameraToLocation(GoogleMap googleMap, LatLng latLng) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
    }

    /**
     * Animated counterpart of moveCameraToLocation, at the same zoom 14.
     */
    private void animatemapToLocation(GoogleMap googleMap, LatLng latLng) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
    }

    /**
     * Clears, then draws two markers, and the camera jumps to fit them both.
     */
    public void setDobleMarker(LatLng startLatlng, int startLayout,
                               LatLng endlatlng, int endLayout) {

        clearMap(() -> addTwoMarkers(startLayout, startLatlng, endLayout, endlatlng));
    }

    /**
     * Clears, then draws two markers and the route. The camera follows the route fit.
     */
    public void setDobleMarker(LatLng startLatlng, int startLayout,
                               LatLng endlatlng, int endLayout, String polyline, boolean animated) {

        clearMap(() -> addMarkersWithPolyline(startLayout,
                startLatlng, endLayout, endlatlng, polyline, animated));


    }

    /**
     * Clears, then draws the heat map. Exceptions reach the caller.
     */
    public void setHeatMap(List<LatLng> latLngwithWeightList) {

        clearMap(() -> addHeatMap(latLngwithWeightList));
    }

    /**
     * Clears, then draws the marker and the circle. radius is in the units addMarkerWithCircle
     * expects.
     */
    public void setMarkerWithCircle(LatLng location, int markerLayout, int radius) {


        clearMap(() -> addMarkerWithCircle(markerLayout, location, radius));
    }

    /**
     * Clears, then draws the two markers and the arc route.
     */
    public void setPoolLine(LatLng startLatlog, int startLayout, LatLng endLatlog, int endLayout) {

        clearMap(() -> addPoolRoute(startLayout, startLatlog, endLayout, endLatlog));
    }

    /**
     * Unlike most set* methods, exceptions from clearing or drawing go to OnException instead of
     * to the caller.
     */
    public void setSingleMarker(LatLng location, int markerLayout) {
        try {
            clearMap(() -> addSingleMarker(markerLayout, location));
        } catch (Exception e) {
            onMultiMapViewListeners.OnException("setSingleMarker", e);
        }
    }

    /**
     * fetchRoute's reply comes back through this overload to redraw the destination marker and the
     * new route.
     */
    public void setSingleMarker(LatLng location, int markerLayout, String polyline, boolean animated) {
        try {
            clearMap(() -> addSingleMarkerWithRoute(markerLayout, location, polyline, animated));
        } catch (Exception e) {
            onMultiMapViewListeners.OnException("setSingleMarker", e);
        }
    }

    /**
     * Posts both coordinates and the booking id to the direction endpoint. On a result, it redraws
     * the drop marker with the returned route as a still polyline, so that editPolyLine can follow
     * it.
     */
    private void fetchRoute(LatLng current_latlng, LatLng destination_latlng, ApiManager apiManager, String booking_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("from_latitude", "" + current_latlng.latitude);
        params.put("from_longitude", "" + current_latlng.longitude);
        params.put("to_latitude", "" + destination_latlng.latitude);
        params.put("to_longitude", "" + destination_latlng.longitude);
        params.put("booking_id", "" + booking_id);
        params.put("segment_slug", "TAXI");

        apiManager.postRequest(EndPoints.DirectionApi, new OnApiCallListeners() {
            @Override
            public void onError(String tag, ANError response) {
                Log.e("******", "onProgress: " + response.getErrorBody());

            }

            @Override
            public void onApiParseException(String tag, String message) {
                Log.e("******", "onProgress: " + message);

            }

            @Override
            public void onProgress(String tag, String response) {
                // The progress bar is visible only after the start value arrives. Any other
                // progress value hides it.
                if (ApiListenerKeys.ON_START.equals(response)) {
                    progress_bar.setVisibility(VISIBLE);

                } else {
                    progress_bar.setVisibility(GONE);
                }
            }

            @Override
            public void onResultOne(String tag, String response) {

                // Parses the reply with the app's shared Gson instance.
                ModelDirection modelDirection = MainApplication.getgson().fromJson(response, ModelDirection.class);
                PolyUtil.decode(modelDirection.getData().getPoly_point());
                // setSingleMarker clears the map first, so the old route and markers go. The still
                // polyline sets mPolyline again for the next editPolyLine call.
                setSingleMarker(destination_latlng, R.layout.marker_drop, "" + modelDirection.getData().getPoly_point(), false);
            }

            @Override
            public void onResultZero(String tag, String response) {
                // A zero result is only logged, and the map stays as it was.
                Log.e("******", "" + response);
            }
        }, params);
    }

    /**
     * Adds one clickable polygon for each map entry, using its list of points. The polygons are
     * not tracked, so clearMap leaves them; GoogleMap.clear in clearMapAndMoveDriverToCurrent
     * removes them.
     */
    public void setPolygon(HashMap<String, List<LatLng>> polygonList) {
        for (Map.Entry<String, List<LatLng>> polygon : polygonList.entrySet()) {
            PolygonOptions polyOption = new PolygonOptions();
            polyOption.clickable(true);
            List<LatLng> list = polygon.getValue();
            for (int i = 0; i < list.size(); i++) {
                polyOption.add(list.get(i));
            }
            mGoogleMap.addPolygon(polyOption);
        }
    }

    /**
     * Creates the marker with MapUtils and jumps the camera to it when drivermarker is null.
     * Otherwise it only animates the existing marker to the new position and bearing. Errors go to
     * OnException.
     */
    private void settleUpDriverMarker(LatLng latLng, float bearing, int resId) {
        try {
            if (drivermarker == null) {

                drivermarker = MapUtils.setNormalmarker(mGoogleMap, latLng, resId);
                MapUtils.animateMarker(latLng, mGoogleMap, drivermarker, bearing, "MAKER");

                moveCameraToLocation(mGoogleMap, latLng);

            } else {
                MapUtils.animateMarker(latLng, mGoogleMap, drivermarker, bearing, "MAKER");

            }
        } catch (Exception e) {
            onMultiMapViewListeners.OnException("settleUpDriverMarker", e);
        }
    }


    /**
     * Moves the driver marker only while currentLocationEnabled is set; other events are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(Location location) {
        try {
            if (currentLocationEnabled) {
                // ThreadMode.MAIN delivers the event on the main thread, where these map and
                // marker calls run.
                settleUpDriverMarker(new LatLng(location.getLatitude(), location.getLongitude()), location.getBearing(), R.drawable.ic_driver_marker);

            }
        } catch (Exception e) {
            onMultiMapViewListeners.OnException("onLocationEvent", e);

        }

    }

    /**
     * Asks gpsUtils whether GPS is on and shows deviceGpsText only when it is off.
     */
    public void checkGps() {
        gpsUtils.isGPSOn(isOn -> {
            deviceGpsText.setVisibility(!isOn ? VISIBLE : GONE);

        });

    }

    /**
     * Sets the mode that onLocationEvent checks. When enabling, it calls settleUpDriverMarker at
     * once instead of waiting for the next location event.
     */
    public void enableCurrentLocation(boolean enable) {
        currentLocationEnabled = enable;
        if (enable) {
            settleUpDriverMarker(new LatLng(j.e.a.a.b().getLatitude(), j.e.a.a.b().getLongitude()),
                    j.e.a.a.b().getBearing(), R.drawable.ic_driver_marker);
        }
    }

    /**
     * Host callbacks set by setupMultiMapView. This is null before that call.
     */
    OnMultiMapViewListeners onMultiMapViewListeners;

    /**
     * Stores the host listener and the initial mode, finds the SupportMapFragment with id map in
     * fragmentManager and keeps its view for the location button lookup. It then requests the map
     * asynchronously, and onMapReady follows.
     */
    public void setupMultiMapView(FragmentManager fragmentManager, boolean currentLocationEnable,
                                  OnMultiMapViewListeners onMultiMapViewListeners) {
        this.onMultiMapViewListeners = onMultiMapViewListeners;
        currentLocationEnabled = currentLocationEnable;
        SupportMapFragment supportMapFragment = (SupportMapFragment) fragmentManager
                .findFragmentById(R.id.map);
        // Fragment.getView returns null until the fragment's view has been created.
        this.mapFragmentView = supportMapFragment.getView();
        supportMapFragment.getMapAsync(this);

    }

    /**
     * Resets the driver marker on each attach, so the next update creates a new one, and
     * subscribes this view to location events.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        drivermarker = null;
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribes so that a detached view receives no location events. Register and
        // unregister pair up with attach and detach.
        EventBus.getDefault().unregister(this);
    }
}

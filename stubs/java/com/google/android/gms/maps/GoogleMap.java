// Stand-in for Google Maps' GoogleMap (the maps SDK needs Google Play services): a plain in-memory
// map. It keeps what is added and its camera (state in `delegate`), answers camera callbacks at
// once, and renders nothing.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

public class GoogleMap {
    public final MapDelegate delegate;

    public GoogleMap(View mapView) {
        delegate = new MapDelegate(mapView);
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(delegate.addMarker(options));
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline(delegate.addPolyline(options));
    }

    public Circle addCircle(CircleOptions options) {
        return new Circle(delegate.addCircle(options));
    }

    public Polygon addPolygon(PolygonOptions options) {
        return new Polygon(delegate.addPolygon(options));
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        return new TileOverlay(delegate.addTileOverlay(options));
    }

    /** The move is done at once. */
    public void animateCamera(CameraUpdate update) {
        delegate.moveCamera(update);
    }

    /** The move is done at once, and the callback finishes at once. */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        delegate.moveCamera(update);
        callback.onFinish();
    }

    public void moveCamera(CameraUpdate update) {
        delegate.moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition();
    }

    public Projection getProjection() {
        return new Projection();
    }

    /** Shows the my-location button (view id 2). */
    public void setMyLocationEnabled(boolean enabled) {
        delegate.setMyLocationEnabled(enabled);
    }

    /** This map works out no zoom, so there is nothing to limit. */
    public void setMaxZoomPreference(float zoom) {
    }

    /** This map has no dragging, so the listener is never called. */
    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        delegate.mapLoadedCallback = callback;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        delegate.cameraMoveListener = listener;
    }

    /** This map renders nothing to style. */
    public boolean setMapStyle(MapStyleOptions style) {
        return true;
    }

    public void clear() {
        delegate.clear();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }
}

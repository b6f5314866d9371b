// Stand-in for Google Maps' map delegate: holds the state of the in-memory map.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MapObject;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public final class MapDelegate {
    public final List<MapObject> markers = new ArrayList<>();
    public final List<MapObject> polylines = new ArrayList<>();
    public final List<MapObject> circles = new ArrayList<>();
    public final List<MapObject> polygons = new ArrayList<>();
    public final List<MapObject> tileOverlays = new ArrayList<>();
    /** The last camera move, null before the first. */
    public CameraUpdate camera;
    GoogleMap.OnMapLoadedCallback mapLoadedCallback;
    GoogleMap.OnCameraMoveListener cameraMoveListener;
    final View mapView;

    MapDelegate(View mapView) {
        this.mapView = mapView;
    }

    MapObject addMarker(MarkerOptions options) {
        return new MapObject(markers, options, options.getPosition(), null);
    }

    MapObject addPolyline(PolylineOptions options) {
        return new MapObject(polylines, options, null, options.getPoints());
    }

    MapObject addCircle(CircleOptions options) {
        return new MapObject(circles, options, options.getCenter(), null);
    }

    MapObject addPolygon(PolygonOptions options) {
        return new MapObject(polygons, options, null, options.getPoints());
    }

    MapObject addTileOverlay(TileOverlayOptions options) {
        return new MapObject(tileOverlays, options, null, null);
    }

    void moveCamera(CameraUpdate update) {
        // The update is only stored and its listener called once at once, unlike the real map,
        // which moves its camera to the update.
        camera = update;
        if (cameraMoveListener != null) {
            cameraMoveListener.onCameraMove();
        }
    }

    /** Fired by the fragment once the map view is attached. */
    void mapLoaded() {
        if (mapLoadedCallback != null) {
            mapLoadedCallback.onMapLoaded();
        }
    }

    void setMyLocationEnabled(boolean enabled) {
        View button = mapView.findViewById(2);
        if (button != null) {
            button.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    void clear() {
        markers.clear();
        polylines.clear();
        circles.clear();
        polygons.clear();
        tileOverlays.clear();
    }
}

// Stand-in for Google Maps' map delegate (IGoogleMapDelegate): holds the state of the in-memory map.
// Its one-letter methods declare RemoteException as the real delegate's do; none throws it.
package j.n.a.b.i;

import android.os.RemoteException;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import j.n.a.b.i.h.MapObject;
import j.n.a.b.i.h.e_2;
import j.n.a.b.i.h.h_2;
import j.n.a.b.i.h.j_2;
import j.n.a.b.i.h.l_2;
import j.n.a.b.i.h.o_2;

public final class MapDelegate {
    public final List<MapObject> markers = new ArrayList<>();
    public final List<MapObject> polylines = new ArrayList<>();
    public final List<MapObject> circles = new ArrayList<>();
    public final List<MapObject> polygons = new ArrayList<>();
    public final List<MapObject> tileOverlays = new ArrayList<>();
    /** The last camera move, null before the first. */
    public CameraUpdate camera;
    private j.n.a.b.i.l_2 mapLoadedCallback;
    private m_2 cameraMoveListener;
    final View mapView;

    MapDelegate(View mapView) {
        this.mapView = mapView;
    }

    MapObject addMarker(h_2 options) {
        return new MapObject(markers, options, options.a_4, null);
    }

    MapObject addPolyline(l_2 options) {
        return new MapObject(polylines, options, null, options.a_4);
    }

    void moveCamera(CameraUpdate update) {
        camera = update;
        if (cameraMoveListener != null) {
            cameraMoveListener.onCameraMove();
        }
    }

    /** Fired by the fragment once the map view is attached. */
    public void mapLoaded() {
        if (mapLoadedCallback != null) {
            mapLoadedCallback.onMapLoaded();
        }
    }

    /** setMyLocationEnabled: shows the my-location button (view id 2) */
    public void t0(boolean enabled) throws RemoteException {
        View button = mapView.findViewById(2);
        if (button != null) {
            button.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /** setMaxZoomPreference: this map works out no zoom, so there is nothing to limit */
    public void L0(float zoom) throws RemoteException {
    }

    /** setOnMarkerDragListener: this map has no dragging */
    public void V0(k_2 listener) throws RemoteException {
    }

    /** setOnMapLoadedCallback */
    public void O(j.n.a.b.i.l_2 callback) throws RemoteException {
        mapLoadedCallback = callback;
    }

    /** setMapStyle: this map renders nothing to style */
    public boolean n0(j.n.a.b.i.h.f_2 options) throws RemoteException {
        return true;
    }

    /** setOnCameraMoveListener */
    public void S(m_2 listener) throws RemoteException {
        cameraMoveListener = listener;
    }

    /** addTileOverlay */
    public MapObject N0(o_2 options) throws RemoteException {
        return new MapObject(tileOverlays, options, null, null);
    }

    /** addCircle */
    public MapObject B(e_2 options) throws RemoteException {
        return new MapObject(circles, options, options.a_4, null);
    }

    /** addPolygon */
    public MapObject m(j_2 options) throws RemoteException {
        return new MapObject(polygons, options, null, options.a_4);
    }

    public void clear() throws RemoteException {
        markers.clear();
        polylines.clear();
        circles.clear();
        polygons.clear();
        tileOverlays.clear();
    }
}

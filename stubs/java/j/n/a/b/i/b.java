// Stand-in for Google Maps' GoogleMap (the maps SDK needs Google Play services): a plain in-memory
// map. It keeps what is added and its camera (state in the delegate `a`), answers camera callbacks at
// once, and renders nothing.
package j.n.a.b.i;

import android.view.View;

import j.n.a.b.i.h.CameraPosition;
import j.n.a.b.i.h.g_2;
import j.n.a.b.i.h.h_2;
import j.n.a.b.i.h.k_2;
import j.n.a.b.i.h.l_2;

public class b {
    public final MapDelegate a;

    public b(View mapView) {
        a = new MapDelegate(mapView);
    }

    /** addMarker */
    public g_2 a(h_2 options) {
        return new g_2(a.addMarker(options));
    }

    /** addPolyline */
    public k_2 b(l_2 options) {
        return new k_2(a.addPolyline(options));
    }

    /** animateCamera: the move is done at once */
    public void c(CameraUpdate update) {
        a.moveCamera(update);
    }

    /** animateCamera with a callback, which finishes at once */
    public void d(CameraUpdate update, a callback) {
        a.moveCamera(update);
        callback.onFinish();
    }

    /** getCameraPosition */
    public CameraPosition e() {
        return new CameraPosition();
    }

    /** getProjection */
    public Projection f() {
        return new Projection();
    }

    /** moveCamera */
    public void g(CameraUpdate update) {
        a.moveCamera(update);
    }

    /** CancelableCallback */
    public interface a {
        void onFinish();

        void onCancel();
    }

    /** OnMarkerDragListener */
    public interface d_2 {
        void onMarkerDragStart(g_2 marker);

        void onMarkerDrag(g_2 marker);

        void onMarkerDragEnd(g_2 marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }
}

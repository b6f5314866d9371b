// Stand-in for Google Maps' CameraUpdate: a new target, either a point with a zoom or bounds to fit.
package j.n.a.b.i;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import j.n.a.b.i.h.CameraPosition;

public final class CameraUpdate {
    private final LatLngBounds bounds;
    private final int padding;
    private final LatLng target;
    private final float zoom;

    public CameraUpdate(LatLng target, float zoom) {
        this.bounds = null;
        this.padding = 0;
        this.target = target;
        this.zoom = zoom;
    }

    public CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
        this.target = null;
        this.zoom = 0;
    }

    /** The camera after this update, on a map view of the given size (256 px when not laid out). */
    CameraPosition apply(CameraPosition from, int width, int height, float maxZoom) {
        if (bounds == null) {
            return new CameraPosition(target, Math.min(zoom, maxZoom), from.tilt, from.bearing);
        }
        // widest zoom at which the bounds, in world fractions, fit inside the padded view
        double lngSpan = ((bounds.northeast.longitude - bounds.southwest.longitude) % 360 + 360) % 360 / 360;
        double latSpan = Projection.worldY(bounds.southwest.latitude) - Projection.worldY(bounds.northeast.latitude);
        double w = Math.max(Math.max(width, 256) - 2 * padding, 1);
        double h = Math.max(Math.max(height, 256) - 2 * padding, 1);
        double fit = Math.min(Math.log(w / (256 * lngSpan)), Math.log(h / (256 * latSpan))) / Math.log(2);
        float newZoom = (float) Math.max(0, Math.min(fit, maxZoom));
        return new CameraPosition(bounds.getCenter(), newZoom, from.tilt, from.bearing);
    }
}

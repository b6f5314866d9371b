// Stand-in for Google Maps' CameraUpdate: a new target, either a point with a zoom or bounds to fit.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    public final LatLng target;
    public final float zoom;
    public final LatLngBounds bounds;

    public CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = null;
    }

    public CameraUpdate(LatLngBounds bounds) {
        this.target = null;
        this.zoom = 0;
        this.bounds = bounds;
    }
}

// Stand-in for Google Maps' BitmapDescriptor: a marker image, a drawable resource (0 for a bitmap).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    public BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}

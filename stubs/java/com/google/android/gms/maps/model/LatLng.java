// Stand-in for Google Maps' LatLng (the maps SDK needs Google Play services): a point in degrees.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    /** Latitude is held within ±90; longitude is brought into [-180, 180) by whole turns. */
    public LatLng(double latitude, double longitude) {
        if (latitude > 90) latitude = 90;
        if (latitude < -90) latitude = -90;
        if (longitude < -180 || longitude >= 180) {
            longitude -= 360 * Math.floor((longitude + 180) / 360);
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

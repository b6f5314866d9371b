// Stand-in for maps-utils' MathUtil: the haversine helpers.
package com.google.maps.android;

public class MathUtil {
    /** hav(x) = sin²(x / 2) */
    public static double hav(double x) {
        double sinHalf = Math.sin(x * 0.5);
        return sinHalf * sinHalf;
    }

    /** Haversine of the angle between two points, from their latitudes and longitude difference (radians). */
    public static double havDistance(double lat1, double lat2, double dLng) {
        return hav(lat1 - lat2) + hav(dLng) * Math.cos(lat1) * Math.cos(lat2);
    }
}

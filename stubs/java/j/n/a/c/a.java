// Stand-in for maps-utils' MathUtil: the haversine helpers.
package j.n.a.c;

public class a {
    /** hav(x) = sin²(x / 2) */
    public static double o(double x) {
        double sinHalf = Math.sin(x * 0.5);
        return sinHalf * sinHalf;
    }

    /** Haversine of the angle between two points, from their latitudes and longitude difference (radians). */
    public static double p(double lat1, double lat2, double dLng) {
        return o(lat1 - lat2) + o(dLng) * Math.cos(lat1) * Math.cos(lat2);
    }
}

// Stand-in for the location SDK's last-location holder; LocationService feeds it.
package j.e.a;

import android.location.Location;

public class a {
    private static volatile Location lastLocation;

    /** The last location received, or null before the first one. */
    public static Location b() {
        return lastLocation;
    }

    public static void setLastLocation(Location location) {
        lastLocation = location;
    }
}

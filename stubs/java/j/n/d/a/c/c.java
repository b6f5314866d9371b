// Stand-in for maps-utils' WeightedLatLng: a heat-map point with an intensity.
package j.n.d.a.c;

import com.google.android.gms.maps.model.LatLng;

public class c {
    public final LatLng latLng;
    public final double intensity;

    public c(LatLng latLng) {
        this.latLng = latLng;
        intensity = 1;
    }
}

// Stand-in for maps-utils' WeightedLatLng: a heat-map point (this map renders no heat map).
package j.n.d.a.c;

import com.google.android.gms.maps.model.LatLng;

public class c {

    public c(LatLng latLng) {
    }
}

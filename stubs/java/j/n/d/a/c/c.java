// Stand-in for maps-utils' WeightedLatLng: a heat-map point in world coordinates with an intensity.
package j.n.d.a.c;

import com.google.android.gms.maps.model.LatLng;

import j.n.a.b.i.Projection;

public class c {
    public final double x;
    public final double y;
    public final double intensity;

    public c(LatLng latLng) {
        x = Projection.worldX(latLng.longitude);
        y = Projection.worldY(latLng.latitude);
        intensity = 1;
    }
}

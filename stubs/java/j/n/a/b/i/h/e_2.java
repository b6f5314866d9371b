// Stand-in for Google Maps' CircleOptions: centre, radius in metres (g), stroke width (h), stroke
// colour (i) and fill colour (j_3).
package j.n.a.b.i.h;

import com.google.android.gms.maps.model.LatLng;

public final class e_2 {
    public LatLng a_4;
    public double g;
    public float h;
    public int i;
    public int j_3;
}

// Stand-in for Google Maps' PolylineOptions: points, width (g) and colour (h).
package j.n.a.b.i.h;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class l_2 {
    public final List<LatLng> a_4 = new ArrayList<>();
    public float g;
    public int h;
}

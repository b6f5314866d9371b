// Stand-in for Google Maps' PolygonOptions: points and clickable (n).
package j.n.a.b.i.h;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    public final List<LatLng> a_4 = new ArrayList<>();
    public boolean n;
}

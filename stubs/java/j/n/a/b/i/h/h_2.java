// Stand-in for Google Maps' MarkerOptions: position, icon (i) and flat (n).
package j.n.a.b.i.h;

import com.google.android.gms.maps.model.LatLng;

public final class h_2 {
    public LatLng a_4;
    public BitmapDescriptor i;
    public boolean n;
}

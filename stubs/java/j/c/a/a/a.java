// Stand-in for the build tool's outlined helper the app calls: new MarkerOptions().position(latLng).
package j.c.a.a;

import com.google.android.gms.maps.model.LatLng;

import j.n.a.b.i.h.h_2;

public class a {
    public static h_2 j0(LatLng latLng) {
        h_2 options = new h_2();
        options.a_4 = latLng;
        return options;
    }
}

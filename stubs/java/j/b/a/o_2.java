// Stand-in for Trail's Route and its Builder (b): a route kept by RouteOverlayView.
package j.b.a;

import com.amalbit.trail.RouteOverlayView;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.CameraPosition;

public class o_2 {

    private o_2() {
    }

    public static class b {
        public final RouteOverlayView a;
        /** route type: 1 path, 2 arc */
        public int b;
        public Projection c;
        public CameraPosition d;
        public List<LatLng> e;
        public int f;
        public int g;

        public b(RouteOverlayView overlay) {
            this.a = overlay;
        }

        /** create: builds the route and adds it to the overlay */
        public o_2 a() {
            o_2 route = new o_2();
            a.c(c, d);
            a.j_3.add(route);
            return route;
        }
    }
}

// Stand-in for Google Maps' CameraUpdateFactory and BitmapDescriptorFactory (one class here, as the
// app's code calls them).
package j.n.a.b.c;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import j.n.a.b.i.CameraUpdate;
import j.n.a.b.i.h.BitmapDescriptor;

public class a {
    /** newLatLngBounds */
    public static CameraUpdate x(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds);
    }

    /** newLatLngZoom */
    public static CameraUpdate y(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }

    /** fromBitmap */
    public static BitmapDescriptor q(Bitmap bitmap) {
        return new BitmapDescriptor(0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}

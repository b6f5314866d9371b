// Stand-in for Google Maps' Marker.
package j.n.a.b.i.h;

import com.google.android.gms.maps.model.LatLng;

public final class g_2 {
    public final MapObject a;

    public g_2(MapObject delegate) {
        this.a = delegate;
    }

    public LatLng getPosition() {
        return a.position;
    }

    public void setPosition(LatLng position) {
        a.position = position;
    }

    public float getRotation() {
        return a.rotation;
    }

    public void setRotation(float rotation) {
        a.rotation = rotation;
    }
}

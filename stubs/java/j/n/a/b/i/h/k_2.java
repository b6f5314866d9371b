// Stand-in for Google Maps' Polyline.
package j.n.a.b.i.h;

public final class k_2 {
    public final MapObject a;

    public k_2(MapObject delegate) {
        this.a = delegate;
    }
}

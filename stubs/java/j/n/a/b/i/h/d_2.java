// Stand-in for Google Maps' Circle.
package j.n.a.b.i.h;

public final class d_2 {
    public final MapObject a;

    public d_2(MapObject delegate) {
        this.a = delegate;
    }
}

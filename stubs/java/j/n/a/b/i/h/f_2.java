// Stand-in for Google Maps' MapStyleOptions: the style JSON (this map renders nothing to style).
package j.n.a.b.i.h;

public final class f_2 {

    public f_2(String json) {
    }
}

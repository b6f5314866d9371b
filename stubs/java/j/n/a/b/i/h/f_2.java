// Stand-in for Google Maps' MapStyleOptions: the style JSON.
package j.n.a.b.i.h;

public final class f_2 {
    public final String json;

    public f_2(String json) {
        this.json = json;
    }
}

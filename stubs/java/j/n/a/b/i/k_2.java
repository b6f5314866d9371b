// Stand-in for the Google Maps wrapper that hands a marker-drag listener to the map.
package j.n.a.b.i;

public final class k_2 {
    public final b.d_2 listener;

    public k_2(b.d_2 listener) {
        this.listener = listener;
    }
}

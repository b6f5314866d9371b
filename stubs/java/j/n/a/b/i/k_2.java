// Stand-in for the Google Maps wrapper that hands a marker-drag listener to the map (this map has no
// dragging, so the listener is never called).
package j.n.a.b.i;

public final class k_2 {

    public k_2(b.d_2 listener) {
    }
}

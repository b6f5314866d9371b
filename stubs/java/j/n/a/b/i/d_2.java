// Stand-in for Google Maps' OnMapReadyCallback.
package j.n.a.b.i;

public interface d_2 {
    void onMapReady(b googleMap);
}

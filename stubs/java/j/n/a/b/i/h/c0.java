// Stand-in for the Google Maps adapter that hands a TileProvider to the map (this map renders no tiles).
package j.n.a.b.i.h;

public final class c0 {

    public c0(TileProvider provider) {
    }
}

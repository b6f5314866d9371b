// Stand-in for the Google Maps adapter that hands a TileProvider to the map.
package j.n.a.b.i.h;

public final class c0 {
    public final TileProvider provider;

    public c0(TileProvider provider) {
        this.provider = provider;
    }
}

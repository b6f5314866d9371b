// Stand-in for Google Maps' TileOverlayOptions: the tile provider (g) and its adapter (a_4).
package j.n.a.b.i.h;

public final class o_2 {
    public TileProvider g;
    public c0 a_4;
}

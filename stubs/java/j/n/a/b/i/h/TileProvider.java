// Stand-in for Google Maps' TileProvider.
package j.n.a.b.i.h;

public interface TileProvider {
    Tile getTile(int x, int y, int zoom);
}

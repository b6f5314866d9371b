// Stand-in for Google Maps' TileProvider (this map renders no tiles).
package j.n.a.b.i.h;

public interface TileProvider {
}

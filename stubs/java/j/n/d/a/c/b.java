// Stand-in for maps-utils' HeatmapTileProvider (and its Builder b_2): keeps the weighted points
// (this map renders no tiles).
package j.n.d.a.c;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import j.n.a.b.i.h.TileProvider;

public class b implements TileProvider {
    public final List<c> data;

    public b(b_2 builder, Object unused) {
        data = new ArrayList<>(builder.a);
    }

    public static class b_2 {
        public Collection<c> a;
    }
}

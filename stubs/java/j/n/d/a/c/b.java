// Stand-in for maps-utils' HeatmapTileProvider (and its Builder b_2): sums the weighted points into
// tiles with a linear kernel; the tile holds the normalised intensity as alpha bytes.
package j.n.d.a.c;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import j.n.a.b.i.h.Tile;
import j.n.a.b.i.h.TileProvider;

public class b implements TileProvider {
    private static final int TILE_SIZE = 256;
    private static final int RADIUS = 20;
    private final List<c> data;

    public b(b_2 builder, Object unused) {
        if (builder.a == null) {
            throw new IllegalStateException("No input data");
        }
        data = new ArrayList<>(builder.a);
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {
        double worldSize = TILE_SIZE * Math.pow(2, zoom);
        double[] grid = new double[TILE_SIZE * TILE_SIZE];
        double max = 0;
        for (c point : data) {
            int px = (int) Math.floor(point.x * worldSize) - x * TILE_SIZE;
            int py = (int) Math.floor(point.y * worldSize) - y * TILE_SIZE;
            for (int dy = -RADIUS; dy <= RADIUS; dy++) {
                for (int dx = -RADIUS; dx <= RADIUS; dx++) {
                    int gx = px + dx;
                    int gy = py + dy;
                    double distance = Math.sqrt(dx * dx + dy * dy);
                    if (gx < 0 || gy < 0 || gx >= TILE_SIZE || gy >= TILE_SIZE || distance > RADIUS) {
                        continue;
                    }
                    int cell = gy * TILE_SIZE + gx;
                    grid[cell] += point.intensity * (1 - distance / RADIUS);
                    max = Math.max(max, grid[cell]);
                }
            }
        }
        byte[] alpha = new byte[grid.length];
        for (int i = 0; i < grid.length && max > 0; i++) {
            alpha[i] = (byte) Math.round(grid[i] / max * 255);
        }
        return new Tile(TILE_SIZE, TILE_SIZE, alpha);
    }

    public static class b_2 {
        public Collection<c> a;
    }
}

// Stand-in for Google Maps' Tile: here one alpha byte per pixel, row by row (the map renders none).
package j.n.a.b.i.h;

public final class Tile {
    public final int width;
    public final int height;
    public final byte[] data;

    public Tile(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}

// Stand-in for Google Maps' Projection: handed on to the route overlay, which draws nothing with it.
package j.n.a.b.i;

public final class Projection {
}

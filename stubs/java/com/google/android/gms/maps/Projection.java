// Stand-in for Google Maps' Projection: handed on to the route overlay, which draws nothing with it.
package com.google.android.gms.maps;

public final class Projection {
}

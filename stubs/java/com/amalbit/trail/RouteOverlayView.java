// Stand-in for Trail's RouteOverlayView (a route renderer): a plain transparent view over the map
// that keeps the routes added to it (j_3) and draws nothing.
package com.amalbit.trail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import j.b.a.o_2;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.CameraPosition;

public class RouteOverlayView extends View {
    public final List<o_2> j_3 = new ArrayList<>();

    public RouteOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** onCameraMove: nothing to redraw, this view draws no routes */
    public void c(Projection projection, CameraPosition cameraPosition) {
    }

    /** stopAllAnimation: nothing runs, this view animates nothing */
    public void d() {
    }
}

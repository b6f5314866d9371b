// Stand-in for Trail's RouteOverlayView (a route renderer): a plain transparent view over the map
// that keeps the routes added to it and draws nothing.
package com.amalbit.trail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.CameraPosition;

import java.util.ArrayList;
import java.util.List;

public class RouteOverlayView extends View {
    private final List<Route> routes = new ArrayList<>();

    public enum RouteType {
        PATH,
        ARC
    }

    public RouteOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing to redraw: this view draws no routes. */
    public void onCameraMove(Projection projection, CameraPosition cameraPosition) {
    }

    /** Stops the animations (this view runs none) and drops every route. */
    public void removeRoutes() {
        clearAnimation();
        routes.clear();
        invalidate();
    }

    void addPath(Route route) {
        routes.add(route);
    }
}

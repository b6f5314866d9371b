// Stand-in for Trail's Route and its Builder: a route kept by RouteOverlayView.
package com.amalbit.trail;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class Route {

    private Route() {
    }

    public static class Builder {
        private final RouteOverlayView routeOverlayView;
        private RouteOverlayView.RouteType routeType;
        private Projection projection;
        private CameraPosition cameraPosition;
        private List<LatLng> latLngs;
        private int topLayerColor;
        private int bottomLayerColor;

        public Builder(RouteOverlayView routeOverlayView) {
            this.routeOverlayView = routeOverlayView;
        }

        public Builder setRouteType(RouteOverlayView.RouteType routeType) {
            this.routeType = routeType;
            return this;
        }

        public Builder setProjection(Projection projection) {
            this.projection = projection;
            return this;
        }

        public Builder setCameraPosition(CameraPosition cameraPosition) {
            this.cameraPosition = cameraPosition;
            return this;
        }

        public Builder setLatLngs(List<LatLng> latLngs) {
            this.latLngs = latLngs;
            return this;
        }

        public Builder setTopLayerColor(int topLayerColor) {
            this.topLayerColor = topLayerColor;
            return this;
        }

        public Builder setBottomLayerColor(int bottomLayerColor) {
            this.bottomLayerColor = bottomLayerColor;
            return this;
        }

        /** Builds the route and adds it to the overlay. */
        public Route create() {
            Route route = new Route();
            routeOverlayView.onCameraMove(projection, cameraPosition);
            routeOverlayView.addPath(route);
            return route;
        }
    }
}

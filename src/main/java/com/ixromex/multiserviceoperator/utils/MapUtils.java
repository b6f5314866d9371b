/*
 * Builds and moves map markers: a layout that is not on screen can be drawn to a bitmap for an
 * icon, a resource icon gives a flat marker, and marker moves are animated. Running animations
 * live in a static map keyed by tag and shared by every caller, so each tag has at most one
 * animation at a time and a new call for that tag cancels the previous one.
 */
package com.ixromex.multiserviceoperator.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Map;

public class MapUtils {
    /**
     * Holds only animations that have not ended; each removes its own entry on end unless a newer
     * animator has taken the tag.
     */
    private static final Map<String, ValueAnimator> runningAnimations = new HashMap<>();

    /**
     * Draws a view that is not on screen (a marker layout) into a bitmap of its measured size.
     */
    public static Bitmap createDrawableFromView(Context context, View view) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // WRAP_CONTENT lets measure size the view to its content rather than to a parent it does
        // not have.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // AT_MOST with the screen size lets the view grow to its content but no further, e.g. at
        // most 1080 pixels wide on a 1080-pixel display.
        view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
        // layout must run before draw, or the view and its children have no bounds to draw into.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Math.max(1, ...) keeps createBitmap from throwing when the view measured 0 wide or high.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Adds a flat marker with the drawable resId as its icon.
     */
    public static Marker setNormalmarker(GoogleMap googleMap, LatLng latLng, int resId) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(resId));
        // A flat marker lies on the map surface, so its rotation is taken relative to the map
        // rather than the screen.
        markerOptions.flat(true);
        return googleMap.addMarker(markerOptions);
    }

    /**
     * Moves the marker to destination and turns it to bearing over one second, the short way
     * round. A new animation under the same tag stops the one still running, which leaves the
     * marker where it got to.
     */
    public static void animateMarker(LatLng destination, GoogleMap googleMap, Marker marker, float bearing, String tag) {
        // Removed before cancel, so when cancel fires the old animator's end listener, its
        // identity check finds nothing of its own to remove.
        ValueAnimator running = runningAnimations.remove(tag);
        if (running != null) {
            running.cancel();
        }
        // Starts from the marker's current spot, so a cancelled move continues from where it
        // stopped instead of jumping.
        LatLng start = marker.getPosition();
        float startRotation = marker.getRotation();
        // Wraps the change into [-180, 180) so the move crosses the antimeridian the short way:
        // from 179 to -179, (-358 % 360 + 540) % 360 - 180 = 2.
        double lngDelta = ((destination.longitude - start.longitude) % 360 + 540) % 360 - 180;
        // Same wrap for rotation: from 350 to 10, (-340 % 360 + 540) % 360 - 180 = 20, so the
        // marker turns 20 degrees forward, not 340 back.
        float rotationDelta = ((bearing - startRotation) % 360 + 540) % 360 - 180;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            // Latitude is interpolated straight; the longitude may pass beyond 180 mid-move, which
            // the LatLng constructor normalizes back into range.
            marker.setPosition(new LatLng(start.latitude + (destination.latitude - start.latitude) * fraction,
                    start.longitude + lngDelta * fraction));
            marker.setRotation(startRotation + rotationDelta * fraction);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The identity check keeps an ending animator from removing a newer one stored
                // under the same tag.
                if (runningAnimations.get(tag) == animation) runningAnimations.remove(tag);
            }
        });
        runningAnimations.put(tag, animator);
        animator.start();
    }
}

// Stand-in for Trail's RouteOverlayView: a transparent view over the map that draws its routes (j_3)
// through the map's projection, the top layer drawing itself in over the bottom one.
package com.amalbit.trail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import j.b.a.o_2;
import j.n.a.b.i.Projection;
import j.n.a.b.i.h.CameraPosition;

public class RouteOverlayView extends View {
    public final List<o_2> j_3 = new ArrayList<>();
    private final List<ValueAnimator> animators = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Projection projection;

    public RouteOverlayView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
    }

    public RouteOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** onCameraMove: redraws the routes for the map's new camera */
    public void c(Projection projection, CameraPosition cameraPosition) {
        this.projection = projection;
        invalidate();
    }

    /** stopAllAnimation: every route is shown whole */
    public void d() {
        for (ValueAnimator animator : new ArrayList<>(animators)) {
            animator.end();
        }
        animators.clear();
    }

    public void addRoute(o_2 route) {
        j_3.add(route);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(2000);
        animator.addUpdateListener(a -> {
            route.progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animators.remove(animation);
            }
        });
        animators.add(animator);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (projection == null) {
            return;
        }
        for (o_2 route : j_3) {
            Path path = new Path();
            for (int i = 0; i < route.points.size(); i++) {
                Point p = projection.toScreenLocation(route.points.get(i));
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else if (route.routeType == o_2.ARC && i + 1 < route.points.size()) {
                    Point end = projection.toScreenLocation(route.points.get(++i));
                    path.quadTo(p.x, p.y, end.x, end.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            paint.setColor(route.bottomLayerColor);
            paint.setStrokeWidth(12);
            canvas.drawPath(path, paint);
            PathMeasure measure = new PathMeasure(path, false);
            Path top = new Path();
            measure.getSegment(0, measure.getLength() * route.progress, top, true);
            paint.setColor(route.topLayerColor);
            paint.setStrokeWidth(6);
            canvas.drawPath(top, paint);
        }
    }
}

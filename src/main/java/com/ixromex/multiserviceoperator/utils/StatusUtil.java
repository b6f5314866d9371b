package com.ixromex.multiserviceoperator.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class StatusUtil {

    private static final float RADIUS = 20f;

    // Filled rounded rectangle in the colour given as hex without '#'
    public static Drawable getRoundCornerBackground(String hexColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(RADIUS);
        drawable.setColor(Color.parseColor("#" + hexColor));
        return drawable;
    }

    // Rounded rectangle outlined in the colour given as hex without '#', white inside
    public static Drawable getRoundCornerOutline(String hexColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(RADIUS);
        drawable.setColor(Color.WHITE);
        drawable.setStroke(3, Color.parseColor("#" + hexColor));
        return drawable;
    }
}

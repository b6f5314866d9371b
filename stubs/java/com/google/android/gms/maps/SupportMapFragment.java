// Stand-in for Google Maps' SupportMapFragment (the maps SDK needs Google Play services). Its view is
// a plain map surface whose controls layer (a RelativeLayout) holds the compass (id 1) and the
// my-location button (id 2), as the real one does; getMapAsync hands over the in-memory map at once,
// and the map counts as loaded once its view is attached.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        FrameLayout surface = new FrameLayout(context);
        surface.setBackgroundColor(Color.parseColor("#E8E4DA"));
        RelativeLayout controls = new RelativeLayout(context);

        View compass = new View(context);
        compass.setId(1);
        compass.setVisibility(View.GONE);
        controls.addView(compass, new RelativeLayout.LayoutParams(size, size));

        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.parseColor("#1E88E5"));
        dot.setStroke(size / 8, Color.WHITE);
        ImageView myLocationButton = new ImageView(context);
        myLocationButton.setId(2);
        myLocationButton.setImageDrawable(dot);
        myLocationButton.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        controls.addView(myLocationButton, params);

        surface.addView(controls, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return surface;
    }

    /** Hands the map to the callback; the map's loaded callback fires after its view is attached. Needs the view. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            map = new GoogleMap(getView());
        }
        callback.onMapReady(map);
        getView().post(map.delegate::mapLoaded);
    }
}

/*
 * Loads the image named by the PHOTO_LINK extra into photo_view with Glide, tied to this activity.
 * In the code shown, WorkPhotosActivity's openPhoto is the caller that sets that extra.
 */
package com.ixromex.multiserviceoperator.activity.telvarel;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;

/** Shows one photo (PHOTO_LINK); its image carries the thumbnails' transition name. */
public class TelvaRelViewerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telva_rel_viewer);
        ImageView photo = findViewById(R.id.photo_view);
        Glide.with(this).load(getIntent().getStringExtra("PHOTO_LINK")).into(photo);
    }
}

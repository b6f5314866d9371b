/*
 * Fetches the work photos when the screen is created and lays them out as full-width image rows.
 * fetchPhotos posts to the WorkPhotos endpoint with a WorkPhotosListener, which hands a parsed
 * list to showPhotos. Tapping a row calls openPhoto with that row's link.
 */
package com.ixromex.multiserviceoperator.activity.telvarel;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.models.ModelWorkPhotos;

import java.util.HashMap;

/** The photos of the driver's work; a tap opens one in TelvaRelViewerActivity. */
public class WorkPhotosActivity extends BaseActivity {
    public LinearLayout photoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_photos);
        photoList = findViewById(R.id.photo_list);
        fetchPhotos();
    }

    public void fetchPhotos() {
        getApiManager().postRequest(EndPoints.WorkPhotos, new WorkPhotosListener(this), new HashMap<>());
    }

    public void showPhotos(ModelWorkPhotos photos) {
        // Cleared so that a retried fetch replaces the rows instead of adding to them.
        photoList.removeAllViews();
        // 200 dp converted to pixels and truncated; e.g. density 1.5 gives 300, and density 2.625
        // gives 525.
        int height = (int) (200 * getResources().getDisplayMetrics().density);
        for (ModelWorkPhotos.DataBean photo : photos.getData()) {
            // Each row's own copy of the link is captured by its click lambda; a null photo
            // becomes the text "null".
            String link = "" + photo.getPhoto();
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            photoList.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
            Glide.with(this).load(link).into(imageView);
            imageView.setOnClickListener(v -> openPhoto(link));
        }
    }

    public void openPhoto(String link) {
        startActivity(new Intent(this, TelvaRelViewerActivity.class).putExtra("PHOTO_LINK", link));
    }
}

package com.ixromex.multiserviceoperator.dialogs;

import android.widget.Toast;

import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelLoadedImages;
import com.makeramen.roundedimageview.RoundedImageView;
import com.androidnetworking.error.ANError;

import app.dialog.clicklisteners.DeliveryPhotoViewClickListener;

/** Upload of a package photo: the stored image is added as a thumbnail opening the viewer. */
public final class DeliveryPackageInfoDialog$1 implements OnApiCallListeners {
    public final DeliveryPackageInfoDialog this$0;
    public final String image;

    public DeliveryPackageInfoDialog$1(DeliveryPackageInfoDialog this$0, String image) {
        this.this$0 = this$0;
        this.image = image;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        ModelLoadedImages loadedImages = MainApplication.getgson().fromJson(response, ModelLoadedImages.class);
        this$0.product_loaded_images.add(loadedImages.getData().getUploaded_image());
        RoundedImageView imageView = this$0.thumbnail(loadedImages.getData().getUploaded_image());
        imageView.setOnClickListener(new DeliveryPhotoViewClickListener(this, loadedImages, imageView));
        this$0.uploadedImages.addView(imageView);
    }

    @Override
    public void onResultZero(String tag, String message) {
        Toast.makeText(this$0.context, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.handleApiErroCode(error, () -> this$0.fetchPackagePhotoUpload(image));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        Toast.makeText(this$0.context, "" + message, Toast.LENGTH_SHORT).show();
    }
}

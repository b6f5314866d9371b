/*
 * API callback for one package photo upload, holding the dialog and the image it sent. On success
 * it parses the answer and records the uploaded image in the dialog's product_loaded_images list.
 * It then builds a thumbnail with the dialog's thumbnail method, makes a tap open the photo viewer
 * and adds it to the uploadedImages container. Failures show a toast or go to the dialog's error
 * handler.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.widget.Toast;

import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelLoadedImages;
import com.makeramen.roundedimageview.RoundedImageView;
import com.androidnetworking.error.ANError;

import app.dialog.clicklisteners.DeliveryPhotoViewClickListener;

/** Upload of a package photo: the stored image is added as a thumbnail opening the viewer. */
public final class PackagePhotoUploadListener implements OnApiCallListeners {
    public final DeliveryPackageInfoDialog dialog;
    /**
     * Kept so the error retry can upload the same image again through fetchPackagePhotoUpload.
     */
    public final String image;

    public PackagePhotoUploadListener(DeliveryPackageInfoDialog dialog, String image) {
        this.dialog = dialog;
        this.image = image;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        ModelLoadedImages loadedImages = MainApplication.getgson().fromJson(response, ModelLoadedImages.class);
        dialog.product_loaded_images.add(loadedImages.getData().getUploaded_image());
        RoundedImageView imageView = dialog.thumbnail(loadedImages.getData().getUploaded_image());
        imageView.setOnClickListener(new DeliveryPhotoViewClickListener(this, loadedImages, imageView));
        dialog.uploadedImages.addView(imageView);
    }

    @Override
    public void onResultZero(String tag, String message) {
        Toast.makeText(dialog.context, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String tag, ANError error) {
        dialog.handleApiErroCode(error, () -> dialog.fetchPackagePhotoUpload(image));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        Toast.makeText(dialog.context, "" + message, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Shows two rows of thumbnails for a ride: the ride's own package images and the photos the driver
 * has already taken. The take-photo button checks camera permission and opens the camera.
 * onActivityResult encodes the returned bitmap as base64 PNG and posts it as PackagePhotoUpload
 * with the booking id, and PackagePhotoUploadListener handles the reply. On dismissal the driver's
 * image list goes back to the caller through onDismissListener.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.models.ModelRideInfo;
import com.ixromex.multiserviceoperator.utils.ImageUtils;
import com.ixromex.multiserviceoperator.utils.PermissionManager;
import com.makeramen.roundedimageview.RoundedImageView;

import app.dialog.clicklisteners.DeliveryProductImageClickListener;
import app.dialog.clicklisteners.DeliveryProductImageIndexClickListener;

import java.util.HashMap;
import java.util.List;

/** The ride's package images and the driver's photos of it; new photos are uploaded. */
public class DeliveryPackageInfoDialog extends BaseBottomDialouge {
    /**
     * Request code that ties the camera result to this dialog; results with other codes are
     * ignored.
     */
    public static final int PACKAGE_PHOTO = 555;
    public Context context;
    /**
     * The driver's images. The same list object is handed back in onDismiss.
     */
    public List product_loaded_images;
    public ModelRideInfo.DataBean mData;
    public PermissionManager permissionManager = new PermissionManager();
    /**
     * Bound in onCreateView and null before it runs.
     */
    public LinearLayout uploadedImages;
    private final onDismissListener dismissListener;

    public DeliveryPackageInfoDialog(Context context, ModelRideInfo.DataBean mData, List product_loaded_images, onDismissListener dismissListener) {
        this.context = context;
        this.mData = mData;
        this.product_loaded_images = product_loaded_images;
        this.dismissListener = dismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.delivery_package_info_dialog, container, false);
        LinearLayout packageImages = view.findViewById(R.id.package_images);
        // Each package image carries its index, so the click listener knows which one was tapped.
        // Each entry is turned into a string before loading.
        for (int i = 0; i < mData.getImages().size(); i++) {
            RoundedImageView imageView = thumbnail("" + mData.getImages().get(i));
            imageView.setOnClickListener(new DeliveryProductImageIndexClickListener(this, i, imageView));
            packageImages.addView(imageView);
        }
        uploadedImages = view.findViewById(R.id.uploaded_images);
        for (int i = 0; i < product_loaded_images.size(); i++) {
            // The driver's photos are built the same way but use a separate click listener type.
            RoundedImageView imageView = thumbnail("" + product_loaded_images.get(i));
            imageView.setOnClickListener(new DeliveryProductImageClickListener(this, i, imageView));
            uploadedImages.addView(imageView);
        }
        view.findViewById(R.id.take_photo_button).setOnClickListener(v -> {
            // The camera opens only when isCameraPermission returns true; otherwise the tap does
            // nothing.
            if (permissionManager.isCameraPermission(true, getActivity())) {
                // Started from the fragment, so the result comes back to this dialog's
                // onActivityResult.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PACKAGE_PHOTO);
            }
        });
        view.findViewById(R.id.close_button).setOnClickListener(v -> dismiss());
        return view;
    }

    public RoundedImageView thumbnail(String link) {
        // The thumbnail side is 64 dp in pixels. At density 2.0 that gives 128 px, with a 16 px
        // right margin (size / 8) and a 16 px corner radius.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        RoundedImageView imageView = new RoundedImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        layoutParams.setMargins(0, 0, size / 8, 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setCornerRadius(size / 8f);
        // A flat background colour shows behind the thumbnail until the image loads.
        imageView.setBackgroundColor(Color.parseColor("#CCCCCC"));
        // Every thumbnail gets the same photo_transition name.
        ViewCompat.setTransitionName(imageView, context.getString(R.string.photo_transition));
        Glide.with(context).load(link).into(imageView);
        return imageView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PACKAGE_PHOTO && resultCode == Activity.RESULT_OK) {
            // Without EXTRA_OUTPUT the camera returns only a small bitmap under the "data" extra.
            // That bitmap is what gets encoded and uploaded.
            fetchPackagePhotoUpload(ImageUtils.toBase64Png((Bitmap) data.getExtras().get("data")));
        }
    }

    public void fetchPackagePhotoUpload(String image) {
        HashMap<String, String> params = new HashMap<>();
        // booking_id is the ride's id as a string.
        params.put("booking_id", "" + mData.getId());
        params.put("image", image);
        // The listener is given the encoded image as well as this dialog.
        getApiManager().postRequest(EndPoints.PackagePhotoUpload, new PackagePhotoUploadListener(this, image), params);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs whenever the dialog is dismissed, the close button included, and returns the list
        // to the caller.
        super.onDismiss(dialog);
        dismissListener.onDismiss(product_loaded_images);
    }

    public interface onDismissListener {
        void onDismiss(List images_uploaded_by_driver);
    }
}

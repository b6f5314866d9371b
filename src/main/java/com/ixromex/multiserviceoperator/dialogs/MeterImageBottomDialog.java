/*
 * Bottom sheet that collects a meter photo: the camera button's click goes to a
 * CameraCaptureClickListener built with this fragment, and the capture result comes back through
 * onActivityResult. A successful capture is turned into a string by ImageUtils. The sheet is
 * dismissed, and only then is the listener called.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.utils.ImageUtils;
import com.ixromex.multiserviceoperator.utils.PermissionManager;

import app.dialog.clicklisteners.CameraCaptureClickListener;

/** Asks for a photo of the meter; the picture goes to the listener as base64 PNG. */
public class MeterImageBottomDialog extends BottomSheetDialogFragment {
    public PermissionManager permissionManager = new PermissionManager();
    private final OnMeterImageListener onMeterImageListener;

    public MeterImageBottomDialog(OnMeterImageListener onMeterImageListener) {
        this.onMeterImageListener = onMeterImageListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.meter_image_bottom_dialog, container, false);
        view.findViewById(R.id.camera_button).setOnClickListener(new CameraCaptureClickListener(this));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 444 with RESULT_OK is handled; a cancelled capture or any other code
        // leaves the sheet open and calls nothing.
        if (requestCode == 444 && resultCode == Activity.RESULT_OK) {
            // The picture is read as a Bitmap from the result's data extra.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            dismiss();
            onMeterImageListener.onMeterImage(ImageUtils.toBase64Png(bitmap));
        }
    }

    public interface OnMeterImageListener {
        void onMeterImage(String image);
    }
}

package app.dialog.clicklisteners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.dialogs.MeterImageBottomDialog;

public final class CameraCaptureClickListener implements View.OnClickListener {
    public final MeterImageBottomDialog dialog;

    public CameraCaptureClickListener(MeterImageBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // If the permission check returns false, the tap does nothing.
        if (dialog.permissionManager.isCameraPermission(true, dialog.getActivity())) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            try {
                // 444 is the request code for the captured meter image
                dialog.startActivityForResult(intent, 444);
            } catch (ActivityNotFoundException e) {
                // When no app handles the capture intent, the exception message is shown as a
                // short toast.
                Toast.makeText(dialog.getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}

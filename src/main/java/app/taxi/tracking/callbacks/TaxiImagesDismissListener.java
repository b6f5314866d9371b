/*
 * When the package info dialog is dismissed, stores the list of images the driver uploaded on the
 * taxi tracking activity, replacing the list reference it held before.
 */
package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.dialogs.DeliveryPackageInfoDialog;

import java.util.List;

public final class TaxiImagesDismissListener implements DeliveryPackageInfoDialog.onDismissListener {
    public final TaxiTrackingActivity activity;

    public TaxiImagesDismissListener(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(List images_uploaded_by_driver) {
        activity.images_uploaded_by_driver = images_uploaded_by_driver;
    }
}

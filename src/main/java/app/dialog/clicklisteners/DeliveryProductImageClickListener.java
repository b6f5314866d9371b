/*
 * Opens one product image of the package info dialog in a full-screen viewer activity, chosen by
 * the position captured when this listener was built, with a shared-element animation from the
 * tapped thumbnail.
 */
package app.dialog.clicklisteners;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.ixromex.multiserviceoperator.activity.telvarel.TelvaRelViewerActivity;
import com.ixromex.multiserviceoperator.dialogs.DeliveryPackageInfoDialog;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DeliveryProductImageClickListener implements View.OnClickListener {
    public final DeliveryPackageInfoDialog dialog;
    public final RoundedImageView imageView;
    /**
     * Index into the dialog's product_loaded_images list; it is read only at click time, so the
     * list must still have an entry at this index then.
     */
    public final int position;

    public DeliveryProductImageClickListener(DeliveryPackageInfoDialog dialog, int position, RoundedImageView imageView) {
        this.dialog = dialog;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(dialog.context, TelvaRelViewerActivity.class);
        // The looked-up entry is turned into a string for the "PHOTO_LINK" extra, so a null entry
        // becomes "null".
        intent.putExtra("PHOTO_LINK", "" + dialog.product_loaded_images.get(position));
        // Shared-element transition from the tapped thumbnail
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                dialog.getActivity(), imageView, ViewCompat.getTransitionName(imageView));
        dialog.context.startActivity(intent, options.toBundle());
    }
}

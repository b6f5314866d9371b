/*
 * Opens one image from the dialog's data model in a full-screen viewer activity, chosen by the
 * stored position, with a shared-element animation from the tapped thumbnail. It works like
 * DeliveryProductImageClickListener, except that it reads the link from mData's image list rather
 * than from the loaded-images list.
 */
package app.dialog.clicklisteners;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.ixromex.multiserviceoperator.activity.telvarel.TelvaRelViewerActivity;
import com.ixromex.multiserviceoperator.dialogs.DeliveryPackageInfoDialog;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DeliveryProductImageIndexClickListener implements View.OnClickListener {
    public final DeliveryPackageInfoDialog dialog;
    public final RoundedImageView imageView;
    public final int position;

    public DeliveryProductImageIndexClickListener(DeliveryPackageInfoDialog dialog, int position, RoundedImageView imageView) {
        this.dialog = dialog;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(dialog.context, TelvaRelViewerActivity.class);
        // The position is resolved against mData's current images when clicked, so mData must be
        // set and must still hold that index.
        intent.putExtra("PHOTO_LINK", "" + dialog.mData.getImages().get(position));
        // Shared-element transition from the tapped thumbnail
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                dialog.getActivity(), imageView, ViewCompat.getTransitionName(imageView));
        dialog.context.startActivity(intent, options.toBundle());
    }
}

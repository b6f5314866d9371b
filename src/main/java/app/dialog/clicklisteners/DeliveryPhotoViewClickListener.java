/*
 * Opens the uploaded image of one loaded-image entry in a full-screen viewer activity, animating
 * from the tapped thumbnail. The context, the host activity and the image link are all read
 * through the upload listener's dialog at click time, so that dialog must still be attached to an
 * activity when the click arrives.
 */
package app.dialog.clicklisteners;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.ixromex.multiserviceoperator.activity.telvarel.TelvaRelViewerActivity;
import com.ixromex.multiserviceoperator.dialogs.PackagePhotoUploadListener;
import com.ixromex.multiserviceoperator.models.ModelLoadedImages;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DeliveryPhotoViewClickListener implements View.OnClickListener {
    public final PackagePhotoUploadListener listener;
    public final RoundedImageView imageView;
    public final ModelLoadedImages loadedImages;

    public DeliveryPhotoViewClickListener(PackagePhotoUploadListener listener, ModelLoadedImages loadedImages, RoundedImageView imageView) {
        this.listener = listener;
        this.loadedImages = loadedImages;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(listener.dialog.context, TelvaRelViewerActivity.class);
        // The viewer reads the link under the "PHOTO_LINK" key; the concatenation turns a null
        // link into the string "null".
        intent.putExtra("PHOTO_LINK", "" + loadedImages.getData().getUploaded_image());
        // Shared-element transition from the tapped thumbnail
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                listener.dialog.getActivity(), imageView, ViewCompat.getTransitionName(imageView));
        // Passing the options bundle to startActivity is what makes the thumbnail-to-viewer
        // transition run.
        listener.dialog.context.startActivity(intent, options.toBundle());
    }
}

package app.telvarel.callbacks;

import com.ixromex.multiserviceoperator.activity.telvarel.WorkPhotosActivity$1;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class WorkPhotosRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final WorkPhotosActivity$1 owner;

    public WorkPhotosRetryListener(WorkPhotosActivity$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        // Reloads the photos on the work-photos activity when retry is tapped in the no-internet
        // dialog.
        this.owner.this$0.fetchPhotos();
    }
}

package app.history.callbacks;

import com.ixromex.multiserviceoperator.activity.specifichistory.FoodGrocerySpecificHistoryActivity$2;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Handles "no internet" retry for the partial-accept request.
 */
public final class PartialAcceptRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final FoodGrocerySpecificHistoryActivity$2 activity;

    public PartialAcceptRetryListener(FoodGrocerySpecificHistoryActivity$2 activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // Any Exception from the retried request is dropped here, so it never reaches the onRetry
        // caller; Errors still propagate.
        try {
            activity.this$0.fetchPartialAccept();
        } catch (Exception e) {
            // failures of the retry are ignored
        }
    }
}

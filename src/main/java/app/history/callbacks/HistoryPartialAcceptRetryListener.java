package app.history.callbacks;

import com.ixromex.multiserviceoperator.activity.specifichistory.FoodGrocerySpecificHistoryActivity$3;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Handles "no internet" retry for the partial-accept request.
 */
public final class HistoryPartialAcceptRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final FoodGrocerySpecificHistoryActivity$3 activity;

    public HistoryPartialAcceptRetryListener(FoodGrocerySpecificHistoryActivity$3 activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // Exceptions thrown by the retried request stop here and never reach the dialog; Errors
        // are not caught and still propagate.
        try {
            activity.this$0.fetchPartialAccept();
        } catch (Exception e) {
            // failures of the retry are ignored
        }
    }
}

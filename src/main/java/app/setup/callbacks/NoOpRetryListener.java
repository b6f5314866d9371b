package app.setup.callbacks;

import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry listener for the no-internet dialog that does nothing when retry is
 * pressed.
 */
public final class NoOpRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    /**
     * Stateless, so one shared instance serves every dialog that needs it.
     */
    public static final NoOpRetryListener INSTANCE = new NoOpRetryListener();

    @Override
    public void onRetry() {}
}

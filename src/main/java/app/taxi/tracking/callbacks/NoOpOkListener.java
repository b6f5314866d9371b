package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Used where the OK click on an informational alert is a no-op.
 */
public final class NoOpOkListener implements OnOkListener {

    /**
     * No fields, so one shared instance serves every caller.
     */
    public static final NoOpOkListener INSTANCE = new NoOpOkListener();

    @Override
    public void onOkClick() {}
}

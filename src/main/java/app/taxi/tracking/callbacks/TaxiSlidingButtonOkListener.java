/*
 * On the OK click it only resets the sliding button of the tracking activity, which it reaches
 * through the wrapped arrive-at-pickup listener.
 */
package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.ArriveAtPickupListener;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiSlidingButtonOkListener implements OnOkListener {
    public final ArriveAtPickupListener listener;

    public TaxiSlidingButtonOkListener(ArriveAtPickupListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onOkClick() {
        listener.activity.apporioTaxiSlidingButton.reset();
    }
}

package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelRideInfo;
import com.androidnetworking.error.ANError;

import app.taxi.tracking.callbacks.Taxi14ArriveRetryListener;
import app.taxi.tracking.callbacks.Taxi14FinishOkAltListener;
import app.taxi.tracking.callbacks.Taxi14FinishOkListener;
import app.taxi.tracking.callbacks.TaxiFinalNavigationListener;

/** Completion of the ride (ENDED -> COMPLETED); OK opens the final screen. */
public final class TaxiTrackingActivity$14 implements OnApiCallListeners {
    public final TaxiTrackingActivity this$0;

    public TaxiTrackingActivity$14(TaxiTrackingActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
        this$0.showLoader(ApiListenerKeys.ON_START.equals(isProgress));
    }

    @Override
    public void onResultOne(String tag, String response) {
        this$0.showRideInfo(response);
        this$0.showAlertBottomDialog(MainApplication.getgson().fromJson(response, ModelRideInfo.class).getMessage(),
                new TaxiFinalNavigationListener(this$0, this$0.bookingId));
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialog(message, new Taxi14FinishOkListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.showNoInternetDialog(new Taxi14ArriveRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialog(message, new Taxi14FinishOkAltListener(this));
    }
}

/*
 * Loads the vehicle list. fetchVehicles posts an empty parameter map to the VehicleList endpoint
 * with this activity as listener. onResultOne then replaces every row with one
 * HolderVehicleListItem per vehicle, each given a session manager. A failed or unparsable answer
 * shows an error whose OK closes the screen, and a network error offers a retry that calls
 * fetchVehicles again.
 */
package com.ixromex.multiserviceoperator.activity;

import android.os.Bundle;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.holders.vehiclelist.HolderVehicleListItem;
import com.ixromex.multiserviceoperator.models.ModelVehicleLlist;
import com.mindorks.placeholderview.PlaceHolderView;

import java.util.HashMap;

import com.androidnetworking.error.ANError;

/** The driver's vehicles; a row's menu leads to its documents or its segment setup. */
public class VehicleListActivity extends BaseActivity implements OnApiCallListeners {
    private PlaceHolderView vehicleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_list);
        vehicleList = findViewById(R.id.vehicle_list);
        fetchVehicles();
    }

    public void fetchVehicles() {
        getApiManager().postRequest(EndPoints.VehicleList, this, new HashMap<>());
    }

    @Override
    public void onProgress(String tag, String isProgress) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        // Cleared before adding so that a retried fetch does not list any vehicle twice.
        vehicleList.removeAllViews();
        for (ModelVehicleLlist.DataBean vehicle : MainApplication.getgson().fromJson(response, ModelVehicleLlist.class).getData()) {
            // Each row gets a new SessionManager, since getSessionManager builds one per call.
            vehicleList.addView(new HolderVehicleListItem(this, vehicle, getSessionManager(), "1"));
        }
    }

    @Override
    public void onResultZero(String tag, String message) {
        showErrorDialog(message, this::finish);
    }

    @Override
    public void onError(String tag, ANError error) {
        showNoInternetDialog(this::fetchVehicles);
    }

    @Override
    public void onApiParseException(String tag, String message) {
        showErrorDialog(message, this::finish);
    }
}

/*
 * Acts as the home screen. onCreate wires five buttons to the wallet, personal documents,
 * vehicles, work area and work photos screens. It then requests the configuration, offers a demo
 * sign-in when the session is not logged in, shows a saved crash once, and tries to start the
 * location service. The configuration answer is stored through ConfigurationManager; failed or
 * unparsable answers only show a message, and a network error offers a retry of
 * fetchConfiguration. The location service starts only when the session is online and the
 * permission check passes, whether at startup, through the sign-in dialog's callback or after the
 * permission answer.
 */
package com.ixromex.multiserviceoperator.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.telvarel.WorkPhotosActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.activity.workarea.WorkAreaSetterActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.LocationService;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.CrashBottomDialog;
import com.ixromex.multiserviceoperator.dialogs.DemoLoginDialog;
import com.ixromex.multiserviceoperator.utils.PermissionManager;
import com.androidnetworking.error.ANError;

import java.util.HashMap;

/** The start: configuration, sign-in, last crash, location while online, and the way to the driver's screens. */
public class MainActivity extends BaseActivity implements OnApiCallListeners {
    private final PermissionManager permissionManager = new PermissionManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.wallet_button).setOnClickListener(v -> startActivity(new Intent(this, WalletActivity.class)));
        // The driver id is read from the session when the button is tapped, not when the screen
        // opens. No vehicle id is passed, so DocumentListActivity sends an empty one.
        findViewById(R.id.documents_button).setOnClickListener(v -> startActivity(new Intent(this, DocumentListActivity.class)
                .putExtra("DOCUMENT_FOR", "PERSONAL")
                .putExtra("DRIVER_ID", "" + getSessionManager().getDriverDetails().getData().getDriver().getId())));
        findViewById(R.id.vehicles_button).setOnClickListener(v -> startActivity(new Intent(this, VehicleListActivity.class)));
        findViewById(R.id.work_area_button).setOnClickListener(v -> startActivity(new Intent(this, WorkAreaSetterActivity.class)));
        findViewById(R.id.work_photos_button).setOnClickListener(v -> startActivity(new Intent(this, WorkPhotosActivity.class)));

        fetchConfiguration();
        if (!getSessionManager().isLoggedIn()) {
            // The dialog is handed startLocationServiceWhenOnline as its callback, so the service
            // can still start once the dialog reports back.
            new DemoLoginDialog(this::startLocationServiceWhenOnline).show(getSupportFragmentManager(), "DEMO_LOGIN");
        }
        String crash = MainApplication.getSavedCrash(this);
        if (crash != null) {
            new CrashBottomDialog(crash).show(getSupportFragmentManager(), "CRASH");
            // Cleared straight after showing, so the same crash is not shown again on the next
            // start.
            MainApplication.clearSavedCrash(this);
        }
        // Also runs when already logged in; if the session is not online, this does nothing.
        startLocationServiceWhenOnline();
    }

    /** Asks for the location first when it is not granted; the answer comes to onRequestPermissionsResult. */
    private void startLocationServiceWhenOnline() {
        if (getSessionManager().isOnline() && permissionManager.isLocationPermission(true, this)) {
            startService(new Intent(this, LocationService.class));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are ignored. For the location request, the permission is checked
        // again before the start is retried.
        if (requestCode == PermissionManager.LOCATION_REQUEST && permissionManager.isLocationPermission(false, this)) {
            startLocationServiceWhenOnline();
        }
    }

    public void fetchConfiguration() {
        getApiManager().postRequest(EndPoints.Configuration, this, new HashMap<>());
    }

    @Override
    public void onProgress(String tag, String isProgress) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        getConfigurationManager().setConfiguration(response);
    }

    @Override
    public void onResultZero(String tag, String message) {
        showErrorDialog(message, () -> { });
    }

    @Override
    public void onError(String tag, ANError error) {
        showNoInternetDialog(this::fetchConfiguration);
    }

    @Override
    public void onApiParseException(String tag, String message) {
        showErrorDialog(message, () -> { });
    }
}

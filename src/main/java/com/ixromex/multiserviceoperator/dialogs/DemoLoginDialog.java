/*
 * Signs a driver in from a bottom dialog: the button posts the typed phone and the push id to the
 * DemoLogin endpoint, and this dialog receives the API callbacks. ApiManager calls onProgress
 * around the request and then one of the result, error or parse callbacks. A successful answer is
 * saved to the session as raw JSON, currency and online flag. Only after that does the dialog
 * close and the OK listener run, so the listener already sees a signed-in driver.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.common.OnOkListener;
import com.ixromex.multiserviceoperator.models.ModelDriverDetails;
import com.ixromex.multiserviceoperator.common.MainApplication;

import app.dialog.clicklisteners.PlayerIdListener;

import java.util.HashMap;

import com.androidnetworking.error.ANError;
import com.onesignal.OneSignal;

/** Demo sign-in with a phone number and this device's push id; it puts the driver online. */
public class DemoLoginDialog extends BaseBottomDialouge implements OnApiCallListeners {
    /**
     * Never assigned in this class; fetchDemoLogin sends whatever it holds at click time, and
     * string concatenation turns a null into the text null.
     */
    public String playerId;

    private final OnOkListener onOkListener;
    private EditText phoneEdt;
    private Button loginButton;

    public DemoLoginDialog(OnOkListener onOkListener) {
        this.onOkListener = onOkListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.demo_login_dialog, container, false);
        // Back presses and outside taps do not close it; this class dismisses it only on a
        // successful login.
        setCancelable(false);
        phoneEdt = view.findViewById(R.id.phone_edt);
        loginButton = view.findViewById(R.id.login_button);
        loginButton.setOnClickListener(v -> fetchDemoLogin());
        OneSignal.idsAvailable(new PlayerIdListener(this));
        return view;
    }

    public void fetchDemoLogin() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phone", phoneEdt.getText().toString());
        hashMap.put("player_id", "" + playerId);
        getApiManager().postRequest(EndPoints.DemoLogin, this, hashMap);
    }

    @Override
    public void onProgress(String tag, String isProgress) {
        // Disabled only while the request runs (ON_START), so a second tap cannot send a duplicate
        // login; ON_END enables it again.
        loginButton.setEnabled(!ApiListenerKeys.ON_START.equals(isProgress));
    }

    @Override
    public void onResultOne(String tag, String response) {
        ModelDriverDetails driverDetails = MainApplication.getgson().fromJson(response, ModelDriverDetails.class);
        // Storing the raw JSON makes SessionManager.isLoggedIn true, so later ApiManager requests
        // carry the bearer token.
        getSessionmanager().setDriverDetails(response);
        getSessionmanager().setCurrency(driverDetails.getData().getCurrency());
        getSessionmanager().setOnline(true);
        dismiss();
        onOkListener.onOkClick();
    }

    @Override
    public void onResultZero(String tag, String message) {
        Toast.makeText(getContext(), "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String tag, ANError error) {
        // fetchDemoLogin is handed over as the retry action, so a retry reads the phone field and
        // playerId again.
        handleApiErroCode(error, this::fetchDemoLogin);
    }

    @Override
    public void onApiParseException(String tag, String message) {
        Toast.makeText(getContext(), "" + message, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Each postRequest reports ON_START before anything is built, then reads SessionManager afresh so
 * a changed base URL or token applies at once, and queues the request. The answer always reports
 * ON_END first, and then the body's result field chooses the callback. Every callback gets the
 * endpoint's first value as tag, so one listener can tell several calls apart.
 */
package com.ixromex.multiserviceoperator.managers;

import android.content.Context;
import android.util.Pair;

import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.internal.ANRequestQueue;

/**
 * Posts form requests to the backend (base URL from SessionManager) and reports the answer to an
 * OnApiCallListeners on the main thread.
 */
public class ApiManager {

    private final Context context;

    public ApiManager(Context context) {
        this.context = context;
    }

    public void postRequest(Pair<String, String> endPoint, OnApiCallListeners listener, HashMap<String, String> params) {
        String tag = endPoint.first;
        listener.onProgress(tag, ApiListenerKeys.ON_START);
        SessionManager sessionManager = new SessionManager(context);
        ANRequest.PostRequestBuilder builder = new ANRequest.PostRequestBuilder(sessionManager.getBaseUrl() + endPoint.second);
        // The header is added only when driver details are stored; before login the request goes
        // without it.
        if (sessionManager.isLoggedIn()) {
            builder.addHeaders("Authorization", "Bearer " + sessionManager.getDriverDetails().getData().getAccess_token());
        }
        // A null map sends no body parameters.
        if (params != null) {
            builder.mBodyParameterMap.putAll(params);
        }
        ANRequest request = new ANRequest(builder);
        request.mResponseType = 1;
        request.mStringRequestListener = new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                listener.onProgress(tag, ApiListenerKeys.ON_END);
                String result;
                String message;
                try {
                    JSONObject json = new JSONObject(response);
                    // getString fails when result is absent, which sends the call to
                    // onApiParseException; it also turns a number into text, so {"result":1}
                    // matches "1" below.
                    result = json.getString("result");
                    // optString gives an empty string when message is absent.
                    message = json.optString("message");
                } catch (JSONException e) {
                    listener.onApiParseException(tag, e.getMessage());
                    return;
                }
                // Only the text 1 counts as success and passes the whole raw body on; any other
                // value, such as 0, gets just the message.
                if ("1".equals(result)) {
                    listener.onResultOne(tag, response);
                } else {
                    listener.onResultZero(tag, message);
                }
            }

            @Override
            public void onError(ANError error) {
                listener.onProgress(tag, ApiListenerKeys.ON_END);
                listener.onError(tag, error);
            }
        };
        ANRequestQueue.getInstance().addRequest(request);
    }
}

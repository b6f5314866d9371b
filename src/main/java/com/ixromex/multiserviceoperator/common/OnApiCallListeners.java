package com.ixromex.multiserviceoperator.common;

import com.androidnetworking.error.ANError;

/** Outcome of one ApiManager request; tag is the EndPoints constant's name. */
public interface OnApiCallListeners {
    void onProgress(String tag, String isProgress);

    void onResultOne(String tag, String response);

    void onResultZero(String tag, String message);

    void onError(String tag, ANError error);

    void onApiParseException(String tag, String message);
}

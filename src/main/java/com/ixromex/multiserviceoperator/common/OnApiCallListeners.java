package com.ixromex.multiserviceoperator.common;

/** Outcome of one ApiManager request; tag is the EndPoints constant's name. */
public interface OnApiCallListeners {
    void onProgress(String tag, String isProgress);

    void onResultOne(String tag, String response);

    void onResultZero(String tag, String message);

    void onError(String tag, j.d.c.a error);

    void onApiParseException(String tag, String message);
}

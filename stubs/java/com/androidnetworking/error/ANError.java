// Stand-in for the networking library's error (ANError): the failure handed to onError.
package com.androidnetworking.error;

public class ANError extends Exception {
    private final String errorBody;
    private final String errorDetail;

    public ANError(String errorBody, String errorDetail) {
        super(errorDetail);
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
    }

    /** The server's answer to a failed request, or null. */
    public String getErrorBody() {
        return errorBody;
    }

    /** What went wrong. */
    public String getErrorDetail() {
        return errorDetail;
    }
}

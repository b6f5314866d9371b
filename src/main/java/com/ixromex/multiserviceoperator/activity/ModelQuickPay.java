/*
 * Holds a response whose data carries four URLs: complete, approve, cancel and decline. There are
 * no setters, so the values come only from code that writes the fields directly, such as a JSON
 * parser; a missing key leaves its getter returning null.
 */
package com.ixromex.multiserviceoperator.activity;

public class ModelQuickPay {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String complete_url;
        private String approve_url;
        private String cancel_url;
        private String decline_url;

        public String getComplete_url() {
            return complete_url;
        }

        public String getApprove_url() {
            return approve_url;
        }

        public String getCancel_url() {
            return cancel_url;
        }

        public String getDecline_url() {
            return decline_url;
        }
    }
}

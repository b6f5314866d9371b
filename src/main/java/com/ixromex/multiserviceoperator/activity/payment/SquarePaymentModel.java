package com.ixromex.multiserviceoperator.activity.payment;

public class SquarePaymentModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String redirect_url;

        public String getUrl() {
            return url;
        }

        public String getRedirect_url() {
            return redirect_url;
        }
    }
}

package com.ixromex.multiserviceoperator.models;

public class ModelPayBox {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}

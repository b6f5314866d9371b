/*
 * Gson model whose data object carries a single web_view_url string; both stay null if absent.
 */
package com.ixromex.multiserviceoperator.models;

public class ModelBPAy {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String web_view_url;

        public String getWeb_view_url() {
            return web_view_url;
        }
    }
}

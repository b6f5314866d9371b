/*
 * Wraps one string, web_view_data, in a data block; it reads null whenever the answer did not set
 * it.
 */
package com.ixromex.multiserviceoperator.models;

public class ModelPaypal {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String web_view_data;

        public String getWeb_view_data() {
            return web_view_data;
        }
    }
}

/*
 * Gson fills data from a JSON array; each entry keeps the reason's id and text as strings, null
 * when a key is missing.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/** Cancel reasons of a segment. */
public class ModelCancelReasons {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String reason;

        public String getId() {
            return id;
        }

        public String getReason() {
            return reason;
        }
    }
}

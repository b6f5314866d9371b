/*
 * Wraps one string, reference_id, in a data block; getData() itself returns null when no data was
 * set.
 */
package com.ixromex.multiserviceoperator.models;

public class ModelProxy {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String reference_id;

        public String getReference_id() {
            return reference_id;
        }
    }
}

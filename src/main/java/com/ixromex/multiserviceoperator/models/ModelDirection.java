/*
 * Carries a single string, poly_point, inside a data block; both getData() and the string read
 * null when never set.
 */
package com.ixromex.multiserviceoperator.models;

public class ModelDirection {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String poly_point;

        public String getPoly_point() {
            return poly_point;
        }
    }
}

/*
 * Holds a list of segments directly under data, each with id, name and a selected flag; selected
 * is a primitive, so an absent value reads false.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

public class ModelVehicleSegments {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}

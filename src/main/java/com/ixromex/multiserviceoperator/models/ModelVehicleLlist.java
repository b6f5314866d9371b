/*
 * Holds a list of vehicles directly under data, each with make, model, number, colour, a type
 * image, shareCode, a message text with its background colour, and the count other_pending. Unlike
 * the single-object answers, data is a List, so getData() returns the list itself, null when never
 * set.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

public class ModelVehicleLlist {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String vehicle_make;
        private String vehicle_model;
        private String vehicle_number;
        private String vehicle_color;
        private String vehicle_type_image;
        private String shareCode;
        private String show_message;
        private String message_background_color;
        /**
         * The only numeric field here; an absent value reads as 0 rather than null.
         */
        private int other_pending;

        public String getId() {
            return id;
        }

        public String getVehicle_make() {
            return vehicle_make;
        }

        public String getVehicle_model() {
            return vehicle_model;
        }

        public String getVehicle_number() {
            return vehicle_number;
        }

        public String getVehicle_color() {
            return vehicle_color;
        }

        public String getVehicle_type_image() {
            return vehicle_type_image;
        }

        public String getShareCode() {
            return shareCode;
        }

        public String getShow_message() {
            return show_message;
        }

        public String getMessage_background_color() {
            return message_background_color;
        }

        public int getOther_pending() {
            return other_pending;
        }
    }
}

/*
 * Holds a ride answer: a top-level message plus a data block with the booking's id, status, pickup
 * and drop locations, two flags and two image lists. Gson fills fields by name, so each field
 * matches its JSON key unless @SerializedName says otherwise.
 */
package com.ixromex.multiserviceoperator.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Ride info of a taxi booking (RideInfo and the ride's step answers). */
public class ModelRideInfo {
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String booking_status;
        /**
         * Primitives, so an answer without these keys reads as not hourly and no meter image
         * required.
         */
        private boolean is_hourly;
        private boolean meter_image_required;
        /**
         * The JSON key package_images lands in images; renaming the field keeps the mapping,
         * changing the annotation breaks it.
         */
        @SerializedName("package_images")
        private List<String> images;
        private List<String> images_uploaded_by_driver;
        private String pickup_location;
        private String drop_location;

        public String getId() {
            return id;
        }

        public String getBooking_status() {
            return booking_status;
        }

        public boolean isIs_hourly() {
            return is_hourly;
        }

        public boolean isMeter_image_required() {
            return meter_image_required;
        }

        public List<String> getImages() {
            return images;
        }

        public List<String> getImages_uploaded_by_driver() {
            return images_uploaded_by_driver;
        }

        public String getPickup_location() {
            return pickup_location;
        }

        public String getDrop_location() {
            return drop_location;
        }
    }
}

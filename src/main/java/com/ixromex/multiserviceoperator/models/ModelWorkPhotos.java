package com.ixromex.multiserviceoperator.models;

import java.util.List;

/** Photos of the driver's work: answer of WorkPhotos. */
public class ModelWorkPhotos {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String photo;

        public String getPhoto() {
            return photo;
        }
    }
}

package com.ixromex.multiserviceoperator.models;

/** Answer of a package photo upload: the link of the stored image. */
public class ModelLoadedImages {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String uploaded_image;

        public String getUploaded_image() {
            return uploaded_image;
        }
    }
}

package com.ixromex.multiserviceoperator.models;

/**
 * Data of a NOTIFICATION push: {"image": big picture link}.
 */
public class ModelNotificationSegmentData {

    private String image;

    public String getImage() {
        return image;
    }
}

package com.ixromex.multiserviceoperator.events;

/**
 * Posted on EventBus by NotificationStatusManager for a push that open screens react to.
 * kind is one of the ZNotificationManager constants.
 */
public class NotificationEvent {

    public final String kind;
    public final String type;
    public final String segment;
    public final String data;

    public NotificationEvent(String kind, String type, String segment, String data) {
        this.kind = kind;
        this.type = type;
        this.segment = segment;
        this.data = data;
    }
}

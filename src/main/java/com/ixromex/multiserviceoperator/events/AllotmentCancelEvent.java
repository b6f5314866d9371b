package com.ixromex.multiserviceoperator.events;

/**
 * Posted on EventBus when another driver took the booking shown in the allotment screen.
 */
public class AllotmentCancelEvent {

    public final String id;

    public AllotmentCancelEvent(String id) {
        this.id = id;
    }
}

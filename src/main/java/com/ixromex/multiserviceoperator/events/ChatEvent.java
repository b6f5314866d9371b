package com.ixromex.multiserviceoperator.events;

/**
 * Posted on EventBus for a chat push, parsed from its data.
 */
public class ChatEvent {

    public final String message;
    public final String timestamp;
    public final String username;
    public final String sender;

    public ChatEvent(String message, String timestamp, String username, String sender) {
        this.message = message;
        this.timestamp = timestamp;
        this.username = username;
        this.sender = sender;
    }
}

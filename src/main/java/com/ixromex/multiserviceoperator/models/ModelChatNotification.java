/*
 * Gson reads the push data into chat; getChat is null when that object is missing, and each of the
 * four strings is null when its key is.
 */
package com.ixromex.multiserviceoperator.models;

/**
 * Data of a CHAT push: {"chat":{"message","timestamp","username","sender"}}.
 */
public class ModelChatNotification {

    private ChatBean chat;

    public ChatBean getChat() {
        return chat;
    }

    /**
     * Its four values match ChatEvent's constructor order: message, timestamp, username, sender.
     */
    public static class ChatBean {
        private String message;
        private String timestamp;
        private String username;
        private String sender;

        public String getMessage() {
            return message;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getUsername() {
            return username;
        }

        public String getSender() {
            return sender;
        }
    }
}

package com.obmebex.app.internal.messages;

/**
 * A chat message as the backend keeps it: its text and the id of the user who sent it.
 */
public class UserMessage {

    public String message;
    public String senderId;
}

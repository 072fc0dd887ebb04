package com.obmebex.app.chatDispatcher.events;

/**
 * Posted on the event dispatcher when the user signs out, so that the chat leaves its channel.
 */
public class UnsubscribeToChannelAction {
}

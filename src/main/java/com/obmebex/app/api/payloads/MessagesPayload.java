/*
 * Page of chat messages from fetchChatHistory, read from the messages key; null if absent.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.internal.messages.UserMessage;

import java.util.List;

public class MessagesPayload {

    private List<UserMessage> messages;

    public List<UserMessage> getMessages() {
        return messages;
    }
}

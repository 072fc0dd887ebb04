/*
 * Chat operations matching SinnapseApi's chat history, send-message, chat-list, push and
 * push-token calls, without token or event parameters, so an implementation supplies those itself.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.ChatTokenPayload;
import com.obmebex.app.internal.messages.UserMessage;

import java.util.List;

public interface ChatRepository {
    List<UserMessage> loadMessages(String chatId, int page);
    void sendMessage(String message, String roomId, int userIdSend, String mineUserId);
    List<ChatTokenPayload> getChatsToken();
    void sendPush(String titlePush, String messagePush, String sender, String receiver);
    void sendToken(String token, String senderId);
}

/*
 * Body of sendMessage. Gson writes all five strings under their field names and skips null ones;
 * ids are strings here, though other calls take int user ids.
 */
package com.obmebex.app.api.payloads;

public class UserSendMessagePayload {

    private final String message;
    private final String senderId;
    private final String receiverId;
    private final String chatId;
    private final String mineUserId;

    public UserSendMessagePayload(String message, String senderId, String receiverId, String chatId, String mineUserId) {
        this.message = message;
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.chatId = chatId;
        this.mineUserId = mineUserId;
    }
}

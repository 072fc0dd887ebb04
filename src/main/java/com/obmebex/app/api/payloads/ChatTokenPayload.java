/*
 * One entry of fetchChatsToken: chat id, a user id and a name.
 */
package com.obmebex.app.api.payloads;

public class ChatTokenPayload {

    public String chatId;
    public int userId;
    public String name;
}

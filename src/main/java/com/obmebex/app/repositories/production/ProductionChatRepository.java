/*
 * Connects the chat features to the remote API: it loads message history, sends messages, lists
 * chat tokens, registers push tokens and sends push notifications. Each call builds UserPrefs_
 * from the application instance and sends the stored token, plus the user id where needed, along
 * with the fixed value 87. Failures are handled per method. History and the token list fall back
 * to empty lists, the push calls only print the error, and sendMessage lets the RetrofitError
 * reach its caller.
 */
package com.obmebex.app.repositories.production;

import android.util.Log;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.ChatTokenPayload;
import com.obmebex.app.api.payloads.UserSendMessagePayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.internal.messages.UserMessage;
import com.obmebex.app.repositories.resources.ChatRepository;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

public class ProductionChatRepository implements ChatRepository {

    @Override
    public List<UserMessage> loadMessages(String chatId, int page) {

        // This empty list is returned only when Retrofit fails; on success the response's own list
        // is returned instead.
        List<UserMessage> messages = new ArrayList<>();
        try {

            UserPrefs_ prefs_ = new UserPrefs_(ObmebexApplication_.getInstance());
            return SinnapseApi.getServices(false).fetchChatHistory(
                    prefs_.token().get(),
                    87,
                    chatId,
                    page
                    ).getMessages();
        } catch(RetrofitError error) {
            return messages;
        }
    }

    /**
     * The stored user id and userIdSend are both turned into strings and placed in the payload in
     * that order, after the message and before roomId and mineUserId.
     */
    @Override
    public void sendMessage(String message, String roomId,  int userIdSend, String mineUserId) {

        // Preferences are read outside the try, so only the network call falls under the catch.
        UserPrefs_ prefs_ = new UserPrefs_(ObmebexApplication_.getInstance());
        try {
            SinnapseApi.getServices(false).sendMessage(
                    prefs_.token().get(),
                    87,
                    new UserSendMessagePayload(message,
                            String.valueOf(prefs_.userId().get()),
                            String.valueOf(userIdSend),
                            roomId,
                            mineUserId));
        } catch(RetrofitError error) {
            // The failure is rethrown unchanged, so callers of sendMessage must deal with
            // RetrofitError themselves.
            throw error;
        }
    }

    @Override
    public List<ChatTokenPayload> getChatsToken() {

        try {

            UserPrefs_ prefs_ = new UserPrefs_(ObmebexApplication_.getInstance());
            return SinnapseApi
                    .getServices(false)
                    .fetchChatsToken(prefs_.token().get(), prefs_.userId().get().intValue());

        } catch(RetrofitError retrofitError) {
            // Logs at debug level and returns an empty list, so callers always get a list they can
            // iterate.
            Log.d("ChatRepository", "getChatsToken", retrofitError);
            return new ArrayList<>();
        }
    }

    @Override
    public void sendPush(String titlePush, String messagePush, String sender, String receiver) {

        try {

            UserPrefs_ prefs_ = new UserPrefs_(ObmebexApplication_.getInstance());
            // Uses the service set built with true and the action key "push-chat"; the title,
            // message, sender and receiver are passed through unchanged.
            SinnapseApi
                    .getServices(true)
                    .sendPush(
                            prefs_.token().get(),
                            87,
                            "push-chat",
                            titlePush,
                            messagePush,
                            sender,
                            receiver);

        } catch(RetrofitError retrofitError) {
            // The error is printed and dropped, and the caller is not told whether the push went
            // out.
            retrofitError.printStackTrace();
        }
    }

    /**
     * Registers a device push token under the action key "push-token"; failures are printed and
     * not reported to the caller.
     */
    @Override
    public void sendToken(String token, String senderId) {

        try {

            UserPrefs_ prefs_ = new UserPrefs_(ObmebexApplication_.getInstance());
            SinnapseApi
                    .getServices(true)
                    .sendToken(
                            prefs_.token().get(),
                            87,
                            "push-token",
                            token,
                            senderId);

        } catch(RetrofitError retrofitError) {
            retrofitError.printStackTrace();
        }
    }
}

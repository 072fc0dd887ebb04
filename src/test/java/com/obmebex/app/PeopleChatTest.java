/*
 * Checks people, friendship and chat flows against the stub backend, switching accounts by logging
 * in again so that each call runs as that account. A friendship request from one account appears
 * as an invitation for the other; accepting it makes both friends and opens a chat whose messages
 * are then sent and read back. A separate test checks that a push reaches the receiver's
 * registered device token.
 */
package com.obmebex.app;

import com.obmebex.app.api.payloads.ChatTokenPayload;
import com.obmebex.app.repositories.production.ProductionChatRepository;
import com.obmebex.app.repositories.production.ProductionLoginRepository;
import com.obmebex.app.repositories.production.ProductionPeopleRepository;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Scanner;

import retrofit.RetrofitError;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PeopleChatTest {

    @Rule
    public Backend backend = new Backend();

    private final ProductionLoginRepository login = new ProductionLoginRepository();
    private final ProductionPeopleRepository people = new ProductionPeopleRepository();
    private final ProductionChatRepository chat = new ProductionChatRepository();

    @Test
    public void peopleListFilterAndDetails() {
        login.loginViaEmail("ana@example.com", "ana123");

        // An empty category array applies no filter and lists two people; an array of ids matches
        // any of them, and an unknown id gives an empty list.
        assertEquals(2, people.fetchAll(new int[0], 0).size());
        assertEquals("Carla", people.fetchAll(new int[]{3}, 0).get(0).name);
        assertEquals(2, people.fetchAll(new int[]{2, 3}, 0).size());
        assertTrue(people.fetchAll(new int[]{7}, 0).isEmpty());
        assertEquals("Redes Sul", people.fetchDetails(2).company);
        assertNull(people.fetchDetails(99));
    }

    @Test
    public void acceptedRequestMakesFriendsWhoChat() {
        login.loginViaEmail("ana@example.com", "ana123");
        assertTrue(people.requestFriendship(1, 2, "pt").isResult());
        // A repeated request is refused with a message instead of a true result.
        assertEquals("Solicitação já enviada", people.requestFriendship(1, 2, "pt").message);

        login.loginViaEmail("bruno@example.com", "bruno123");
        assertEquals("Ana", people.fetchInvitations(0).get(0).name);
        // The invitation is accepted using the sender's id as a String, which also removes it from
        // the pending list.
        assertTrue(people.acceptInvitation("1"));
        assertTrue(people.fetchInvitations(0).isEmpty());
        assertEquals("Ana", people.fetchFriends(0).get(0).name);
        // The chat list entry carries the other account's name and the chatId used by sendMessage
        // and loadMessages.
        ChatTokenPayload withAna = chat.getChatsToken().get(0);
        assertEquals("Ana", withAna.name);
        chat.sendMessage("Oi, Ana", withAna.chatId, 1, "2");
        // With a forged token the backend refuses the send, and the repository surfaces that as a
        // RetrofitError rather than a return value, so fail catches a send that wrongly completes.
        AccountsTest.prefs().edit().token().put("forged").apply();
        try {
            chat.sendMessage("Perdida", withAna.chatId, 1, "2");
            fail("a refused message passed as sent");
        } catch (RetrofitError expected) {
        }

        login.loginViaEmail("ana@example.com", "ana123");
        // Messages are read back as the other account with the sender id kept, and page 1 is empty
        // because only one message was accepted.
        assertEquals("Oi, Ana", chat.loadMessages(withAna.chatId, 0).get(0).message);
        assertEquals("2", chat.loadMessages(withAna.chatId, 0).get(0).senderId);
        assertTrue(chat.loadMessages(withAna.chatId, 1).isEmpty());
    }

    @Test
    public void deniedRequestGoes() {
        login.loginViaEmail("bruno@example.com", "bruno123");
        people.requestFriendship(2, 3, "pt");

        login.loginViaEmail("carla@example.com", "carla123");
        // Denying removes the invitation, so a second deny and a later accept for the same id both
        // return false.
        assertTrue(people.denyInvitation(2));
        assertTrue(people.fetchInvitations(0).isEmpty());
        assertFalse(people.denyInvitation(2));
        assertFalse(people.acceptInvitation("2"));
    }

    @Test
    public void pushGoesToTheReceiversToken() throws Exception {
        login.loginViaEmail("bruno@example.com", "bruno123");
        // The receiver registers a device token first, so the push sent by the other account is
        // stored under that token and read back over plain HTTP from the stub.
        chat.sendToken("device-bruno", "2");

        login.loginViaEmail("ana@example.com", "ana123");
        chat.sendPush("Ana", "Oi, Bruno", "1", "2");

        String pushes = new Scanner(new URL("http://127.0.0.1:8087/pushes/device-bruno").openStream()).useDelimiter("\\A").next();
        assertTrue(pushes.contains("Oi, Bruno"));
    }
}

/*
 * Fetches paged lists of people, invitations and friends, single-person details, and handles
 * friend invitations and requests through the remote API. Each request reads the session token
 * from UserPrefs_ anew and passes the constant 87. Network errors become empty lists, false or
 * null, except in requestFriendship, which returns a fixed failure payload.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.InvitationActionPayload;
import com.obmebex.app.api.payloads.ResultWithMessagePayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.PeopleRepository;
import com.obmebex.app.values.Person;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.RetrofitError;

public class ProductionPeopleRepository implements PeopleRepository {

    @Override
    public List<Person> fetchAll(int[] categories, int pageIndex) {
        try {
            // An empty categories array selects the unfiltered request; both paths share the page
            // index and the RetrofitError handling here.
            return categories.length == 0
                    ? fetchUnfilteredUsers(pageIndex)
                    : fetchFilteredUsers(categories, pageIndex);

        } catch (RetrofitError e) {
            return new ArrayList<>();
        }
    }

    /**
     * Example: categories {3, 12} print as "[3, 12]" through Arrays.toString and become "3,12"
     * once brackets and spaces are removed. Errors are not caught here but in fetchAll.
     */
    private List<Person> fetchFilteredUsers(int[] categories, int pageIndex) {
        // Sends the categories as a comma-separated list without brackets or spaces
        return SinnapseApi.getServices(false)
                .fetchPersonsFiltered(
                        new UserPrefs_(ObmebexApplication_.getInstance()).token().get(),
                        87,
                        Arrays.toString(categories).replaceAll("[\\[\\]\\ ]", ""),
                        pageIndex)
                .getPersons();
    }

    private List<Person> fetchUnfilteredUsers(int pageIndex) {
        return SinnapseApi.getServices(false)
                .fetchPersons(
                        new UserPrefs_(ObmebexApplication_.getInstance()).token().get(),
                        87,
                        pageIndex)
                .getPersons();
    }

    @Override
    public List<Person> fetchInvitations(int pageIndex) {
        try {
            return SinnapseApi.getServices(false).fetchInvitations(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(),
                    87,
                    pageIndex).getPersons();
        } catch (RetrofitError ignored) {
            return new ArrayList<>();
        }
    }

    @Override
    public boolean acceptInvitation(String id) {
        try {
            // Accepting goes through getServices(true) with the action "chat-acceptfriend" and a
            // String id, whereas denyInvitation below sends an int id in an
            // InvitationActionPayload body via getServices(false).
            return SinnapseApi.getServices(true).acceptInvitation(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "chat-acceptfriend", 87, id).isResult();

        } catch (RetrofitError e) {
            return false;
        }
    }

    @Override
    public boolean denyInvitation(int id) {
        try {
            return SinnapseApi.getServices(false).denyInvitation(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(),
                    87,
                    new InvitationActionPayload(id)).isResult();

        } catch (RetrofitError e) {
            return false;
        }
    }

    @Override
    public ResultWithMessagePayload requestFriendship(int userId, int friendId, String lang) {
        try {
            // Uses the action "chat-addfriend" with both user ids and the language.
            return SinnapseApi.getServices(true).requestFriendship(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "chat-addfriend", 87, userId, friendId, lang);
        } catch (RetrofitError e) {
            // On a network error the caller gets a payload with 0 and a fixed Portuguese message
            // asking to try again, whatever lang was given.
            return new ResultWithMessagePayload(0, "Erro ao requisitar amizade, tente novamente");
        }
    }

    @Override
    public List<Person> fetchFriends(int pageIndex) {

        try {
            return SinnapseApi.getServices(false).fetchFriends(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 87, pageIndex).getPersons();
        } catch (RetrofitError error) {
            return new ArrayList<>();
        }
    }

    @Override
    public Person fetchDetails(int id) {
        try {
            // The details response is converted with toPerson; null on a network error, so callers
            // must check for null.
            return SinnapseApi.getServices(false).fetchPersonDetails(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 87, id).toPerson();
        } catch (RetrofitError error) {
            return null;
        }
    }
}

/*
 * Serves people data built in memory, with no network calls. Listing and invitation queries return
 * ten identical people, and the friends list is always empty. Invitation actions report success
 * without changing anything. The page and category arguments are ignored.
 */
package com.obmebex.app.repositories.fixed;

import com.obmebex.app.api.payloads.ResultWithMessagePayload;
import com.obmebex.app.repositories.resources.PeopleRepository;
import com.obmebex.app.values.Person;

import java.util.ArrayList;
import java.util.List;

public class FixedPeopleRepository implements PeopleRepository {

    @Override
    public List<Person> fetchAll(int[] categories, int page) {
        return createListOfPeople(10);
    }

    @Override
    public List<Person> fetchInvitations(int page) {
        return createListOfPeople(10);
    }

    @Override
    public List<Person> fetchFriends(int page) {
        return new ArrayList<>();
    }

    /**
     * Returns the same person for every userId.
     */
    @Override
    public Person fetchDetails(int userId) {
        return createPerson();
    }

    /**
     * Reports success without touching any state, so repeated calls for the same id also succeed.
     */
    @Override
    public boolean acceptInvitation(String id) {
        return true;
    }

    @Override
    public boolean denyInvitation(int userId) {
        return true;
    }

    /**
     * Produces no payload; callers receive null for every request.
     */
    @Override
    public ResultWithMessagePayload requestFriendship(int userId, int friendId, String lang) {
        return null;
    }

    private List<Person> createListOfPeople(int size) {

        List<Person> people = new ArrayList<>();

        for(int index = 0 ; index < size ; index++)
            people.add(createPerson());

        return people;
    }

    private Person createPerson() {
        // Every person carries id 1, so entries in the returned lists cannot be told apart by id.
        return Person.create(1,
                "John Doe",
                "5555-0100",
                "john@mail.example",
                "Brogrammer",
                "android.resource://com.obmebex.app.futurecom2018/2130837756",
                "Github",
                "Nashville",
                "","","","",false, false,"");
    }
}

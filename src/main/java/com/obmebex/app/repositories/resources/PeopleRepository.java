/*
 * People directory: category-filtered pages, pending invitations, friends, one person by id, and
 * friendship calls; acceptInvitation takes its id as a String, denyInvitation as an int.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.ResultWithMessagePayload;
import com.obmebex.app.values.Person;

import java.util.List;

public interface PeopleRepository {
    List<Person> fetchAll(int[] categories, int pageIndex);
    List<Person> fetchInvitations(int pageIndex);
    List<Person> fetchFriends(int pageIndex);
    Person fetchDetails(int id);
    boolean acceptInvitation(String id);
    boolean denyInvitation(int id);
    ResultWithMessagePayload requestFriendship(int userId, int friendId, String lang);
}

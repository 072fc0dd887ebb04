/*
 * Supplies conference schedule data built in memory, with no network access. It returns one
 * category and, for any category id, four venues that each hold ten sessions. Sessions get one to
 * four speakers in a repeating pattern. Speaker names are drawn at random, so results can differ
 * between calls.
 */
package com.obmebex.app.repositories.fixed;

import com.obmebex.app.api.payloads.CategoryPayload;
import com.obmebex.app.api.payloads.GeneralCategoriesPayLoad;
import com.obmebex.app.repositories.resources.CategoriesRepository;
import com.obmebex.app.values.Session;
import com.obmebex.app.values.Speaker;
import com.obmebex.app.values.Venue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class FixedCategoriesRepository implements CategoriesRepository {

    /**
     * Ignores eventId and returns a payload marked successful that wraps a single category whose
     * id is "0".
     */
    @Override
    public GeneralCategoriesPayLoad fetchCategories(int eventId) {

        GeneralCategoriesPayLoad generalCategoriesPayLoad = new GeneralCategoriesPayLoad();
        CategoryPayload categoryPayload = new CategoryPayload();
        categoryPayload.setCategoryId("0");
        categoryPayload.setName("15 de dezembro " +'\n'+" Quinta Feira");
        generalCategoriesPayLoad.setEventCategories(new CategoryPayload[]{categoryPayload});
        generalCategoriesPayLoad.setSuccess(true);
        generalCategoriesPayLoad.setMessage("OK");

        return generalCategoriesPayLoad;
    }

    /**
     * categoryId is ignored; each call builds four new venues.
     */
    @Override
    public List<Venue> fetchTalksByCategory(String categoryId) {
        return createVenues(4);
    }

    private List<Venue> createVenues(int number) {

        List<Venue> venues = new ArrayList<>();

        for(int index = 0 ; index < number ; index++)
            venues.add(createVenue());

        return venues;
    }

    private Venue createVenue() {
        // Every venue carries id 1, but each gets its own freshly built list of sessions.
        return Venue.createVenue(1, "This is a venue", createSessions());
    }

    private List<Session> createSessions(){

        List<Session> talks = new ArrayList<>();

        for(int index = 0 ; index < 10 ; index++)
            talks.add(createSession(index));

        return talks;
    }

    private Session createSession(int index) {
        // Start and end are both taken at the moment of creation, so each session has zero length.
        return Session.createPreview(1, "This is a talk, simple talk",
                new Date(), new Date(), createSpeakerList(index), "Talk");
    }

    private List<Speaker> createSpeakerList(int index) {

        List<Speaker> speakers = new ArrayList<>();
        // The count cycles from one to four. Index 0 gives one speaker, index 3 gives four and
        // index 5 gives two, so the ten sessions get 1,2,3,4,1,2,3,4,1,2 speakers.
        int numberOfSpeakers = index % 4 + 1;

        for(int i = 0 ; i < numberOfSpeakers ; i++)
            speakers.add(Speaker.createPreview(1L
                    , randomName()
                    , "android.resource://com.obmebex.app.futurecom2018/2130837756"));

        return speakers;
    }

    private String randomName() {
        String[] names = new String[]{"John Dow", "Christina Albdubid",
                "Chong Chin", "Laura Roberts"};
        // A new Random on each call picks one of the four names uniformly, so one session can list
        // the same name twice.
        return names[new Random().nextInt(names.length)];
    }

}

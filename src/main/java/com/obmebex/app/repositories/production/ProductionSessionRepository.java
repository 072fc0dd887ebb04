/*
 * Loads the venue list and session details, and sends or reads a user's vote on a talk through the
 * remote API. Listing and details use getServices(false) without the token; the two vote calls use
 * getServices(true) with an action name and the stored token. Errors become an empty list or null.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.GetRatingPayload;
import com.obmebex.app.api.payloads.RatingPayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.SessionRepository;
import com.obmebex.app.values.Session;
import com.obmebex.app.values.Venue;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

public class ProductionSessionRepository implements SessionRepository {

    @Override
    public List<Venue> fetchAll() {
        try {
            return SinnapseApi.getServices(false)
                    .fetchSessions(87)
                    .getVenues();
        } catch (RetrofitError error) {
            return new ArrayList<>();
        }
    }

    @Override
    public Session fetchDetails(long id) {
        try {
            // The long id is narrowed with an int cast for the API call; null on a network error.
            return SinnapseApi.getServices(false)
                    .fetchSessionDetails((int) id)
                    .toSession();
        } catch (RetrofitError error) {
            return null;
        }
    }

    @Override
    public RatingPayload ratingSession(int event_id, long talk_id, int vote) {
        try {
            // Action "talk-vote"; the event id comes before the talk id here.
            return SinnapseApi.getServices(true)
                    .ratingSession(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(),
                            "talk-vote",
                            event_id,
                            (int) talk_id,
                            vote);
        } catch (RetrofitError e) {
            return null;
        }

    }

    @Override
    public GetRatingPayload getRating(int event_id, long talk_id) {
        try {
            // Action "talk-getvote"; here the talk id comes before the event id, the reverse of
            // ratingSession.
            return SinnapseApi.getServices(true)
                    .getRatingSession(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(),
                            "talk-getvote",
                            (int) talk_id,
                            event_id);
        } catch (RetrofitError e) {
            return null;
        }
    }
}

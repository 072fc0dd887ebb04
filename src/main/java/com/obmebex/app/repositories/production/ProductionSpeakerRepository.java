/*
 * Fetches a paged speaker list and a speaker's details from the remote API without a session
 * token; a network error yields an empty list or null.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.repositories.resources.SpeakerRepository;
import com.obmebex.app.values.Speaker;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

public class ProductionSpeakerRepository implements SpeakerRepository {
    @Override
    public List<Speaker> fetchAll(int pageIndex) {
        try {
            return SinnapseApi.getServices(false)
                    .fetchSpeakers(87, pageIndex)
                    .getSpeakers();
        } catch (RetrofitError error) {
            return new ArrayList<>();
        }
    }

    @Override
    public Speaker fetchDetails(long id) {
        try {
            // The long id is narrowed to int and the response converted with toSpeaker.
            return SinnapseApi.getServices(false).fetchSpeakerDetails((int) id).toSpeaker();
        } catch (RetrofitError error) {
            return null;
        }
    }
}

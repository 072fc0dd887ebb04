/*
 * Programme source: every Venue with its sessions, one Session by id, and casting or reading a
 * vote on a talk identified by event and talk ids.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.GetRatingPayload;
import com.obmebex.app.api.payloads.RatingPayload;
import com.obmebex.app.values.Session;
import com.obmebex.app.values.Venue;

import java.util.List;

public interface SessionRepository {
    List<Venue> fetchAll();
    Session fetchDetails(long id);
    RatingPayload ratingSession(int event_id, long talk_id, int vote);
    GetRatingPayload getRating(int event_id, long talk_id);
}

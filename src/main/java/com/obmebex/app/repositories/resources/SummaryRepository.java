/*
 * Summary source: pages and single summaries, a check of a code against a restricted summary, and
 * casting or reading votes on a talk, with the same payload types as session votes.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.GetRatingPayload;
import com.obmebex.app.api.payloads.RatingPayload;
import com.obmebex.app.api.payloads.RestrictedAccessCheckPayload;
import com.obmebex.app.values.Summary;

import java.util.List;

public interface SummaryRepository {
    List<Summary> fetchAll(int pageIndex);
    Summary fetchDetails(long id);
    RestrictedAccessCheckPayload checkRestrictedAccess(int id, String code);
    RatingPayload ratingSummary(int event_id, long talk_id, int vote);
    GetRatingPayload getRatingSummary(int event_id, long talk_id);
}

/*
 * Loads paged summaries and summary details, checks a restricted-access code, and sends or reads
 * votes on summaries. Listing and details use getServices(false) without a token; the code check
 * and both vote calls use getServices(true) with an action name and the stored session token.
 * Network errors become an empty list or null, so callers of the non-list methods must check for
 * null.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.GetRatingPayload;
import com.obmebex.app.api.payloads.RatingPayload;
import com.obmebex.app.api.payloads.RestrictedAccessCheckPayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.SummaryRepository;
import com.obmebex.app.values.Summary;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

public class ProductionSummaryRepository implements SummaryRepository {

    @Override
    public List<Summary> fetchAll(int pageIndex) {
        try {
            return SinnapseApi.getServices(false).fetchSummary(87, pageIndex).getSummaries();
        } catch (RetrofitError error) {
            return new ArrayList<>();
        }
    }

    @Override
    public Summary fetchDetails(long id) {
        try {
            return SinnapseApi.getServices(false).fetchSummaryDetails((int) id).getSummary();
        } catch (RetrofitError error) {
            return null;
        }
    }

    @Override
    public RestrictedAccessCheckPayload checkRestrictedAccess(int id, String code) {
        try {
            // Action "code-check"; the id is sent before the constant 87 and the code.
            return SinnapseApi.getServices(true).checkRestrictedAccess(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(),
                    "code-check",
                    id,
                    87,
                    code);
        } catch (RetrofitError e) {
            return null;
        }

    }

    @Override
    public RatingPayload ratingSummary(int event_id, long talk_id, int vote) {
        try {
            // Action "abs-vote", with the event id before the talk id as in the session vote.
            return SinnapseApi.getServices(true)
                    .ratingSummary(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(),
                            "abs-vote",
                            event_id,
                            (int) talk_id,
                            vote);
        } catch (RetrofitError e) {
            return null;

        }
    }

    @Override
    public GetRatingPayload getRatingSummary(int event_id, long talk_id) {
        try {
            // Action "abs-getvote", with the talk id before the event id, mirroring getRating in
            // the session repository.
            return SinnapseApi.getServices(true)
                    .getRatingSummary(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(),
                            "abs-getvote",
                            (int) talk_id,
                            event_id);
        } catch (RetrofitError e) {
            return null;
        }
    }
}

/*
 * Reads a user's score and adds points for an activity through the remote API, sending the stored
 * session token and the constant 87. A network error in either method yields Score.create("1")
 * instead of an exception, so callers get a Score object rather than an error.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.AddScorePayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.ScoreRepository;
import com.obmebex.app.values.Score;

import retrofit.RetrofitError;

public class ProductionScoreRepository implements ScoreRepository {
    @Override
    public Score fetchAll(String userId) {
        try {
            return SinnapseApi.getServices(false)
                            .fetchGetScore(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(),
                                    87,
                                    userId)
                            .getScore();
        } catch (RetrofitError e) {
            return Score.create("1");
        }
    }

    @Override
    public Score fetchAddScore(int activityId, String userId, int points) {
        try {
            // The points travel in the request body, while the activity id and user id are passed
            // as separate arguments.
            AddScorePayload payload = new AddScorePayload(points);
            return SinnapseApi.getServices(false)
                            .fetchAddScore(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(),
                                    87,
                                    activityId,
                                    userId,
                                    payload)
                            .getScore();
        } catch (RetrofitError e) {
            return Score.create("1");
        }
    }
}

/*
 * Reads a user's Score or adds points for an activity.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.values.Score;

public interface ScoreRepository {
    Score fetchAll(String userId);
    Score fetchAddScore(int activityId, String userId, int points);
}

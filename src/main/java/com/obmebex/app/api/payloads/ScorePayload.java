/*
 * Reply to fetchGetScore and fetchAddScore, unwrapping the score key.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Score;

public class ScorePayload {

    private Score score;

    public Score getScore() {
        return score;
    }
}

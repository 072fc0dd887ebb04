/*
 * Body of fetchAddScore: Gson sends an object with one points key.
 */
package com.obmebex.app.api.payloads;

public class AddScorePayload {

    private final int points;

    public AddScorePayload(int points) {
        this.points = points;
    }
}

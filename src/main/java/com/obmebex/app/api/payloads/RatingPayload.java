/*
 * Reply to ratingSession and ratingSummary: an int result and a message.
 */
package com.obmebex.app.api.payloads;

public class RatingPayload {

    public int result;
    public String message;
}

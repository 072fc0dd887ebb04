/*
 * Rating reply for a talk or summary: vote, total and votes.
 */
package com.obmebex.app.api.payloads;

public class GetRatingPayload {

    public int vote;
    public int total;
    public int votes;
}

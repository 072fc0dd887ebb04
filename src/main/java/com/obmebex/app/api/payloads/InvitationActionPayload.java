/*
 * Body of denyInvitation, carrying only the invitation id.
 */
package com.obmebex.app.api.payloads;

public class InvitationActionPayload {

    private final int id;

    public InvitationActionPayload(int id) {
        this.id = id;
    }
}

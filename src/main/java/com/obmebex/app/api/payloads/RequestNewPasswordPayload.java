/*
 * Body of requestNewPassword, sending only the e-mail address.
 */
package com.obmebex.app.api.payloads;

public class RequestNewPasswordPayload {

    private final String email;

    public RequestNewPasswordPayload(String email) {
        this.email = email;
    }
}

/*
 * Body of loginViaLinkedin: the access token, sent under accessToken.
 */
package com.obmebex.app.api.payloads;

public class LinkedinLoginPayload {

    private final String accessToken;

    public LinkedinLoginPayload(String accessToken) {
        this.accessToken = accessToken;
    }
}

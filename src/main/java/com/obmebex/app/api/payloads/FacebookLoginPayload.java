/*
 * Body of loginViaFacebook: the access token, sent under accessToken.
 */
package com.obmebex.app.api.payloads;

public class FacebookLoginPayload {

    private final String accessToken;

    public FacebookLoginPayload(String accessToken) {
        this.accessToken = accessToken;
    }
}

/*
 * Reply to checkRestrictedAccess: an int result and a message.
 */
package com.obmebex.app.api.payloads;

public class RestrictedAccessCheckPayload {

    public int result;
    public String message;
}

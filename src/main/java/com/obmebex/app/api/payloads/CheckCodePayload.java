/*
 * Reply to checkCode: an int result and a message text.
 */
package com.obmebex.app.api.payloads;

public class CheckCodePayload {

    public int result;
    public String message;
}

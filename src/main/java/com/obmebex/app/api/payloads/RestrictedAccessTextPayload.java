/*
 * Reply to getRestrictedAccessText, carrying a single text field.
 */
package com.obmebex.app.api.payloads;

public class RestrictedAccessTextPayload {

    public String text;
}

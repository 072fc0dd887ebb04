/*
 * Beacon list reply; unlike the int results elsewhere, success here is boolean.
 */
package com.obmebex.app.api.payloads;

import java.util.List;

public class BeaconsPayload {

    private boolean success;
    private List<String> result;

    public boolean getSuccess() {
        return success;
    }

    public List<String> getResult() {
        return result;
    }
}

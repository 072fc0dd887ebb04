/*
 * Generic reply with an int result and a message; isResult holds only for result 1, so 0, 2 or a
 * missing key give false.
 */
package com.obmebex.app.api.payloads;

public class ResultWithMessagePayload {

    public int result;
    public String message;

    public ResultWithMessagePayload(int result, String message) {
        this.result = result;
        this.message = message;
    }

    public boolean isResult() {
        return result == 1;
    }
}

/*
 * Reply to fetchSendSurveyAnswer; getSendAnswer returns its message field.
 */
package com.obmebex.app.api.payloads;

public class SendAnswerPayload {

    private String message;

    public String getSendAnswer() {
        return message;
    }
}

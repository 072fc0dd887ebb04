/*
 * Reply to fetchSpeakerDetails; toSpeaker returns the speaker key's object.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Speaker;

public class SpeakerPayload {

    private Speaker speaker;

    public Speaker toSpeaker() {
        return speaker;
    }
}

/*
 * Payload pairing a call id with a voice-only flag, both set at construction.
 */
package com.selsano.www.api.params;

public class CallAnswerParam {
    private long callId;
    private boolean voiceOnly;

    public CallAnswerParam(long callId, boolean voiceOnly) {
        this.callId = callId;
        this.voiceOnly = voiceOnly;
    }
}

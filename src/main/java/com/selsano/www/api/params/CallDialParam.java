/*
 * Payload built from a target id and a voice-only flag. Card type stays null unless set, and call
 * type defaults to "call" unless overridden.
 */
package com.selsano.www.api.params;

public class CallDialParam {
    private long theirId;
    private String cardType;
    private String callType = "call";
    private boolean voiceOnly;

    public CallDialParam(long theirId, boolean voiceOnly) {
        this.theirId = theirId;
        this.voiceOnly = voiceOnly;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }
}

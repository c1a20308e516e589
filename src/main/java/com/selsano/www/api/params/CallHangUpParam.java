/*
 * Payload holding only the id of the call to hang up.
 */
package com.selsano.www.api.params;

public class CallHangUpParam {
    private long callId;

    public CallHangUpParam(long callId) {
        this.callId = callId;
    }
}

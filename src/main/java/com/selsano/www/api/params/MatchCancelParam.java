/*
 * Payload holding only the mate id, set at construction.
 */
package com.selsano.www.api.params;

public class MatchCancelParam {
    private long mateId;

    public MatchCancelParam(long mateId) {
        this.mateId = mateId;
    }
}

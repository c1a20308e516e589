/*
 * Payload holding a target user id and an isVisit flag, fixed at construction.
 */
package com.selsano.www.api.params;

public class GetUserInfoParam {

    private long theirId;
    private boolean isVisit;

    public GetUserInfoParam(long theirId, boolean isVisit) {
        this.theirId = theirId;
        this.isVisit = isVisit;
    }
}

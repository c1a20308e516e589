/*
 * Payload holding the single moment id whose detail is requested.
 */
package com.selsano.www.api.params;

public class DynamicDetailParam {
    private long momentId;

    public DynamicDetailParam(long momentId) {
        this.momentId = momentId;
    }
}

/*
 * Payload holding one previous user id, set at construction.
 */
package com.selsano.www.api.params;

public class VideoQualityParam {
    private long previousUserId;

    public VideoQualityParam(long previousUserId) {
        this.previousUserId = previousUserId;
    }
}

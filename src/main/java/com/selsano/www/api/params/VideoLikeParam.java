/*
 * Payload pairing an id with a like flag, both fixed at construction.
 */
package com.selsano.www.api.params;

public class VideoLikeParam {
    private long id;
    private boolean like;

    public VideoLikeParam(long id, boolean like) {
        this.id = id;
        this.like = like;
    }
}

/*
 * Payload toggling a relation with a target user. Type defaults to "LIKE" in the constructor, and
 * setType can replace it afterward.
 */
package com.selsano.www.api.params;

public class LikeBlackParam {
    private long theirId;
    private boolean onoff;
    private String type;

    private String source;

    public LikeBlackParam(boolean onoff, long theirId, String source) {
        this.onoff = onoff;
        this.theirId = theirId;
        this.type = "LIKE";
        this.source = source;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Payload pairing a moment id with an on/off flag, fixed at construction.
 */
package com.selsano.www.api.params;

public class DynamicLikeParam {
    private long momentId;
    private boolean onoff; //true：点赞 ，false：取消点赞

    public DynamicLikeParam(long momentId, boolean onoff) {
        this.momentId = momentId;
        this.onoff = onoff;
    }
}

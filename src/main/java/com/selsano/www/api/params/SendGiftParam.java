/*
 * Gift-sending payload with two constructors for different flows. The seven-argument form sets
 * source and the call, live and guide ids, but leaves superLike null; note it takes callId after
 * count. The five-argument form sets the call id and superLike, but leaves source, livingId and
 * guideId at 0.
 */
package com.selsano.www.api.params;

public class SendGiftParam {

    private int source;
    private long cid;//通话id
    private long theirId;
    private int gid;//礼物id
    private int count;//礼物数量
    private long livingId;
    private long guideId;
    private Boolean superLike;

    public SendGiftParam(int source, long theirId, int gid, int count, long callId, long liveId, long guideId) {
        this.source = source;
        this.theirId = theirId;
        this.gid = gid;
        this.count = count;
        this.cid = callId;
        this.livingId = liveId;
        this.guideId = guideId;
    }

    public SendGiftParam(long cid, long theirId, int gid, int count, Boolean superLike) {
        this.cid = cid;
        this.theirId = theirId;
        this.gid = gid;
        this.count = count;
        this.superLike = superLike;
    }
}

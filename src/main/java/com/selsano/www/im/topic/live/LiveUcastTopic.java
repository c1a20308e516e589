/*
 * Names the per-user unicast topic of a live room; liveId 5 and userId 7 give
 * "friend/live/5/ucast/7".
 */
package com.selsano.www.im.topic.live;

public class LiveUcastTopic extends LiveTopic {
    private final long mLiveId;
    private final long mUserId;

    public LiveUcastTopic(long mLiveId, long mUserId) {
        this.mLiveId = mLiveId;
        this.mUserId = mUserId;
    }

    @Override
    protected String getSubTopic() {
        return mLiveId + "/ucast/" + mUserId;
    }
}

/*
 * Names the broadcast topic of one live room; liveId 5 yields "friend/live/5/bcast".
 */
package com.selsano.www.im.topic.live;

public class LiveBcastTopic extends LiveTopic {
    private final long mLiveId;

    public LiveBcastTopic(long mLiveId) {
        this.mLiveId = mLiveId;
    }

    @Override
    protected String getSubTopic() {
        return mLiveId + "/bcast";
    }
}

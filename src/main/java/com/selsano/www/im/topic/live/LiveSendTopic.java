/*
 * Names the topic a user sends on in a live room; the constructor takes uid first, but uid 7 and
 * liveId 5 give "friend/live/5/send/7".
 */
package com.selsano.www.im.topic.live;

public class LiveSendTopic extends LiveTopic {
    private final long mUid;
    private final long mLiveId;

    public LiveSendTopic(long mUid, long mLiveId) {
        this.mUid = mUid;
        this.mLiveId = mLiveId;
    }

    @Override
    protected String getSubTopic() {
        return mLiveId + "/send/" + mUid;
    }
}

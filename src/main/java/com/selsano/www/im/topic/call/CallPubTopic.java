/*
 * Names the topic one user publishes to within a call; uid 7 and callId 42 give
 * "friend/call/42/pub/7".
 */
package com.selsano.www.im.topic.call;

public class CallPubTopic extends CallTopic {
    private final long mUid;
    private final long mCallId;

    public CallPubTopic(long uid, long callId) {
        this.mUid = uid;
        this.mCallId = callId;
    }

    @Override
    protected String getSubTopic() {
        return mCallId + "/pub/" + mUid;
    }
}

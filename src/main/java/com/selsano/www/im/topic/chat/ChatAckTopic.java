/*
 * Builds a chat ack topic; the constructor takes uid then tid, but the path puts tid first: uid 7,
 * tid 3 gives "friend/chat/3/ack/7".
 */
package com.selsano.www.im.topic.chat;

public class ChatAckTopic extends ChatTopic {
    private final long mUid;
    private final long mTid;

    public ChatAckTopic(long mUid, long mTid) {
        this.mUid = mUid;
        this.mTid = mTid;
    }

    @Override
    protected String getSubTopic() {
        return mTid + "/ack/" + mUid;
    }
}

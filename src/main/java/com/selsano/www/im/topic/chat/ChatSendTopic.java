/*
 * Builds a chat send topic; argument order is uid then tid, but the path leads with tid: uid 7,
 * tid 3 gives "friend/chat/3/send/7".
 */
package com.selsano.www.im.topic.chat;

public class ChatSendTopic extends ChatTopic {
    private final long mUid;
    private final long mTid;

    public ChatSendTopic(long mUid, long mTid) {
        this.mUid = mUid;
        this.mTid = mTid;
    }

    @Override
    protected String getSubTopic() {
        return mTid + "/send/" + mUid;
    }
}

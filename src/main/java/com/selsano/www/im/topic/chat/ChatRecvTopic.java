/*
 * Builds a chat receive topic; the constructor takes uid then tid, while the path leads with tid:
 * uid 7, tid 3 gives "friend/chat/3/recv/7".
 */
package com.selsano.www.im.topic.chat;

public class ChatRecvTopic extends ChatTopic {
    private final long mUid;
    private final long mTid;

    public ChatRecvTopic(long mUid, long mTid) {
        this.mUid = mUid;
        this.mTid = mTid;
    }

    @Override
    protected String getSubTopic() {
        return mTid + "/recv/" + mUid;
    }
}

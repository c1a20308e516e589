/*
 * Builds a chat receipt topic; uid comes first in the constructor but second in the path: uid 7,
 * tid 3 gives "friend/chat/3/rcpt/7".
 */
package com.selsano.www.im.topic.chat;

public class ChatRcptTopic extends ChatTopic {
    private final long mTid;
    private final long mUid;

    public ChatRcptTopic(long mUid, long mTid) {
        this.mTid = mTid;
        this.mUid = mUid;
    }

    @Override
    protected String getSubTopic() {
        return mTid + "/rcpt/" + mUid;
    }
}

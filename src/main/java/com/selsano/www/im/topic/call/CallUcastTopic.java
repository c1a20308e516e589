/*
 * Names the per-user unicast topic of a call; callId 42 and userId 7 give
 * "friend/call/42/ucast/7".
 */
package com.selsano.www.im.topic.call;

public class CallUcastTopic extends CallTopic {
    private final long callId;
    private final long userId;

    public CallUcastTopic(long callId, long userId) {
        this.callId = callId;
        this.userId = userId;
    }

    @Override
    protected String getSubTopic() {
        return callId + "/ucast/" + userId;
    }
}

/*
 * Names the broadcast topic of one call; callId 42 yields "friend/call/42/bcast".
 */
package com.selsano.www.im.topic.call;

public class CallBcastTopic extends CallTopic {
    private final long callId;

    public CallBcastTopic(long callId) {
        this.callId = callId;
    }

    @Override
    protected String getSubTopic() {
        return callId + "/bcast";
    }
}

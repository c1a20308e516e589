/*
 * Fixes the module segment to "chat" for each chat topic.
 */
package com.selsano.www.im.topic.chat;

import com.selsano.www.im.topic.BaseTopic;

public abstract class ChatTopic extends BaseTopic {

    @Override
    protected String getModule() {
        return "chat";
    }
}

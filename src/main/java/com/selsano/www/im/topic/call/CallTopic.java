/*
 * Fixes the module segment to "call" for each call topic.
 */
package com.selsano.www.im.topic.call;

import com.selsano.www.im.topic.BaseTopic;

public abstract class CallTopic extends BaseTopic {

    @Override
    protected String getModule() {
        return "call";
    }
}

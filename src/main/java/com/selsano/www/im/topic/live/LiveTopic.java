/*
 * Fixes the module segment to "live" for each live topic.
 */
package com.selsano.www.im.topic.live;

import com.selsano.www.im.topic.BaseTopic;

public abstract class LiveTopic extends BaseTopic {

    @Override
    protected String getModule() {
        return "live";
    }
}

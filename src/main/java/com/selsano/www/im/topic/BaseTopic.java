/*
 * Builds a topic string from the app prefix, an optional module and a subtopic that each subclass
 * supplies.
 */
package com.selsano.www.im.topic;

import android.text.TextUtils;

import com.selsano.www.mt.im.mqtt.protocol.topic.Topic;

public abstract class BaseTopic implements Topic {
    protected String mAppName = "friend";

    @Override
    public String getLiteral() {
        // A null or empty module drops its segment, so subtopic "9/x" gives "friend/9/x".
        if (TextUtils.isEmpty(getModule())) {
            return mAppName + "/" + getSubTopic();
        } else {
            return mAppName + "/" + getModule() + "/" + getSubTopic();
        }
    }

    protected abstract String getModule();

    protected abstract String getSubTopic();
}

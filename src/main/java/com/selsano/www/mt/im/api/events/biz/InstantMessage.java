/*
 * Message event carrying a JSON string payload, always tagged with the plain instant-message tag.
 */
package com.selsano.www.mt.im.api.events.biz;

import com.selsano.www.mt.im.api.events.EventTag;

/**
 * Implementation for instant message
 */
public class InstantMessage extends BaseMsgEvent {

    public InstantMessage(String data) {
        super(EventTag.MSG_IM, data);
    }

}

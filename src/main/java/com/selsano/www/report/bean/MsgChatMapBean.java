/*
 * Serializable wrapper around a map from Long keys to MsgChatBean values; getMap returns null
 * until setMap is called.
 */
package com.selsano.www.report.bean;

import com.selsano.www.message.entity.MsgChatBean;

import java.io.Serializable;
import java.util.Map;

public class MsgChatMapBean implements Serializable {

    private Map<Long, MsgChatBean> map;

    public Map<Long, MsgChatBean> getMap() {
        return map;
    }

    public void setMap(Map<Long, MsgChatBean> map) {
        this.map = map;
    }
}

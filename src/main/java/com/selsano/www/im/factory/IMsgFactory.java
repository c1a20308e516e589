/*
 * Factory contract that builds a chat message from a type string and its raw data.
 */
package com.selsano.www.im.factory;

import com.selsano.www.message.entity.MsgChatBean;

public interface IMsgFactory {
    MsgChatBean parseChatMsg(String type, String data);
}

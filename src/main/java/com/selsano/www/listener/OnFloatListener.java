/*
 * Event callbacks that receive heartbeat updates with a MsgCallBean and a release flag, match and
 * audio clicks, answer, cancel, release and hide-float signals, and two onChat overloads: one
 * takes an online bean, the other a chat bean with a top flag.
 */
package com.selsano.www.listener;

import com.selsano.www.message.bean.MsgCallBean;
import com.selsano.www.message.bean.MsgMatchBean;
import com.selsano.www.message.bean.MsgOnlineBean;
import com.selsano.www.message.entity.MsgChatBean;

public interface OnFloatListener {

    void onHeartbeat(boolean isRelease, MsgCallBean data);

    void onMatchClick(MsgMatchBean data);

    void onAnswer();

    void onCancel();

    void onRelease();

    void onHideFloat();

    void onChat(MsgOnlineBean data);

    void onChat(MsgChatBean data, boolean isTop);

    void onAudioClick(MsgCallBean data);

}

/*
 * No-op implementation of OnFloatListener in which every method body is empty. A caller can
 * subclass it and override only the events it needs. Any event that is not overridden is ignored
 * without error.
 */
package com.selsano.www.listener;

import com.selsano.www.message.bean.MsgCallBean;
import com.selsano.www.message.bean.MsgMatchBean;
import com.selsano.www.message.bean.MsgOnlineBean;
import com.selsano.www.message.entity.MsgChatBean;

public class OnSimpleFloatListener implements OnFloatListener {

    /**
     * Empty like every override here: both the isRelease flag and the call data are dropped.
     */
    @Override
    public void onHeartbeat(boolean isRelease, MsgCallBean data) {

    }

    @Override
    public void onMatchClick(MsgMatchBean data) {

    }

    @Override
    public void onAnswer() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onHideFloat() {

    }

    @Override
    public void onChat(MsgOnlineBean data) {

    }

    @Override
    public void onChat(MsgChatBean data, boolean isTop) {

    }

    @Override
    public void onAudioClick(MsgCallBean data) {

    }
}

package com.selsano.www.home.activity

import com.selsano.www.event.UpdateUIEvent
import org.greenrobot.eventbus.EventBus

/*readonly*/ val CHATMESSAGE_ONUPDATEUI_1: (Boolean, Long) -> Unit = { flag, id ->
    //UPDATE_CHAT_LIST
    EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.UPDATE_CHAT_LIST, true, id))
}

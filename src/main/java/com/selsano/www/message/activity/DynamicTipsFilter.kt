package com.selsano.www.message.activity

import com.selsano.www.message.entity.MsgChatBean

// 是否为动态提示消息
internal val dynamicTipsFilter = { msgChatBean: MsgChatBean ->
    "DYNAMIC_TIPS" == msgChatBean.payLoadType
}

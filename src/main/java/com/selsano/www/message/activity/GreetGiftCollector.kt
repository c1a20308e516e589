package com.selsano.www.message.activity


import com.selsano.www.bean.GreetGiftBean
import com.selsano.www.dialog.GiftShowDialog

import kotlinx.coroutines.flow.FlowCollector

/**
 * 礼物收集
 */
class GreetGiftCollector(private val activity: MsgChatActivity) : FlowCollector<GreetGiftBean?> {
    /**
     * Every emitted value opens a new gift dialog, even a null one.
     */
    override suspend fun emit(greetGiftBean: GreetGiftBean?) {
        //礼物弹框
        GiftShowDialog(
            activity,
            greetGiftBean
        ).show()
    }

}

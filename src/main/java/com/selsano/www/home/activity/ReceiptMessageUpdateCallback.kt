/*
 * Receipt update lambda: for a non-null receipt type with receiptWhere 1 or 3, it logs and posts
 * an UPDATE_CHAT_LIST event carrying the message id and whether receiptStatus equals 1.
 */
package com.selsano.www.home.activity

import com.selsano.www.event.UpdateUIEvent
import com.fenlenia.comm.utils.LogUtils
import org.greenrobot.eventbus.EventBus

/*readonly*/ val RECEIPT_MESSAGE_ONUPDATEUI: (Boolean, Long, String?, Int, Int) -> Unit = { flag, id, receiptType, receiptStatus, receiptWhere ->
    if (receiptType != null) {
        receiptType.startsWith("DELIVER")
        if (receiptWhere == 1 || receiptWhere == 3) {
            // Update chat session list
            LogUtils.debug("==UpdateChatList==", "receipt UPDATE_CHAT_LIST ${receiptStatus == 1}")
            EventBus.getDefault()
                .post(UpdateUIEvent(UpdateUIEvent.UPDATE_CHAT_LIST, receiptStatus == 1, id))
        }
    }
}

/*
 * Waits 200 ms, then shows the soft keyboard on the chat input, unless the activity has been
 * destroyed by then.
 */
package com.selsano.www.message.activity

import com.selsano.www.utils.SoftKeyboardUtil
import com.fenlenia.comm.utils.AppUtils

import kotlinx.coroutines.delay

// 延迟显示键盘
suspend fun MsgChatActivity.showKeyboardDelayed() {
    delay(200)
    if (!AppUtils.isDestroy(this)) SoftKeyboardUtil.showSoftKeyboard(
        this,
        mViewBinding?.msgChatEdit
    )
}

/*
 * Waits 200 ms, shows the soft keyboard on the chat input, then calls autoInput. A destroyed
 * activity skips both steps.
 */
package com.selsano.www.message.activity

import com.selsano.www.utils.SoftKeyboardUtil
import com.fenlenia.comm.utils.AppUtils

import kotlinx.coroutines.delay

// 显示键盘并自动输入
suspend fun MsgChatActivity.showKeyboardThenAutoInput() {
    delay(200)
    if (AppUtils.isDestroy(this)) return
    SoftKeyboardUtil.showSoftKeyboard(
        this,
        mViewBinding?.msgChatEdit
    )
    autoInput()
}

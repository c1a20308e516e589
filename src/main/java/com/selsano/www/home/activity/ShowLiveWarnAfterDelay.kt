package com.selsano.www.home.activity

import com.selsano.www.app.LoveApplication
import com.selsano.www.message.bean.MsgLiveWarnTextBean
import kotlinx.coroutines.delay

/**
 * Shows the live warning dialog after a two-second delay.
 */
internal suspend fun showLiveWarnAfterDelay(warnBean: Any) {
    // The two-second pause happens before the dialog. Cancelling the coroutine during the wait
    // drops the dialog.
    delay(2000)
    // The caller must pass an MsgLiveWarnTextBean; any other type throws a ClassCastException
    // here.
    LoveApplication.getInstance().showLiveWarnDialog(warnBean as MsgLiveWarnTextBean, null)
}

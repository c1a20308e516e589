/*
 * Confirm handler for a warning tip dialog: a non-blank deeplink from the MsgUserWarnBean is
 * URL-decoded and routed through PageRouter before the base confirm result is returned.
 */
package com.selsano.www.home.activity

import android.app.Activity
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.selsano.www.message.bean.MsgUserWarnBean
import com.selsano.www.web.PageRouter
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.URLEncoderUtils

class CommTipDialogListener(private val msgUserWarnBean: MsgUserWarnBean, private val activity: Activity) : OnDialogListener() {
    override fun onConfirm(dialog: AppCompatDialog?, vararg args: String): Boolean {
        val deeplink = msgUserWarnBean.deeplink
        if (!deeplink.isNullOrBlank()) {
            val url = URLEncoderUtils.urlDecode(deeplink)
            // The cast requires the supplied Activity to be a FragmentActivity; any other activity
            // throws ClassCastException.
            PageRouter.jump(activity as FragmentActivity, url, 0L)
        }
        return super.onConfirm(dialog, *args)
    }
}

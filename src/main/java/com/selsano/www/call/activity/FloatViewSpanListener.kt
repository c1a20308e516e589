/*
 * Handles a tap on a clickable text span by opening its link through PageRouter from the call
 * activity.
 */
package com.selsano.www.call.activity

import android.view.View
import com.selsano.www.web.PageRouter
import com.fenlenia.comm.listener.OnSimpleClickSpanListener
import org.apache.commons.lang3.StringUtils

class FloatViewSpanListener(private val activity: AgoraCallVideoActivity) : OnSimpleClickSpanListener() {
    override fun onClick(widget: View, url: String?) {
        super.onClick(widget, url)
        // Null, empty or whitespace-only links do nothing.
        if (StringUtils.isBlank(url)) {
            return
        }
        PageRouter.jump(activity, url, 0L)
    }
}

/*
 * Opens the URL of a tapped text span through PageRouter from the video call activity; spans with
 * a blank URL do nothing.
 */
package com.selsano.www.call.activity

import android.view.View
import com.selsano.www.web.PageRouter
import com.fenlenia.comm.listener.OnSimpleClickSpanListener
import org.apache.commons.lang3.StringUtils

class FloatViewSpanListener2(private val activity: TRTCCallVideoActivity) : OnSimpleClickSpanListener() {

    override fun onClick(widget: View, url: String?) {
        super.onClick(widget, url)
        // isBlank also counts a null url as blank, so null returns here.
        if (StringUtils.isBlank(url)) {
            return
        }
        PageRouter.jump(activity, url, 0L)
    }
}

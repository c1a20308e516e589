/*
 * Shows a warning dialog built from a MsgLiveWarnTextBean that cannot be dismissed by tapping
 * outside it. The title is parsed as HTML. When content is blank, the dialog shows contentList in
 * a list, with a rule line that opens the deeplink. Otherwise it shows content as clickable HTML
 * text. The acknowledge button closes the dialog and, when interrupt is set while
 * LiveAnchorActivity is the current activity, finishes that activity as well.
 */
package com.selsano.www.dialog

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.text.parseAsHtml
import androidx.fragment.app.FragmentActivity
import com.selsano.www.app.LoveApplication
import com.selsano.www.databinding.DialogLiveWarnBinding
import com.selsano.www.dialog.adapter.LiveWarnAdapter
import com.selsano.www.live.activity.LiveAnchorActivity
import com.selsano.www.message.bean.MsgLiveWarnTextBean
import com.selsano.www.utils.CommTool
import com.selsano.www.web.PageRouter
import com.fenlenia.comm.app.BaseApp
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import org.apache.commons.lang3.StringUtils

class LiveWarnDialog(var activity: FragmentActivity, var warnTextBean: MsgLiveWarnTextBean) :
    BaseAppCompatDialog<DialogLiveWarnBinding>(activity) {
    override fun getViewBinding(): DialogLiveWarnBinding {
        return DialogLiveWarnBinding.inflate(
            layoutInflater
        )
    }

    override fun initView() {
        val baseDialogConfig = BaseDialogConfig.getInstance()
        baseDialogConfig.canceledOutside = false
        // Uses a fixed width of 318 rather than a ratio of the screen width.
        baseDialogConfig.width = 318
        mViewBinding!!.tvTitle.text =
            warnTextBean.title?.parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)
        // isBlank is true for null, empty or whitespace-only content, and only then is the list
        // layout used.
        if (StringUtils.isBlank(warnTextBean.content)) {
            mViewBinding!!.rvList.visibility = View.VISIBLE
            mViewBinding!!.tvRule.visibility = View.VISIBLE
            mViewBinding!!.tvContent.visibility = View.GONE
            val setAdapter = LiveWarnAdapter()
            setAdapter.setList(warnTextBean.contentList)
            mViewBinding!!.rvList.adapter = setAdapter
            mViewBinding!!.tvRule.text = warnTextBean.deeplinkText
        } else {
            mViewBinding!!.rvList.visibility = View.GONE
            mViewBinding!!.tvRule.visibility = View.GONE
            mViewBinding!!.tvContent.visibility = View.VISIBLE
            mViewBinding!!.tvContent.text = CommTool.getClickableHtml(activity, warnTextBean.content, 0)
            // Sets the color painted behind a link while it is pressed.
            mViewBinding!!.tvContent.highlightColor =
                BaseApp.getInstance().resources.getColor(2131099892)
            // Without LinkMovementMethod, the clickable spans in the content would not respond to
            // taps.
            mViewBinding!!.tvContent.movementMethod = LinkMovementMethod.getInstance()
        }
        // The listener is attached in both layouts, but tvRule is hidden when content is present,
        // so it can only be tapped in the list layout. Routing happens before the dismiss.
        mViewBinding!!.tvRule.setOnClickListener {
            PageRouter.jump(activity, warnTextBean.deeplink, 0L)
            dismiss()
        }
        mViewBinding!!.tvKnow.setOnClickListener {
            dismiss()
            // The activity check runs after dismiss and reads whatever activity the application
            // currently reports.
            if (LoveApplication.getInstance().currentActivity is LiveAnchorActivity &&
                warnTextBean.interrupt
            ) {
                LoveApplication.getInstance().currentActivity.finish()
            }
        }
    }


}

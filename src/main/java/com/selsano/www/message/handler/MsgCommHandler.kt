/*
 * Holds the binding steps shared by the chat-row handlers: time headers, avatar taps, selection
 * checkboxes, read-state labels and a reward/tip notice strip whose HTML links become custom click
 * spans. Subclasses call these helpers from their own bind methods and report taps through
 * mOnMsgItemListener, which stays null, so taps are ignored, until setOnMsgItemListener is called.
 * When mMsgListType is 1, the handler is in selection mode: checkboxes show and link taps do
 * nothing. Chosen rows go into the caller-owned mSelectData map, capped at mSelectMax.
 */
package com.selsano.www.message.handler

import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.parseAsHtml
import androidx.fragment.app.FragmentActivity
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.listener.OnMsgItemListener
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.adapter.MsgChatAdapter
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.utils.TimeUtils
import com.selsano.www.widget.MyClickSpan
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.antishake.AntiShake

/**
 * mSelectData is the caller's map, changed in place and keyed by localMsgId, so every handler
 * built with the same map shares one selection.
 */
open class MsgCommHandler(
    val mActivity: FragmentActivity,
    val mMsgListType: Int,
    val mSelectMax: Int,
    val mSelectData: MutableMap<Long, MsgChatBean>
) {

    var mOnMsgItemListener: OnMsgItemListener? = null
    var mLeftVipInfo: UserInfoBean.VipInfoBean = UserInfoBean.VipInfoBean()
    var mRightVipInfo: UserInfoBean.VipInfoBean = UserInfoBean.VipInfoBean()

    fun setOnMsgItemListener(onMsgItemListener: OnMsgItemListener) {
        mOnMsgItemListener = onMsgItemListener
    }

    fun setLeftVipInfo(vipInfo: UserInfoBean.VipInfoBean) {
        mLeftVipInfo = vipInfo
    }

    fun setRightVipInfo(vipInfo: UserInfoBean.VipInfoBean) {
        mRightVipInfo = vipInfo
    }

    /**
     * Seeds the check state from item.isSelect. Unchecking is always allowed, but checking only
     * works while mSelectData holds fewer than mSelectMax entries. For example, with mSelectMax 3
     * and three entries, tapping an unchecked row shows a toast with the limit, while tapping a
     * checked row removes it and frees a slot.
     */
    fun showSelectData(item: MsgChatBean, position: Int, check: AppCompatImageView) {
        check.isSelected = item.isSelect
        check.visibility = if (mMsgListType == 1) View.VISIBLE else View.GONE
        check.setOnClickListener {
            if (mSelectData != null) {
                val selected = check.isSelected
                if (selected || mSelectData.size < mSelectMax) {
                    check.isSelected = !selected
                    val isSelected = check.isSelected
                    item.isSelect = isSelected
                    LogUtils.debug(
                        "==select==",
                        isSelected.toString() + "==" + position + "==" + item.payLoadType + "==" + item.content + "==" + item.msgId + "==" + item.localMsgId
                    )
                    val key: Long = item.localMsgId
                    if (isSelected) {
                        mSelectData[key] = item
                    } else {
                        mSelectData.remove(key)
                    }
                } else {
                    val msg = String.format("最多选择%s条证据", mSelectMax)
                    ToastUtils.show(msg)
                }
            }
        }
    }

    /**
     * A rewardRecord with non-empty content wins. Otherwise a non-empty textTips is shown with an
     * empty icon URL, and otherwise the strip is hidden. LinkMovementMethod lets the click spans
     * from getClickableHtml receive taps, and the transparent highlight hides the press colour.
     */
    fun showRewardRecord(
        item: MsgChatBean,
        root: LinearLayoutCompat,
        icon: AppCompatImageView,
        text: AppCompatTextView
    ) {
        // 小费
        if (item.rewardRecord != null && !TextUtils.isEmpty(item.rewardRecord.content)) {
            root.visibility = View.VISIBLE
            GlideUtils2.loadRoundImage(
                mActivity,
                icon,
                item.rewardRecord.icon,
                MsgChatAdapter.optionChat
            )
            text.text = getClickableHtml(item.rewardRecord.content, item.uid)
            text.highlightColor = Color.TRANSPARENT
            text.movementMethod = LinkMovementMethod.getInstance()
        } else if (!TextUtils.isEmpty(item.textTips)) {
            root.visibility = View.VISIBLE
            GlideUtils2.loadRoundImage(mActivity, icon, "", MsgChatAdapter.optionChat)
            text.text = getClickableHtml(item.textTips, item.uid)
            text.highlightColor = Color.TRANSPARENT
            text.movementMethod = LinkMovementMethod.getInstance()
        } else {
            root.visibility = View.GONE
        }
    }

    fun showTime(textView: AppCompatTextView, dataList: List<MsgChatBean>, position: Int) {
        val bean: MsgChatBean = dataList[position]
        val visible: Boolean = showTime(dataList, position)
        if (visible) {
            textView.visibility = View.VISIBLE
            val msgTime = bean.msgTime
            val time: String = TimeUtils.getMessageTimeInChat(msgTime)
            textView.text = time
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * The first row always gets a header. Otherwise the absolute difference between this row's
     * localMsgId and the previous row's must exceed 300000 (5*60*1000). For example, ids 1,000,000
     * and 1,200,000 differ by 200000, so the header is hidden.
     */
    private fun showTime(dataList: List<MsgChatBean>, position: Int): Boolean {
        if (position == 0) {
            return true
        }
        val bean: MsgChatBean = dataList[position]
        val lastPosition: Int = position - 1
        if (lastPosition < 0 || lastPosition >= dataList.size) {
            return false
        }
        val lastBean: MsgChatBean = dataList[lastPosition]
        // 5分钟
        val delay: Double = Math.abs((lastBean.localMsgId - bean.localMsgId).toDouble())
        return delay > 5 * 60 * 1000
    }

    /**
     * Parses the HTML in compact mode, copies it into a mutable builder and swaps each URLSpan for
     * a click span. A null html yields null.
     */
    private fun getClickableHtml(html: String?, tid: Long): CharSequence? {
        val spannedText = html?.parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)
        if (spannedText != null) {
            val clickableHtmlBuilder =
                SpannableStringBuilder(spannedText)
            val urls =
                clickableHtmlBuilder.getSpans(0, spannedText.length, URLSpan::class.java)
            clickableHtmlBuilder.removeSpan(urls)
            for (span in urls) {
                setLinkClickable(clickableHtmlBuilder, span, tid)
            }
            return clickableHtmlBuilder
        }
        return html
    }

    private fun setLinkClickable(
        spannableBuilder: SpannableStringBuilder,
        urlSpan: URLSpan,
        tid: Long
    ) {
        // Start, end and flags are read before the new span is added, so the replacement covers
        // exactly the same range with the same flags. The URLSpan is then removed, so only the new
        // span handles the tap.
        val start = spannableBuilder.getSpanStart(urlSpan)
        val end = spannableBuilder.getSpanEnd(urlSpan)
        val flags = spannableBuilder.getSpanFlags(urlSpan)
        // On tap, clicks that AntiShake rejects for this view id are dropped. In selection mode
        // (type 1) the link is ignored, so tapping evidence does not navigate. Otherwise the
        // span's URL and the message uid go to onDeepLink.
        spannableBuilder.setSpan(
            MyClickSpan(
                { view: View? ->
                    if (AntiShake.check(view!!.id)) {
                        return@MyClickSpan
                    }
                    if (1 == mMsgListType) {
                        // 选择弹窗-不触发跳转
                        return@MyClickSpan
                    }
                    val link = urlSpan.url
                    mOnMsgItemListener?.onDeepLink(link, tid)
                },
                Color.argb(255, 136, 193, 255)
            ),
            start,
            end,
            flags
        )
        spannableBuilder.removeSpan(urlSpan)
    }

    /**
     * For direction 1 the avatar comes from the current user in AppUserManager; otherwise it comes
     * from the message's userBean. A null user passes a null URL to the loader and a null user to
     * onUser.
     */
    fun clickHead(headImageView: AppCompatImageView, item: MsgChatBean, position: Int) {
        var userBean: UserInfoBean.UserBean?

        userBean = if (item.direction == 1) {
            // 我方
            AppUserManager.getInstance().userInfo // 我的信息
        } else {
            item.userBean // 用户信息
        }

        // 头像
        val headUrl = userBean?.head
        GlideUtils2.loadRoundImage(mActivity, headImageView, headUrl)
        headImageView.setOnClickListener { v: View? ->
            mOnMsgItemListener?.onUser(userBean)
        }
    }

    /**
     * The label is hidden when the row does not show read state. VIP users see one of the two
     * read-state labels, and any other readState hides the view; other users see an underlined
     * prompt. The tap handler only fires onMsgItem when the text is neither read-state label, so
     * only the prompt reacts to taps.
     */
    fun showUnreadState(textView: AppCompatTextView, item: MsgChatBean, position: Int) {
        if (!item.isShowReadState) {
            textView.visibility = View.GONE
            return
        }
        val vip: Boolean = AppUserManager.getInstance().isVip
        if (vip) {
            textView.visibility = View.VISIBLE
            val readState: Int = item.readState
            if (readState == 0) {
                textView.text = "未读"
            } else if (readState == 1) {
                textView.text = "已读"
            } else {
                textView.visibility = View.GONE
            }
            textView.setTextColor(-0x1)
            // Clears the underline that the non-VIP branch adds, since the same TextView may have
            // been styled by that branch earlier.
            textView.paintFlags = textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        } else {
            textView.visibility = View.VISIBLE
            textView.text = "想看对方是否已读？"
            textView.setTextColor(Color.parseColor("#FFE574"))
            textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        textView.setOnClickListener { v: View? ->
            val text = textView.text.toString()
            if ("未读" != text && "已读" != text) {
                mOnMsgItemListener?.onMsgItem(v, position, item, null)
            }
        }
    }
}

/*
 * Binds a dynamic-tips chat row. It shows the shared time header, then fills the preview image,
 * play icon, text, tips and publish time from the message's dynamic-tips payload. It finishes with
 * the shared reward/tip notice strip. The shared pieces come from MsgCommHandler, so this row
 * follows the same time-gap and notice rules as the other rows.
 */
package com.selsano.www.message.handler

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.selsano.www.message.bean.MsgDynamicTipsBean
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.holder.DynamicTipsViewHolder
import com.fenlenia.comm.utils.GlideUtils2

class DynamicTipsHandler(
    activity: FragmentActivity,
    type: Int,
    selectMax: Int,
    selectData: MutableMap<Long, MsgChatBean>
) : MsgCommHandler(activity, type, selectMax, selectData) {


    /**
     * Reads dataList[position], so position must be a valid index. A tap on the preview layout is
     * reported through mOnMsgItemListener.onMsgItem with this position, this bean and a null last
     * argument. Nothing happens if no listener is set.
     */
    fun setDynamicTips(
        viewHolder: DynamicTipsViewHolder,
        dataList: List<MsgChatBean>,
        position: Int
    ) {
        val bean: MsgChatBean = dataList[position]

        // 消息时间
        val msgTime: AppCompatTextView = viewHolder.mViewBinding.itemChatTime
        showTime(msgTime, dataList, position)

        val dynamicTipsBean: MsgDynamicTipsBean? = bean.commInfoBean?.dynamicTipsBean
        // When the message has no dynamic-tips payload, this block is skipped and none of these
        // preview views are touched.
        dynamicTipsBean?.apply {
            // 跳转图片
            val dynamicImg: AppCompatImageView = viewHolder.mViewBinding.itemChatDynamicImg
            GlideUtils2.loadRoundImage(mActivity, dynamicImg, dynamicTipsBean.url)
            // 视频跳转需要显示视频图标
            val isShowPlay = "VIDEO" == dynamicTipsBean.fileType
            viewHolder.mViewBinding.itemChatDynamicPlay.visibility =
                if (isShowPlay) View.VISIBLE else View.INVISIBLE
            // 内容
            viewHolder.mViewBinding.itemChatDynamicText.text = dynamicTipsBean.content
            // 点击提示
            viewHolder.mViewBinding.itemChatDynamicTips.text = dynamicTipsBean.tips
            // 时间提示
            viewHolder.mViewBinding.itemChatDynamicTime.text = dynamicTipsBean.publishTime
            // 点击跳转
            viewHolder.mViewBinding.itemChatDynamicLayout.setOnClickListener { v: View? ->
                mOnMsgItemListener?.onMsgItem(
                    v,
                    position,
                    bean,
                    null
                )
            }
        }

        // 小费记录
        val llRewardRecord = viewHolder.mViewBinding.itemChatNoticeLayout
        val rrHeadImg = viewHolder.mViewBinding.itemChatNoticeIcon
        val rrContent = viewHolder.mViewBinding.itemChatNoticeText
        showRewardRecord(bean, llRewardRecord, rrHeadImg, rrContent)
    }
}

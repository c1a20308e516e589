/*
 * Binds an invite-to-post chat row through helpers inherited from MsgCommHandler: the time header,
 * the sender avatar, the invite title with its send button, the selection checkbox, the reward/tip
 * notice strip and the left-side VIP head wear.
 */
package com.selsano.www.message.handler

import androidx.fragment.app.FragmentActivity
import com.selsano.www.message.bean.MsgInviteSendDynamicBean
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.holder.InviteSendDynamicViewHolder
import com.selsano.www.utils.VipUtils
import com.selsano.www.web.PageRouter

class InviteSendDynamicHandler(
    activity: FragmentActivity,
    type: Int,
    selectMax: Int,
    selectData: MutableMap<Long, MsgChatBean>
) : MsgCommHandler(activity, type, selectMax, selectData) {


    fun setInviteSendDynamic(
        viewHolder: InviteSendDynamicViewHolder,
        dataList: List<MsgChatBean>,
        position: Int
    ) {
        val bean: MsgChatBean = dataList[position]

        // 消息时间
        val msgTime = viewHolder.mViewBinding.itemChatTime
        showTime(msgTime, dataList, position)

        // 头像
        val head = viewHolder.mViewBinding.itemChatHead
        clickHead(head, bean, position)

        val inviteDynamicBean: MsgInviteSendDynamicBean? = bean.commInfoBean?.inviteSendDynamicBean
        // When the message has no invite payload, the title and button are left untouched. The
        // send button jumps through PageRouter with the payload's deeplink and the message uid.
        // Unlike links in the notice strip, it is not blocked in selection mode.
        inviteDynamicBean?.apply {
            viewHolder.mViewBinding.tvDynamicTitle.text = this.title
            // 跳转
            viewHolder.mViewBinding.tvDynamicSend.setOnClickListener { v ->
                PageRouter.jump(mActivity, this.deeplink, bean.uid)
            }
        }

        // 已选
        val selectState = viewHolder.mViewBinding.itemChatSelect
        showSelectData(bean, position, selectState)

        // 小费记录
        val llRewardRecord = viewHolder.mViewBinding.itemChatNoticeLayout
        val rrHeadImg = viewHolder.mViewBinding.itemChatNoticeIcon
        val rrContent = viewHolder.mViewBinding.itemChatNoticeText
        showRewardRecord(bean, llRewardRecord, rrHeadImg, rrContent)

        // vip头像佩戴
        val headWear = viewHolder.mViewBinding.itemChatWear
        // Uses mLeftVipInfo, which is whatever setLeftVipInfo last stored, or an empty VipInfoBean
        // by default.
        VipUtils.setLeftChatHeadWear(headWear, mLeftVipInfo)
    }
}

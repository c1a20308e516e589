/*
 * Binds chat rows that carry a shared dynamic post. There is one method for the left-side layout
 * and one for the right-side layout, and both read from the same MsgChatBean list. Each call takes
 * the item at position and runs the inherited time, head-click, selection and reward helpers on
 * the holder's binding. It then fills the shared-post card and applies a head wear from the
 * handler's left or right VIP info. The two paths differ in that the right path also shows unread
 * state.
 */
package com.selsano.www.message.handler

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.holder.ShareDynamicLeftViewHolder
import com.selsano.www.message.holder.ShareDynamicRightViewHolder
import com.selsano.www.utils.VipUtils
import com.fenlenia.comm.utils.GlideUtils2

/**
 * 分享动态
 */
class ShareDynamicHandler(activity: FragmentActivity, type: Int,
                          selectMax: Int, selectData: MutableMap<Long, MsgChatBean>)
    : MsgCommHandler(activity, type, selectMax, selectData) {

    /**
     * Expects position to be a valid index into dataList. The whole list is passed because
     * showTime receives it along with position.
     */
    fun setShareDynamicLeft(viewHolder: ShareDynamicLeftViewHolder, dataList: List<MsgChatBean>, position: Int) {
        val itemData = dataList[position]
        showTime(viewHolder.mViewBinding.itemChatTime, dataList, position)
        clickHead(viewHolder.mViewBinding.itemChatHead, itemData, position)

        // The card is filled only when commInfoBean and its shareDynamicBean are both non-null.
        // Otherwise this method sets none of the card's image, play icon, texts or click listener.
        val shareDynamicBean = itemData.commInfoBean?.shareDynamicBean
        if (shareDynamicBean != null) {
            GlideUtils2.loadRoundImage(mActivity, viewHolder.mViewBinding.itemChatDynamicImg, shareDynamicBean.url)
            // Only an exact "VIDEO" fileType shows the play icon. Any other value, such as "IMAGE"
            // or null, makes it INVISIBLE, which hides the icon but keeps its layout space.
            viewHolder.mViewBinding.itemChatDynamicPlay.visibility = if ("VIDEO" == shareDynamicBean.fileType) View.VISIBLE else View.INVISIBLE
            viewHolder.mViewBinding.itemChatDynamicText.text = shareDynamicBean.content
            viewHolder.mViewBinding.itemChatDynamicTips.text = shareDynamicBean.tips
            // The listener captures position and itemData as they are at bind time. It reports the
            // tapped view with a null final argument to mOnMsgItemListener, if one is set.
            viewHolder.mViewBinding.itemChatDynamicLayout.setOnClickListener {
                mOnMsgItemListener?.onMsgItem(it, position, itemData, null)
            }
        }

        showSelectData(itemData, position, viewHolder.mViewBinding.itemChatSelect)

        showRewardRecord(itemData, viewHolder.mViewBinding.itemChatNoticeLayout, viewHolder.mViewBinding.itemChatNoticeIcon,
            viewHolder.mViewBinding.itemChatNoticeText)

        //聊天头像挂件
        VipUtils.setLeftChatHeadWear(viewHolder.mViewBinding.itemChatWear, mLeftVipInfo)
    }

    /**
     * Same steps as setShareDynamicLeft, plus showUnreadState, and it applies the right-side head
     * wear from mRightVipInfo.
     */
    fun setShareDynamicRight(viewHolder: ShareDynamicRightViewHolder, dataList: List<MsgChatBean>, position: Int) {
        val itemData = dataList[position]
        showTime(viewHolder.mViewBinding.itemChatTime, dataList, position)
        clickHead(viewHolder.mViewBinding.itemChatHead, itemData, position)

        val shareDynamicBean = itemData.commInfoBean?.shareDynamicBean
        if (shareDynamicBean != null) {
            GlideUtils2.loadRoundImage(mActivity, viewHolder.mViewBinding.itemChatDynamicImg, shareDynamicBean.url)
            viewHolder.mViewBinding.itemChatDynamicPlay.visibility = if ("VIDEO" == shareDynamicBean.fileType) View.VISIBLE else View.INVISIBLE
            viewHolder.mViewBinding.itemChatDynamicText.text = shareDynamicBean.content
            viewHolder.mViewBinding.itemChatDynamicTips.text = shareDynamicBean.tips
            viewHolder.mViewBinding.itemChatDynamicLayout.setOnClickListener {
                mOnMsgItemListener?.onMsgItem(it, position, itemData, null)
            }
        }

        showSelectData(itemData, position, viewHolder.mViewBinding.itemChatSelect)

        showRewardRecord(itemData, viewHolder.mViewBinding.itemChatNoticeLayout, viewHolder.mViewBinding.itemChatNoticeIcon,
            viewHolder.mViewBinding.itemChatNoticeText)

        // Unread state is shown only on the right-side row; the left path has no matching call.
        showUnreadState(viewHolder.mViewBinding.tvUnread, itemData, position)

        //聊天头像挂件
        VipUtils.setRightChatHeadWear(viewHolder.mViewBinding.itemChatWear, mRightVipInfo)
    }
}

package com.selsano.www.message.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.GreetGiftBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityMsgChatBinding
import com.selsano.www.dialog.NewerTipsDialog
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.adapter.MsgChatAdapter
import com.selsano.www.message.bean.IntimacyBean
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.utils.AnimatorUtils
import com.selsano.www.utils.ViewUtils
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.dp2px
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils

class MsgChatActivity : BaseAppCompatActivity<ActivityMsgChatBinding, IBaseView, MsgPresenter>(),
    IBaseView, View.OnClickListener {

    //好感度气泡任务
    private var mIntimacyBubbleJob: Job? = null

    //好感度分数
    private var mIntimacyScore: Double = 0.0

    //用户信息
    private var mUserInfo: UserInfoBean.UserBean? = null

    //消息适配器
    private var mAdapter: MsgChatAdapter? = null

    //新手第一次引导更多dialog
    private var mNewerTipsDialog: NewerTipsDialog? = null

    //新手首次引导
    private fun showGuideMore() {
        mNewerTipsDialog = NewerTipsDialog(this, 4)
        mNewerTipsDialog?.show()
        mNewerTipsDialog?.setOnCallBack {
            // More is opened only when the dialog reports true and the panel is still hidden;
            // clicking while it is open would act on the panel a second time.
            val isHide = mViewBinding?.rvMore?.visibility == View.GONE
            if ((it as Boolean) && isHide) {
                mViewBinding?.ivMore?.performClick()
            }
        }
    }

    private fun showIntimacyBubble(list: List<IntimacyBean.Intimacy>) {
        // A score of zero or less hides the tip and writes no record, so the bubble can still
        // appear later once the score rises.
        if (mIntimacyScore <= 0) {
            mViewBinding?.msgChatIntimacyTip?.visibility = View.INVISIBLE
            return
        }
        var bubbleTitle = ""
        var bubble = ""
        // The list is scanned in order and the first entry whose isState is false wins; if every
        // entry is true, bubbleTitle and bubble stay empty and the tip is hidden below.
        for (intimacy in list) {
            if (intimacy.isState) {
                continue
            }
            bubbleTitle = intimacy.title
            bubble = String.format(
                "还差%s°C解锁%s",
                intimacy.diffIntimacyValue,
                bubbleTitle
            )
            break
        }
        // The key pairs the own uid with the first locked level's title, and is stored per chat
        // partner, so each partner's bubble for a given level appears only once; once stored, it
        // is not shown again even after a restart.
        val key = String.format("%s_%s", AppUserManager.getInstance().myUid, bubbleTitle)
        val lastTips = MMKVUtils.decodeStringToUid(mUserInfo?.userId ?: 0L, key)
        LogUtils.debug(
            "showIntimacyBubble",
            "key：${key}，bubble：${bubble}，lastTips：${lastTips}"
        )
        // When a record already exists, nothing here changes the tip view, so any visibility it
        // already has is kept.
        if (StringUtils.isBlank(lastTips)) {
            if (StringUtils.isNotBlank(bubble)) {
                //添加记录
                MMKVUtils.encodeToUid(mUserInfo?.userId ?: 0L, key, bubble)
                // Any earlier hide timer is cancelled first, so an old job cannot hide this new
                // bubble before its own four seconds have passed.
                cancelIntimacyBubbleJob()
                mViewBinding?.msgChatIntimacyTip?.let { tipView ->
                    if (AppUtils.isDestroy(this).not()) {
                        tipView.visibility = View.VISIBLE
                        tipView.text = bubble
                        ViewUtils.viewTranslateChange(tipView, dp2px(-4f), 1000L)
                    }
                }
                //四秒后消失
                mIntimacyBubbleJob = lifecycleScope.launch {
                    delay(4 * 1000)
                    // The activity may be finishing when the delay ends, so the view is not
                    // touched in that case.
                    if (AppUtils.isDestroy(this@MsgChatActivity)) {
                        return@launch
                    }
                    LogUtils.debug("showIntimacyBubble", "隐藏气泡")
                    mViewBinding?.msgChatIntimacyTip?.visibility = View.INVISIBLE
                }
            } else {
                mViewBinding?.msgChatIntimacyTip?.visibility = View.INVISIBLE
            }
        }
    }

    private fun addItem(item: MsgChatBean) {
        mAdapter?.let { adapter ->
            val list: MutableList<MsgChatBean> = adapter.data
            list.add(item)
            handleMsgChat(list)
            adapter.notifyDataSetChanged()
            scrollToBottom()
        }
    }

    //消息体处理：只在最后一条已发送或已读的自发消息上显示已读状态
    private fun handleMsgChat(list: List<MsgChatBean>) {
        // Every flag is cleared first, so only one message ever shows the read state, even after
        // earlier calls have set flags on older messages.
        list.forEach { item ->
            item.showReadState = false
        }
        // findLast picks the newest matching message; a message counts only when direction is 1,
        // msgState is 1 or 3, and the payload type is in this list. When nothing matches, no
        // message shows the state.
        list.findLast {
            it.direction == 1 && (it.msgState == 1 || it.msgState == 3) && (it.payLoadType in listOf(
                "USER_TEXT",
                "USER_IMAGE",
                "USER_AUDIO",
                "USER_RING_RECORD",
                "USER_GIFT",
                "USER_SEND_GIFT",
                "LOVE_LETTER",
                "USER_TALK",
                "LOVE_STORY",
                "EVAL_MSG",
                "SHARE_DYNAMIC"
            ))
        }?.showReadState = true
    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {
    }

    override fun <T, K> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?,
        vararg objects: Any?
    ) {
    }

    private fun startMoreShake() {
        AnimatorUtils.startShake(this@MsgChatActivity, null, mViewBinding?.ivMore)
    }

    private fun stopMoreShake(destroy: Boolean) {
        AnimatorUtils.stopShake(destroy, mViewBinding?.ivMore)
    }

    companion object {
        @JvmStatic
        fun openActivity(activity: Activity?, chatSource: Int, userBean: UserInfoBean.UserBean?) {
            // A null activity or user does nothing, so callers get no screen and no error.
            if (activity == null || userBean == null) {
                return
            }
            // User id 10000 or 0 opens the system message screen instead, and the chat source is
            // then left unchanged.
            if (userBean.userId == 10000L || userBean.userId == 0L) {
                activity.startActivity(Intent(activity, MsgSystemActivity::class.java))
                return
            }
            LoveApplication.getInstance().setChatSource(chatSource)
            val bundle = Bundle()
            bundle.putSerializable("key_user_info", userBean)
            val intent = Intent(activity, MsgChatActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun openActivity(activity: Activity?, chatSource: Int, userBean: UserInfoBean.UserBean?, greetGiftBean: GreetGiftBean?) {
            if (activity == null || userBean == null) {
                return
            }
            if (userBean.userId == 10000L || userBean.userId == 0L) {
                activity.startActivity(Intent(activity, MsgSystemActivity::class.java))
                return
            }
            LoveApplication.getInstance().setChatSource(chatSource)
            val bundle = Bundle()
            bundle.putSerializable("key_user_info", userBean)
            // A null gift bean is still stored under this key.
            bundle.putSerializable("key_gift_info", greetGiftBean)
            val intent = Intent(activity, MsgChatActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun openActivity(activity: Activity?, chatSource: Int, userBean: UserInfoBean.UserBean?, showRecharge: Boolean) {
            if (activity == null || userBean == null) {
                return
            }
            if (userBean.userId == 10000L || userBean.userId == 0L) {
                activity.startActivity(Intent(activity, MsgSystemActivity::class.java))
                return
            }
            LoveApplication.getInstance().setChatSource(chatSource)
            val bundle = Bundle()
            bundle.putSerializable("key_user_info", userBean)
            // The recharge flag is always written, so the receiver gets an explicit false rather
            // than a missing key.
            bundle.putBoolean("key_show_recharge", showRecharge)
            val intent = Intent(activity, MsgChatActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

}

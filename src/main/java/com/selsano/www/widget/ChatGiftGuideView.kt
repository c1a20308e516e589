/*
 * A ConstraintLayout that shows a gift prompt inside a chat, in one of two layouts, and sends or
 * dismisses that gift through activity-scoped view models. Callers must run init first to bind the
 * activity, listener and view models and pick a layout, and must set userId and callId before
 * setData runs. setData filters each incoming guide message, shows the view and wires the click
 * handlers. Sends and closes each go to the server behind an in-flight flag that onComplete
 * clears. On success the view hides itself and posts an EventBus event carrying the guide id;
 * balance failures are passed to the listener.
 */
package com.selsano.www.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.GiftViewModel
import com.selsano.www.api.model.SettingViewModel
import com.selsano.www.enums.RechargeSourceType
import com.selsano.www.app.LoveApplication
import com.selsano.www.databinding.ViewChatGiftGuideBoyBinding
import com.selsano.www.databinding.ViewChatGiftGuideGirlBinding
import com.selsano.www.dialog.GiftDialog
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.message.bean.GiftBean
import com.selsano.www.message.bean.MsgChatGiftGuideBean
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class ChatGiftGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Only init assigns these, and only the one matching its chosen layout. The constructor's
     * inflated layout is never stored, so before init both stay null and setData fills nothing.
     */
    private var mBoyViewBinding: ViewChatGiftGuideBoyBinding? = null
    private var mGirlViewBinding: ViewChatGiftGuideGirlBinding? = null

    private var mActivity: FragmentActivity? = null
    private var mSettingViewModel: SettingViewModel? = null
    private var mGiftViewModel: GiftViewModel? = null
    private var mListener: GiftDialog.OnGiftListener? = null

    /**
     * These flags stop repeated taps from firing duplicate requests while one is in flight. Sends
     * and closes use separate flags, so a close can still run during a send.
     */
    private var mSendGiftRequest = false
    private var mCloseRequest = false

    /**
     * setData ignores any message whose targetId differs from this. With the default 0 every
     * message is dropped, because targetId must also be above 0.
     */
    var userId = 0L //设置当前用户id
    var callId = 0L //视频id
    /**
     * Only an accepted setData changes this, so it always holds the id of the last guide that was
     * shown.
     */
    var guideId = 0L //引导ID
        private set

    /**
     * Inflates a default layout so the view has content before init. init discards it with
     * removeAllViews.
     */
    init {
        ViewChatGiftGuideBoyBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun init(fragmentActivity: FragmentActivity, boy: Boolean, listener: GiftDialog.OnGiftListener) {
        // Clears the constructor's layout and any layout from an earlier init before inflating the
        // new one.
        removeAllViews()
        mActivity = fragmentActivity
        mListener = listener
        // The view models are scoped to the activity, so this view shares their instances with
        // anything else in that activity.
        mSettingViewModel = ViewModelProvider(fragmentActivity).get(SettingViewModel::class.java)
        mGiftViewModel = ViewModelProvider(fragmentActivity).get(GiftViewModel::class.java)
        // Both branches are typed here only as their common supertype, so the is-checks below pick
        // which field to fill.
        val viewBinding = if (boy) ViewChatGiftGuideBoyBinding.inflate(LayoutInflater.from(context), this, true) else ViewChatGiftGuideGirlBinding.inflate(LayoutInflater.from(context), this, true)
        if (viewBinding is ViewChatGiftGuideBoyBinding) {
            mBoyViewBinding = viewBinding
        } else if (viewBinding is ViewChatGiftGuideGirlBinding) {
            mGirlViewBinding = viewBinding
        }
    }

    fun setData(data: MsgChatGiftGuideBean) {
        LogUtils.debug(TAG, "引导id：${data.guideId}\n用户id：${data.targetId}，${userId}\nCallId：$callId\n礼物类型：${data.gift?.giftType}\n礼物id：${data.gift?.gid}\n礼物名称：${data.gift?.name}")
        // For example, targetId 5 with userId 7 returns early, and the view keeps its current
        // visibility.
        if (data.targetId <= 0L || data.targetId != userId) return
        // Elvis binds tighter than <=, so a missing gift counts as gid 0 and the message is
        // rejected.
        if (data.guideId <= 0L || data.gift?.gid ?: 0 <= 0) return
        guideId = data.guideId
        // The flags are reset so a newly shown guide can be tapped even if a request for the
        // previous one has not yet completed.
        mSendGiftRequest = false
        mCloseRequest = false
        visibility = View.VISIBLE
        mBoyViewBinding?.apply {
            setBoyData(this, data)
        }
        mGirlViewBinding?.apply {
            setGirlData(this, data)
        }

    }

    private fun setBoyData(binding: ViewChatGiftGuideBoyBinding, data: MsgChatGiftGuideBean) {
        binding.chatGiftTitle.text = data.title
        binding.chatGiftSubtitle.text = data.subTitle
        data.gift?.apply {
            GlideUtils.loadRoundImage(binding.chatGiftIcon, icon, GlideUtils.optionNoPlaceholder)
            binding.chatGiftPrice.text = price.toString()
            // Here the whole card is the tap target, while the girl layout uses a separate send
            // button. isGift is tested before isBagGift, so a gift with both flags takes the
            // regular send path.
            binding.root.setOnClickListener {
                if (isGift) {
                    sendGift(data.guideId, data.targetId, this)
                } else if (isBagGift) {
                    sendGiftBag(data.guideId, data.targetId, this)
                } else {
                    ToastUtils.show("礼物类型错误！")
                }
            }
        }
        binding.chatGiftClose.setOnClickListener { close(data.guideId) }
    }

    private fun setGirlData(binding: ViewChatGiftGuideGirlBinding, data: MsgChatGiftGuideBean) {
        data.gift?.apply {
            GlideUtils.loadRoundImage(binding.chatGiftIcon, icon, GlideUtils.optionNoPlaceholder)
            binding.chatGiftSend.setOnClickListener {
                if (isGift) {
                    sendGift(data.guideId, data.targetId, this)
                } else if (isBagGift) {
                    sendGiftBag(data.guideId, data.targetId, this)
                } else {
                    ToastUtils.show("礼物类型错误！")
                }
            }
        }
        binding.chatGiftClose.setOnClickListener { close(data.guideId) }
    }

    //引导发送礼物
    private fun sendGift(guideId: Long, userId: Long, gift: GiftBean.GiftsBean) {
        if (mActivity == null || mGiftViewModel == null) return
        if (userId <= 0L || gift.gid <= 0) return
        if (mSendGiftRequest) return
        mSendGiftRequest = true
        // callId is read when the user taps, not when setData runs. It is passed together with
        // this guide's id.
        mGiftViewModel?.sendGift(mActivity!!, 4, userId, gift.gid, gift.sendCount, callId, 0, guideId, object : ResultCallBack() {
            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                // Clears the guard so that a later tap can send again.
                mSendGiftRequest = false
            }

            override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String?, message: String?, data: T, errData: K) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                visibility = View.GONE
                updateChatGiftGuide(guideId)
                // The first argument tells the listener which path was taken: 0 here and 1 from
                // the bag send.
                mListener?.onGiftSend(0, gift)
            }

            override fun <T, K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String?, message: String?, data: T, errData: K) {
                super.onFailed(requestCode, requestType, position, code, message, data, errData)
                // For either balance code, the gift is first recorded as the recharge source on
                // the application, and then the listener handles recharge. F_NOT_ENOUGH hides the
                // guide the same way a success does. Any other code leaves the guide visible so
                // the user can retry.
                if ("F_BALANCE" == code || "F_CALL_BEAN_LIMIT" == code) {
                    LoveApplication.getInstance().rechargeSource = RechargeSourceType.TYPE_GIFT
                    mListener?.onFirstRecharge()
                } else if ("F_NOT_ENOUGH" == code) {
                    visibility = View.GONE
                    updateChatGiftGuide(guideId)
                }
            }
        })
    }

    /**
     * Matches sendGift except that it calls sendGiftBag and reports 1. It shares mSendGiftRequest,
     * so a regular send and a bag send cannot overlap.
     */
    private fun sendGiftBag(guideId: Long, userId: Long, gift: GiftBean.GiftsBean) {
        if (mActivity == null || mGiftViewModel == null) return
        if (userId <= 0L || gift.gid <= 0) return
        if (mSendGiftRequest) return
        mSendGiftRequest = true
        mGiftViewModel?.sendGiftBag(mActivity!!, 4, userId, gift.gid, gift.sendCount, callId, 0, guideId, object : ResultCallBack() {
            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                mSendGiftRequest = false
            }

            override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String?, message: String?, data: T, errData: K) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                visibility = View.GONE
                updateChatGiftGuide(guideId)
                mListener?.onGiftSend(1, gift)
            }

            override fun <T, K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String?, message: String?, data: T, errData: K) {
                super.onFailed(requestCode, requestType, position, code, message, data, errData)
                if ("F_BALANCE" == code || "F_CALL_BEAN_LIMIT" == code) {
                    LoveApplication.getInstance().rechargeSource = RechargeSourceType.TYPE_GIFT
                    mListener?.onFirstRecharge()
                } else if ("F_NOT_ENOUGH" == code) {
                    visibility = View.GONE
                    updateChatGiftGuide(guideId)
                }
            }
        })
    }

    //关闭 引导
    private fun close(guideId: Long) {
        // There is no onFailed override here, so a failed close leaves the guide visible and only
        // clears the flag.
        if (mActivity == null || mSettingViewModel == null) return
        if (guideId <= 0L) return
        if (mCloseRequest) return
        mCloseRequest = true
        mSettingViewModel!!.chatCloseGiftGuide(mActivity!!, guideId, object : ResultCallBack() {
            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                mCloseRequest = false
            }

            override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String?, message: String?, data: T, errData: K) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                visibility = View.GONE
                updateChatGiftGuide(guideId)
            }
        })
    }

    //刷新聊天中礼物引导界面
    private fun updateChatGiftGuide(guideId: Long) {
        // The event carries the guide id so that receivers can tell which guide to hide.
        EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.HIDE_CHAT_GIFT_GUIDE, guideId))
    }

    companion object {
        /**
         * Tag used by the debug log in setData.
         */
        private const val TAG = "ChatGiftGuideView"
    }

}

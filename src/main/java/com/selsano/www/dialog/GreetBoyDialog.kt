/*
 * Shows a dialog of up to six candidate users, all preselected, and sends a greeting to whichever
 * of them stay selected. show() calls setData, which fills a slot layout chosen by list size, tags
 * each slot's select view with the user id and starts a radar animation. Slot clicks toggle
 * selection and refresh mBtnEnable. The greet button runs sendGreetBoy, then getIntimacy, then
 * saveRoom, which share mUserIds and mIntimacyMap and write one gift chat message per greeted
 * user. mSending blocks a second request while one is pending, and dismiss reports the outcome and
 * frees the animation.
 */
package com.selsano.www.dialog

import android.util.ArrayMap
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.enums.RechargeSourceType
import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.GreetGiftBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.DialogGreetBoyBinding
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.bean.GiftBean
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.MsgChatTool
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

/**
 * Takes the host activity and the users to show. The list order decides which slot each user lands
 * in, and the list must keep its size while the dialog is open, because setData and saveRoom both
 * index or iterate it.
 */
class GreetBoyDialog(private val mActivity: FragmentActivity, private val mUserBeanList: List<UserInfoBean.UserBean>) : BaseAppCompatDialog<DialogGreetBoyBinding?>(mActivity), View.OnClickListener {

    /**
     * True when at least one of the twelve select views is selected. btnChange recomputes it after
     * preselection and after every slot toggle, and the greet button only sends while it is true.
     */
    private var mBtnEnable = false
    /**
     * Set on a successful send request and reported to analytics by dismiss.
     */
    private var mGreetSuccess = false
    /**
     * Set just before the request goes out and cleared by show() and by onFailed. On success it
     * stays set while the follow-up calls run, so extra greet taps do nothing.
     */
    private var mSending = false
    /**
     * Scoped to the activity through ViewModelProvider, so this is the activity's UserViewModel
     * instance, created on first use.
     */
    private val mUserViewModel by lazy {
        ViewModelProvider(mActivity)[UserViewModel::class.java]
    }

    override fun getViewBinding(): DialogGreetBoyBinding {
        return DialogGreetBoyBinding.inflate(layoutInflater)
    }

    /**
     * Lists every view whose clicks reach onClick: close, greet, the no-tips row and all twelve
     * slot layouts. Falls back to the base list when the binding is null.
     */
    override fun initClickViews(): Array<View?> {
        mViewBinding?.let {
            return arrayOf(it.ivClose,
                    it.greetBtn,
                    it.noTipsLayout,
                    it.user1Layout,
                    it.user2Layout,
                    it.user3Layout,
                    it.user4Layout,
                    it.user5Layout,
                    it.user6Layout,
                    it.user7Layout,
                    it.user8Layout,
                    it.user9Layout,
                    it.user10Layout,
                    it.user11Layout,
                    it.user12Layout)
        }
        return super.initClickViews()
    }

    /**
     * Writes width, vertical offset and the outside-cancel flag onto the shared config instance,
     * then registers this dialog as the click handler for the views from initClickViews.
     */
    override fun initView() {
        val config = BaseDialogConfig.getInstance()
        config.width = 326
        config.canceledOutside = false
        config.y = 21
        addOnClickListener(this)
    }

    /**
     * mSending is reset on every show so the dialog can send again after an earlier failed
     * attempt.
     */
    override fun show() {
        super.show()
        mSending = false
        AnalysisHelper.onPageEvent(AnalysisEvent.M_SAY_HI_TO_BOY_WINDOW)
        setData()
    }

    /**
     * Reports mGreetSuccess before releasing the animation. Every exit path (close, failure with
     * recharge, success) ends here.
     */
    override fun dismiss() {
        super.dismiss()
        AnalysisHelper.onBoyGreetEvent(mGreetSuccess)
        destroySvga()
    }

    /**
     * Fills one slot from mUserBeanList[position]. The user id stored as the label view's tag is
     * what addUid reads back later to build the request. A null or blank ipLocation shows a fixed
     * placeholder text instead.
     */
    private fun setUser(position: Int, head: ImageView?, name: TextView?, ip: TextView?, label: ImageView?) {
        val bean = mUserBeanList[position]
        if (label != null) {
            label.tag = bean.userId
        }
        GlideUtils2.loadImage(mActivity, head, bean.head, 0f, 0f, GlideUtils2.OptionRecSmall())
        if (name != null) {
            name.text = bean.name
        }
        if (ip != null) {
            val ipLocation = bean.ipLocation
            ip.text = if (ipLocation == null || ipLocation.isBlank()) "未公开" else bean.ipLocation
        }
    }

    /**
     * Chooses which slots are referenced by the group from the list size, marks each used slot
     * selected, and fills it. With size 0 or above 6 the else branch leaves all slots untouched,
     * so no tags are set and the button stays disabled.
     */
    private fun setData() {
        when (mUserBeanList.size) {
            1 -> {
                mViewBinding?.group?.setReferencedIds(intArrayOf(R.id.user1Layout))
                mViewBinding?.user1Select?.isSelected = true
                setUser(0, mViewBinding?.user1head, mViewBinding?.user1name, mViewBinding?.user1Ip, mViewBinding?.user1Select)
            }

            2 -> {
                mViewBinding?.group?.setReferencedIds(intArrayOf(R.id.user1Layout, R.id.user4Layout))
                mViewBinding?.user1Select?.isSelected = true
                mViewBinding?.user4Select?.isSelected = true
                setUser(0, mViewBinding?.user1head, mViewBinding?.user1name, mViewBinding?.user1Ip, mViewBinding?.user1Select)
                setUser(1, mViewBinding?.user4head, mViewBinding?.user4name, mViewBinding?.user4Ip, mViewBinding?.user4Select)
            }

            3 -> {
                mViewBinding?.group?.setReferencedIds(intArrayOf(R.id.user1Layout, R.id.user3Layout, R.id.user5Layout))
                mViewBinding?.user1Select?.isSelected = true
                mViewBinding?.user3Select?.isSelected = true
                mViewBinding?.user5Select?.isSelected = true
                setUser(0, mViewBinding?.user1head, mViewBinding?.user1name, mViewBinding?.user1Ip, mViewBinding?.user1Select)
                setUser(1, mViewBinding?.user3head, mViewBinding?.user3name, mViewBinding?.user3Ip, mViewBinding?.user3Select)
                setUser(2, mViewBinding?.user5head, mViewBinding?.user5name, mViewBinding?.user5Ip, mViewBinding?.user5Select)
            }

            4 -> {
                mViewBinding?.group?.setReferencedIds(intArrayOf(R.id.user1Layout, R.id.user4Layout, R.id.user7Layout, R.id.user8Layout))
                mViewBinding?.user1Select?.isSelected = true
                mViewBinding?.user4Select?.isSelected = true
                mViewBinding?.user7Select?.isSelected = true
                mViewBinding?.user8Select?.isSelected = true
                setUser(0, mViewBinding?.user1head, mViewBinding?.user1name, mViewBinding?.user1Ip, mViewBinding?.user1Select)
                // In the four-user layout, list index 1 goes to slot 7 and index 2 to slot 4. The
                // slot order is 1, 4, 7, 8 for indices 0, 2, 1, 3.
                setUser(1, mViewBinding?.user7head, mViewBinding?.user7name, mViewBinding?.user7Ip, mViewBinding?.user7Select)
                setUser(2, mViewBinding?.user4head, mViewBinding?.user4name, mViewBinding?.user4Ip, mViewBinding?.user4Select)
                setUser(3, mViewBinding?.user8head, mViewBinding?.user8name, mViewBinding?.user8Ip, mViewBinding?.user8Select)
            }

            5 -> {
                mViewBinding?.group?.setReferencedIds(intArrayOf(R.id.user1Layout, R.id.user9Layout, R.id.user10Layout, R.id.user11Layout, R.id.user12Layout))
                mViewBinding?.user1Select?.isSelected = true
                mViewBinding?.user9Select?.isSelected = true
                mViewBinding?.user10Select?.isSelected = true
                mViewBinding?.user11Select?.isSelected = true
                mViewBinding?.user12Select?.isSelected = true
                setUser(0, mViewBinding?.user1head, mViewBinding?.user1name, mViewBinding?.user1Ip, mViewBinding?.user1Select)
                setUser(1, mViewBinding?.user9head, mViewBinding?.user9name, mViewBinding?.user9Ip, mViewBinding?.user9Select)
                setUser(2, mViewBinding?.user10head, mViewBinding?.user10name, mViewBinding?.user10Ip, mViewBinding?.user10Select)
                setUser(3, mViewBinding?.user11head, mViewBinding?.user11name, mViewBinding?.user11Ip, mViewBinding?.user11Select)
                setUser(4, mViewBinding?.user12head, mViewBinding?.user12name, mViewBinding?.user12Ip, mViewBinding?.user12Select)
            }

            6 -> {
                mViewBinding?.group?.setReferencedIds(intArrayOf(R.id.user1Layout, R.id.user2Layout, R.id.user3Layout, R.id.user4Layout, R.id.user5Layout, R.id.user6Layout))
                mViewBinding?.user1Select?.isSelected = true
                mViewBinding?.user2Select?.isSelected = true
                mViewBinding?.user3Select?.isSelected = true
                mViewBinding?.user4Select?.isSelected = true
                mViewBinding?.user5Select?.isSelected = true
                mViewBinding?.user6Select?.isSelected = true
                setUser(0, mViewBinding?.user1head, mViewBinding?.user1name, mViewBinding?.user1Ip, mViewBinding?.user1Select)
                setUser(1, mViewBinding?.user2head, mViewBinding?.user2name, mViewBinding?.user2Ip, mViewBinding?.user2Select)
                setUser(2, mViewBinding?.user3head, mViewBinding?.user3name, mViewBinding?.user3Ip, mViewBinding?.user3Select)
                setUser(3, mViewBinding?.user4head, mViewBinding?.user4name, mViewBinding?.user4Ip, mViewBinding?.user4Select)
                setUser(4, mViewBinding?.user5head, mViewBinding?.user5name, mViewBinding?.user5Ip, mViewBinding?.user5Select)
                setUser(5, mViewBinding?.user6head, mViewBinding?.user6name, mViewBinding?.user6Ip, mViewBinding?.user6Select)
            }

            else -> {}
        }
        // Runs after preselection so the button starts enabled whenever at least one slot was
        // filled.
        btnChange()
        initSvga()
    }

    /**
     * ORs the selected state of all twelve select views. Slots never filled stay unselected, so
     * only visible choices can enable sending.
     */
    private fun btnChange() {
        mBtnEnable = mViewBinding?.user1Select?.isSelected == true
                || mViewBinding?.user2Select?.isSelected == true
                || mViewBinding?.user3Select?.isSelected == true
                || mViewBinding?.user4Select?.isSelected == true
                || mViewBinding?.user5Select?.isSelected == true
                || mViewBinding?.user6Select?.isSelected == true
                || mViewBinding?.user7Select?.isSelected == true
                || mViewBinding?.user8Select?.isSelected == true
                || mViewBinding?.user9Select?.isSelected == true
                || mViewBinding?.user10Select?.isSelected == true
                || mViewBinding?.user11Select?.isSelected == true
                || mViewBinding?.user12Select?.isSelected == true
    }

    /**
     * Decoding runs asynchronously. onComplete checks isShowing because the dialog may already be
     * dismissed by the time decoding finishes, and starting playback then would bypass
     * destroySvga.
     */
    private fun initSvga() {
        val parser = SVGAParser.shareParser()
        parser.decodeFromAssets("svga/yl_greet_boy_radar.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                if (!isShowing) {
                    return
                }
                mViewBinding?.ivBg?.setVideoItem(videoItem)
                mViewBinding?.ivBg?.startAnimation()
            }

            // On a decode error the dialog works the same, just without the background animation.
            override fun onError() {
                //失败不进动画
            }
        }, null)
    }

    /**
     * Stops playback with the clear flag and then clears the view, so a later show() starts from a
     * fresh decode.
     */
    private fun destroySvga() {
        mViewBinding?.ivBg?.stopAnimation(true)
        mViewBinding?.ivBg?.clear()
    }

    /**
     * Dispatches by view id. The views come from initClickViews, so any id not handled here falls
     * to the empty else.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> dismiss()
            // The toast is shown before sendGreetBoy, so it still appears when a request is
            // already pending and the call returns early.
            R.id.greetBtn -> if (mBtnEnable) {
                ToastUtils.show("打招呼")
                sendGreetBoy()
            } else {
                ToastUtils.show("请勾选用户")
            }

            // Toggles the no-tips checkbox. Checking stores the current time for this uid under
            // the given key, and unchecking stores 0.
            R.id.noTipsLayout -> {
                val isSelected = mViewBinding?.ivNoTips?.isSelected ?: false
                if (isSelected) {
                    MMKVUtils.encodeTimeToUid(AppUserManager.getInstance().myUid, "mmkv_greet_boy_time", 0)
                    mViewBinding?.ivNoTips?.isSelected = false
                } else {
                    MMKVUtils.encodeTimeToUid(AppUserManager.getInstance().myUid, "mmkv_greet_boy_time", System.currentTimeMillis())
                    mViewBinding?.ivNoTips?.isSelected = true
                }
            }

            // Every slot branch flips its own select view and then recomputes mBtnEnable. Example:
            // deselecting the only selected slot makes mBtnEnable false, so the greet button shows
            // the prompt instead of sending.
            R.id.user1Layout -> {
                mViewBinding?.user1Select?.let { it.isSelected = !it.isSelected }
                btnChange()
            }

            R.id.user2Layout -> {
                mViewBinding?.user2Select?.let { it.isSelected = !it.isSelected }
                btnChange()
            }

            R.id.user3Layout -> {
                mViewBinding?.user3Select?.let { it.isSelected = !it.isSelected }
                btnChange()
            }

            R.id.user4Layout -> {
                mViewBinding?.user4Select?.let { it.isSelected = !it.isSelected }
                btnChange()
            }

            R.id.user5Layout -> {
                mViewBinding?.user5Select?.let { it.isSelected = !it.isSelected }
                btnChange()
            }

            R.id.user6Layout -> {
                mViewBinding?.user6Select?.let { it.isSelected = !it.isSelected }
                btnChange()
            }

            R.id.user7Layout -> {
                mViewBinding?.user7Select?.let { it.isSelected = !it.isSelected }
                btnChange()
            }

            R.id.user8Layout -> {
                mViewBinding?.user8Select?.let { it.isSelected = !it.isSelected }
                btnChange()
            }

            R.id.user9Layout -> {
                mViewBinding?.user9Select?.let { it.isSelected = !it.isSelected }
                btnChange()
            }

            R.id.user10Layout -> {
                mViewBinding?.user10Select?.let { it.isSelected = !it.isSelected }
                btnChange()
            }

            R.id.user11Layout -> {
                mViewBinding?.user11Select?.let { it.isSelected = !it.isSelected }
                btnChange()
            }

            R.id.user12Layout -> {
                mViewBinding?.user12Select?.let { it.isSelected = !it.isSelected }
                btnChange()
            }

            else -> {}
        }
    }

    /**
     * Appends the tag of each selected slot whose tag is a Long. The ids come out in slot order,
     * not list order. With four users the result is indices 0, 2, 1, 3 (slots 1, 4, 7, 8). The
     * method does not clear mUserIds, so its caller does.
     */
    private fun addUid() {
        val user1Uid = mViewBinding?.user1Select?.tag
        if (mViewBinding?.user1Select?.isSelected == true && user1Uid is Long) {
            mUserIds.add(user1Uid)
        }

        val user2Uid = mViewBinding?.user2Select?.tag
        if (mViewBinding?.user2Select?.isSelected == true && user2Uid is Long) {
            mUserIds.add(user2Uid)
        }

        val user3Uid = mViewBinding?.user3Select?.tag
        if (mViewBinding?.user3Select?.isSelected == true && user3Uid is Long) {
            mUserIds.add(user3Uid)
        }

        val user4Uid = mViewBinding?.user4Select?.tag
        if (mViewBinding?.user4Select?.isSelected == true && user4Uid is Long) {
            mUserIds.add(user4Uid)
        }

        val user5Uid = mViewBinding?.user5Select?.tag
        if (mViewBinding?.user5Select?.isSelected == true && user5Uid is Long) {
            mUserIds.add(user5Uid)
        }

        val user6Uid = mViewBinding?.user6Select?.tag
        if (mViewBinding?.user6Select?.isSelected == true && user6Uid is Long) {
            mUserIds.add(user6Uid)
        }

        val user7Uid = mViewBinding?.user7Select?.tag
        if (mViewBinding?.user7Select?.isSelected == true && user7Uid is Long) {
            mUserIds.add(user7Uid)
        }

        val user8Uid = mViewBinding?.user8Select?.tag
        if (mViewBinding?.user8Select?.isSelected == true && user8Uid is Long) {
            mUserIds.add(user8Uid)
        }

        val user9Uid = mViewBinding?.user9Select?.tag
        if (mViewBinding?.user9Select?.isSelected == true && user9Uid is Long) {
            mUserIds.add(user9Uid)
        }

        val user10Uid = mViewBinding?.user10Select?.tag
        if (mViewBinding?.user10Select?.isSelected == true && user10Uid is Long) {
            mUserIds.add(user10Uid)
        }

        val user11Uid = mViewBinding?.user11Select?.tag
        if (mViewBinding?.user11Select?.isSelected == true && user11Uid is Long) {
            mUserIds.add(user11Uid)
        }

        val user12Uid = mViewBinding?.user12Select?.tag
        if (mViewBinding?.user12Select?.isSelected == true && user12Uid is Long) {
            mUserIds.add(user12Uid)
        }

    }

    /**
     * Ids chosen for the current send. It is filled by addUid, passed to getIntimacy and checked
     * by saveRoom.
     */
    private val mUserIds = mutableListOf<Long>()

    /**
     * Returns at once while a request is pending.
     */
    private fun sendGreetBoy() {
        if (mSending) {
            return
        }
        // Cleared first so repeated taps do not keep ids from an earlier attempt.
        mUserIds.clear()
        addUid()
        // Returns without setting mSending, for example when a selected slot has no Long tag, so
        // the user can try again.
        if (mUserIds.isEmpty()) {
            return
        }
        mSending = true
        mUserViewModel.sendGreetBoy(mActivity, mUserIds, object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {
                super.onSuccess(type, code, message, data, errData, *objects)
                mGreetSuccess = true
                // Only a GreetGiftBean payload leads on to local messages. Any other payload just
                // dismisses, with mGreetSuccess already true.
                if (data is GreetGiftBean) {
                    getIntimacy(mUserIds, data)
                } else {
                    dismiss()
                }
            }

            override fun <T : Any?, K : Any?> onFailed(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {
                super.onFailed(type, code, message, data, errData, *objects)
                mSending = false
                // Only the balance code closes the dialog. The recharge source is set before the
                // recharge dialog opens. Other codes keep the dialog open with mSending false, so
                // the user can retry.
                if ("F_BALANCE" == code) {
                    LoveApplication.getInstance().rechargeSource = RechargeSourceType.TYPE_GREET_BOY
                    LoveApplication.getInstance().showRechargeDialog(true)
                    dismiss()
                }
            }
        })
    }

    /**
     * Maps a user id to its latest intimacy score. getIntimacy rebuilds it and saveRoom reads it.
     */
    private val mIntimacyMap: MutableMap<Long, Double> = ArrayMap()
    /**
     * The parameter shadows the field of the same name. sendGreetBoy passes the field itself, so
     * both refer to the same list.
     */
    private fun getIntimacy(mUserIds: List<Long>, greetGiftBean: GreetGiftBean?) {
        mUserViewModel.getIntimacyList(mActivity, mUserIds, object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {
                super.onSuccess(type, code, message, data, errData, *objects)
                mIntimacyMap.clear()
                // A non-list payload counts as failure: no messages are saved, although the greet
                // request already succeeded.
                if (data !is List<*>) {
                    ToastUtils.show("打招呼失败")
                    dismiss()
                    return
                }
                // Each returned entry contributes its userId and intimacyScore. A repeated userId
                // keeps the last score.
                for (userBean in data as List<UserInfoBean.UserBean>) {
                    mIntimacyMap[userBean.userId] = userBean.intimacyScore
                }
                saveRoom(greetGiftBean)
            }

            // A failed score lookup still goes on to saveRoom with an empty map, so messages are
            // written using the scores already on the beans.
            override fun <T : Any?, K : Any?> onFailed(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {
                super.onFailed(type, code, message, data, errData, *objects)
                mIntimacyMap.clear()
                saveRoom(greetGiftBean)
            }
        })
    }

    /**
     * Needs the gift details from the send response. Without them it reports failure and dismisses
     * before writing anything.
     */
    private fun saveRoom(greetGiftBean: GreetGiftBean?) {
        if (greetGiftBean == null || greetGiftBean.giftMsg == null) {
            ToastUtils.show("打招呼失败")
            dismiss()
            return
        }
        // Each message gets the base time plus the user's list index, so timestamps stay distinct.
        // Example: base T, three users with the second not selected gives T and T+2.
        val currentTimeMillis = System.currentTimeMillis()
        var index = 0
        for (bean in mUserBeanList) {
            // Writes only for users in the send list, skipping the current user's own uid.
            if (mUserIds.contains(bean.userId) && bean.userId != AppUserManager.getInstance().myUid) {
                val score: Double? = mIntimacyMap[bean.userId]
                // A score from the map overwrites the bean's score. Without one, the bean keeps
                // its previous value, which is then passed to the message builder.
                if (score != null) {
                    bean.intimacyScore = score
                }
                // The gift name, icon, count and intimacy score all come from the send response,
                // so every greeted user gets the same gift content.
                val giftsBean = GiftBean.GiftsBean()
                giftsBean.setName(greetGiftBean.giftMsg.giftName)
                giftsBean.setIcon(greetGiftBean.giftMsg.giftIcon)
                giftsBean.setCount(greetGiftBean.giftMsg.count)
                giftsBean.setIntimacyScore(greetGiftBean.giftMsg.intimacyScore)
                val msg: MsgChatBean = MsgChatTool.buildMsgGift(currentTimeMillis + index,
                        giftsBean,
                        AppUserManager.getInstance().userInfo,
                        bean,
                        bean.intimacyScore)
                msg.setReplyState(1)
                // Each message is written twice: once through insertChat and once through
                // insertRemoteChat together with the target user's bean.
                RoomTool2.instance().insertChat(4, msg)
                RoomTool2.instance().insertRemoteChat(msg, bean)
            }
            index++
        }

        // The success event is posted once after the loop, even if the loop wrote no message.
        val event = MessageEvent()
        event.eventCode = MessageEventCode.CODE_GREET_BOY_SUCCESS
        EventBus.getDefault().post(event)
        ToastUtils.show("打招呼成功")
        // Dismissing here also triggers the analytics call with mGreetSuccess true and stops the
        // animation.
        dismiss()
    }
}

/*
 * Shows a bottom sheet inviting the user to send the gift in giftBean to user uid in live session
 * livingId, with the recipient's name, head image, wear image, gift icon and tip text. The confirm
 * button calls sendGift, which submits the gift through the activity-scoped GiftViewModel and acts
 * on the result code. Success closes the sheet. Account-state failures close it, balance failures
 * open the app-wide recharge dialog, and a gift warning opens a tip dialog showing the server's
 * text.
 */
package com.selsano.www.dialog

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.GiftViewModel
import com.selsano.www.enums.RechargeSourceType
import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.EmptyBean
import com.selsano.www.databinding.DialogLiveSendGiftBinding
import com.selsano.www.message.bean.MsgLiveGiftGuideBean
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.dialog.CommTipDialog
import com.fenlenia.comm.utils.GlideUtils
import org.apache.commons.lang3.StringUtils

class LiveSendGiftDialog(
    private val mActivity: FragmentActivity,
    var uid: Long,
    var name: String,
    var head: String,
    var wear: String,
    var giftBean: MsgLiveGiftGuideBean?,
    var livingId: Long,
    var isFollow: Boolean,
) : BaseAppCompatDialog<DialogLiveSendGiftBinding>(mActivity),
    View.OnClickListener {
    private lateinit var mGiftViewModel: GiftViewModel

    override fun getViewBinding(): DialogLiveSendGiftBinding {
        return DialogLiveSendGiftBinding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<View> {
        return arrayOf(mViewBinding!!.dialogConfirm)
    }

    /**
     * Size and gravity go to the shared BaseDialogConfig instance: full width through ratio 1,
     * height 92, bottom gravity.
     */
    override fun initView() {
        val config = BaseDialogConfig.getInstance()
        config.width = 0
        config.widthRatio = 1f
        config.height = 92
        config.gravity = Gravity.BOTTOM
        addOnClickListener(this)
        // Scoping to the activity means the dialog gets the same GiftViewModel instance the
        // activity and its other users of that scope hold.
        mGiftViewModel = ViewModelProvider(mActivity)[GiftViewModel::class.java]
        mViewBinding?.dialogUserName?.text = name
        // giftBean may be null, in which case the content text and the gift icon are given null.
        mViewBinding?.dialogContent?.text = giftBean?.tipsContent
        GlideUtils.loadRoundImage(mViewBinding?.dialogUserHead, head)
        GlideUtils.loadRoundImage(mViewBinding?.dialogUserHeadWear, wear)
        GlideUtils.loadRoundImage(mViewBinding?.dialogGiftIcon, giftBean?.icon)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.dialogConfirm) {
            sendGift()
        }
    }

    /**
     * gid and count are force-unwrapped, so giftBean and both fields must be non-null when confirm
     * is tapped. Otherwise a NullPointerException is thrown before any request is sent.
     */
    private fun sendGift() {
        mGiftViewModel.sendGift(
            mActivity, 5, uid, giftBean?.gid!!,
            giftBean?.count!!, 0, livingId, 0,
            object : ResultCallBack() {
                override fun <T : Any?, K : Any?> onSuccess(
                    requestCode: Int, requestType: Int, position: Int, code: String?, message: String?, data: T?, errData: K
                ) {
                    super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                    dismiss()
                }

                override fun <T : Any?, K : Any?> onFailed(
                    requestCode: Int, requestType: Int, position: Int, code: String?, message: String?, data: T?, errData: K
                ) {
                    super.onFailed(requestCode, requestType, position, code, message, data, errData)
                    // For these codes the sheet only closes. The base onFailed call above has
                    // already run for every code.
                    if ("F_AUTH" == code
                        || "F_BAN" == code
                        || "F_BAN_DEVICE" == code
                        || "F_LOGOUT" == code
                    ) {
                        dismiss()
                    }
                    // Stores the gift type as the recharge source on the application before
                    // showing the recharge dialog; this sheet stays open.
                    if ("F_BALANCE" == code || "F_CALL_BEAN_LIMIT" == code) {
                        LoveApplication.getInstance().rechargeSource = RechargeSourceType.TYPE_GIFT
                        LoveApplication.getInstance().showRechargeDialog(false)
                    }
                    // Acts only when errData is an EmptyBean; if its data text is blank, the
                    // callback returns and no dialog appears.
                    if ("F_SEND_GIFT_WARN" == code && errData is EmptyBean) {
                        val content = errData.data
                        if (StringUtils.isBlank(content)) {
                            return
                        }
                        // The tip dialog is shown before its title, content and button are set,
                        // and tapping outside it does not close it.
                        val dialog = CommTipDialog(mActivity)
                        dialog.show()
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setDialogTitle("温馨提示")
                        dialog.setDialogContent(content)
                        dialog.setDialogConfirm("我知道啦")
                    }
                }
            })
    }
}

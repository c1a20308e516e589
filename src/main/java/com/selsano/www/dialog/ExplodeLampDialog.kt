/*
 * Shows a confirmation dialog for sending one gift to a user, and reports the outcome to
 * analytics. setData must run before the confirm button does anything, because it stores the gift
 * and target id that sendGift reads. A confirm click goes through sendGift, whose callback shows
 * and hides a loading dialog around the request. On success the callback posts an event on the
 * default EventBus and closes the dialog; on a balance failure it opens the application's recharge
 * dialog. Closing by the button or the back key is recorded as a declined attempt.
 */
package com.selsano.www.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.GiftViewModel
import com.selsano.www.enums.RechargeSourceType
import com.selsano.www.app.LoveApplication
import com.selsano.www.databinding.DialogExplodeLampBinding
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.message.bean.GiftBean
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.utils.LogUtils
import org.greenrobot.eventbus.EventBus

class ExplodeLampDialog(private val activity: FragmentActivity) :
    BaseAppCompatDialog<DialogExplodeLampBinding>(activity), View.OnClickListener {

    companion object {
        private const val TAG = "ExplodeLampDialog"
    }

    /**
     * Resolved lazily through ViewModelProvider on the activity, so the model is scoped to the
     * hosting activity rather than to this dialog.
     */
    private val mGiftViewModel: GiftViewModel by lazy {
        ViewModelProvider(activity).get(GiftViewModel::class.java)
    }

    /**
     * Stays null until setData runs; while it is null, a confirm click is ignored.
     */
    private var mGiftBean: GiftBean.GiftsBean? = null
    private var mUserId: Long = 0

    override fun getViewBinding(): DialogExplodeLampBinding {
        return DialogExplodeLampBinding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<View> {
        return arrayOf(mViewBinding.dialogConfirm, mViewBinding.dialogClose)
    }

    /**
     * Writes the size and outside-cancel settings into the shared config instance, then registers
     * this class as the click handler for the views returned by initClickViews.
     */
    override fun initView() {
        BaseDialogConfig.getInstance().apply {
            width = 289
            canceledOutside = false
        }
        addOnClickListener(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        LogUtils.debug(TAG, "onBackPressed")
        // Records the same declined result and label as the close button, so both ways of leaving
        // are counted alike.
        AnalysisHelper.onExplodeLamp(false, "关闭弹窗")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialogConfirm -> {
                mGiftBean?.let {
                    sendGift(it.gid)
                }
            }
            R.id.dialogClose -> {
                AnalysisHelper.onExplodeLamp(false, "关闭弹窗")
                dismiss()
            }
        }
    }

    fun setData(data: GiftBean.GiftsBean, tid: Long) {
        mGiftBean = data
        mUserId = tid
        // The label is updated only when the binding exists, but the fields above are stored
        // either way. With a price of 100 the label reads "100金币/次".
        mViewBinding?.tvPrice?.text = java.lang.String.format("%s金币/次", data.price)
    }

    private fun sendGift(gid: Int) {
        mGiftViewModel.sendGift(activity, 7, mUserId, gid, 1, 0, 0, 0, object : ResultCallBack() {

            override fun onStart() {
                super.onStart()
                showLoadingDialog(activity)
            }

            // Runs on both outcomes, so the loading dialog opened in onStart is hidden whether the
            // send succeeds or fails.
            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                hideLoadingDialog(activity)
            }

            override fun <T : Any?, K : Any?> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String?,
                message: String?,
                data: T?, errData: K?,
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                AnalysisHelper.onExplodeLamp(true, "")

                // The event carries the sent gift in eventObject1 so subscribers can tell which
                // gift was sent; the dialog is dismissed only after the post.
                val event = MessageEvent()
                event.eventCode = MessageEventCode.SEND_GIFT_SUCCESS
                event.position = 0
                event.eventObject1 = mGiftBean
                EventBus.getDefault().post(event)

                dismiss()
            }

            override fun <T : Any?, K : Any?> onFailed(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String?,
                message: String?,
                data: T?, errData: K?,
            ) {
                super.onFailed(requestCode, requestType, position, code, message, data, errData)
                // Only the "F_BALANCE" code is handled; any other failure leaves the dialog open
                // with no further action here.
                if ("F_BALANCE" == code) {
                    AnalysisHelper.onExplodeLamp(false, "金币余额不足")

                    LoveApplication.getInstance().apply {
                        // The recharge source is set on the application before showRechargeDialog
                        // runs, so it is already in place when that call executes.
                        rechargeSource = RechargeSourceType.TYPE_EXPLODE_LAMP
                        showRechargeDialog(true)
                    }
                }
            }
        })
    }
}

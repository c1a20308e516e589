/*
 * Shows a tips dialog for a user prop card, built from the MsgUserPropTipsBean passed to the
 * constructor: an icon, a name, an HTML description, button text, and either a live countdown or a
 * static time note. Each show() calls setData, which computes the remaining time from the bean's
 * elapsedRealtime deadline and posts runnable on the content layout. runnable ticks every 0 to 400
 * ms, subtracts the measured elapsed time from mTotalTime, and dismisses the dialog once less than
 * a second remains. dismiss removes the pending tick. Confirm closes the dialog and then opens a
 * non-blank deeplink through PageRouter, while close only dismisses.
 */
package com.selsano.www.dialog

import android.os.SystemClock
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.selsano.www.R
import com.selsano.www.databinding.DialogUserPropTipsBinding
import com.selsano.www.message.bean.MsgUserPropTipsBean
import com.selsano.www.web.PageRouter
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils
import java.util.Locale
import java.util.Random
import org.apache.commons.lang3.StringUtils

/**
 * 用户道具卡-提示弹窗
 **/
class UserPropTipsDialog(private val mActivity: FragmentActivity, private val mUserPropTipsBean: MsgUserPropTipsBean) : BaseAppCompatDialog<DialogUserPropTipsBinding>(mActivity), View.OnClickListener {

    fun setOnDialogListener(listener: OnDialogListener?) {
        this.mOnDialogListener = listener
    }

    override fun getViewBinding(): DialogUserPropTipsBinding {
        return DialogUserPropTipsBinding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<View> {
        return arrayOf<View>(mViewBinding!!.dialogConfirm, mViewBinding!!.dialogClose)
    }

    override fun initView() {
        // Both values are set on the instance returned by getInstance rather than on this dialog
        // object.
        BaseDialogConfig.getInstance().width = 318
        BaseDialogConfig.getInstance().canceledOutside = false
        addOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialogConfirm -> {
                // Dismissing first stops the countdown whether or not a jump follows; a null or
                // blank deeplink makes confirm behave just like close.
                dismiss()
                if (StringUtils.isNotBlank(mDeepLink)) {
                    PageRouter.jump(mActivity, mDeepLink, 0)
                }
            }

            R.id.dialogClose -> {
                dismiss()
            }
        }
    }

    override fun show() {
        // setData runs on every show, so showing the dialog again recomputes the remaining time
        // from the deadline and posts a new tick.
        super.show()
        setData()
    }

    override fun dismiss() {
        super.dismiss()
        mViewBinding?.dialogContentLayout?.removeCallbacks(runnable)
    }

    /**
     * This is taken from the bean in setData and read by the confirm click; it stays null until
     * the dialog has been shown.
     */
    private var mDeepLink: String? = null

    /**
     *         cardName	    道具卡名称
     *         cardIcon	    道具卡icon
     *         cardDesc	    使用效果描述
     *         btnText	    按钮文案
     *         timeDesc	    剩余时间说明
     *         time	        倒计时截止时间（elapsedRealtime）
     *         deeplink	    点击后的跳转链接
     */
    private fun setData() {
        mDeepLink = mUserPropTipsBean.deeplink
        if (StringUtils.isNotBlank(mUserPropTipsBean.cardIcon)) {
            GlideUtils.loadRoundImage(mViewBinding?.dialogHead, mUserPropTipsBean.cardIcon)
        }

        // The name, description and button text are written unconditionally, so blank values clear
        // the layout's text.
        mViewBinding?.dialogName?.text = mUserPropTipsBean.cardName
        mViewBinding?.dialogContent?.text = HtmlCompat.fromHtml(mUserPropTipsBean.cardDesc, HtmlCompat.FROM_HTML_MODE_COMPACT)
        mViewBinding?.dialogConfirm?.text = mUserPropTipsBean.btnText

        // Here time is an absolute deadline on the elapsedRealtime clock, not a duration. Example:
        // a deadline of 500000 with elapsedRealtime at 380000 gives 120000 ms, shown first as
        // 02:00:000. A positive deadline that has already passed gives a negative mTotalTime, so
        // the first tick takes the else branch and dismisses the dialog at once.
        if (mUserPropTipsBean.time > 0) {
            mTotalTime = mUserPropTipsBean.time - SystemClock.elapsedRealtime()
            // When a countdown runs, timeDesc goes next to the timer and the standalone label
            // stays hidden.
            mViewBinding?.dialogTimeLayout?.visibility = View.VISIBLE
            mViewBinding?.dialogTimeDescLabel?.visibility = View.GONE

            if (StringUtils.isNotBlank(mUserPropTipsBean.timeDesc)) {
                mViewBinding?.dialogTimeDesc?.visibility = View.VISIBLE
                mViewBinding?.dialogTimeDesc?.text = mUserPropTipsBean.timeDesc
            }
            // Later ticks use currentTimeMillis, but only differences between its readings are
            // subtracted, so starting from the elapsedRealtime remainder does not shift the count.
            mLastTime = System.currentTimeMillis()
            mViewBinding?.dialogContentLayout?.post(runnable)
        } else {
            // With no deadline, no tick is posted, and timeDesc, if present, appears in the label
            // instead.
            mTotalTime = 0
            mViewBinding?.dialogTimeLayout?.visibility = View.GONE

            if (StringUtils.isNotBlank(mUserPropTipsBean.timeDesc)) {
                mViewBinding?.dialogTimeDescLabel?.visibility = View.VISIBLE
                mViewBinding?.dialogTimeDescLabel?.text = mUserPropTipsBean.timeDesc
            }
        }
    }

    var mTotalTime: Long = 10 * 60 * 1000L// 运行总时间（毫秒）

    var mLastTime: Long = System.currentTimeMillis()

    var runnable: Runnable = object : Runnable {
        override fun run() {
            // The countdown continues while one full second or more remains.
            if (mTotalTime / 1000 > 0) {
                // Values are read before the decrement, so a tick shows the remainder as of the
                // previous tick; minutes wrap modulo 60, so 3725000 ms reads 02:05:000.
                val millisecond: Long = mTotalTime % 1000
                val second: Long = mTotalTime / 1000 % 60
                val minute: Long = mTotalTime / 1000 / 60 % 60
                // 0 to 400 ms to the next tick, as UserPropObtainDialog's countdown (Random(5).nextInt() was a fixed negative delay, which spun the tick).
                val millis = Random().nextInt(5) * 100L
                LogUtils.e("initCountDown", "${(mTotalTime / 1000)}====${millis}")
                // Reposting before updating keeps the chain going until the else branch or dismiss
                // removes it.
                mViewBinding.dialogContentLayout.postDelayed(this, millis)
                // Subtracting only the measured elapsed time means a delay of 0 ms or 400 ms does
                // not change how fast the count drops.
                mTotalTime -= System.currentTimeMillis() - mLastTime
                mLastTime = System.currentTimeMillis()
                mViewBinding.tvMin.text = String.format(Locale.getDefault(), "%02d", minute)
                mViewBinding.tvSecond.text = String.format(Locale.getDefault(), "%02d", second)
                mViewBinding.tvMillisecond.text = String.format(Locale.getDefault(), "%03d", millisecond)
            } else {
                LogUtils.e("initCountDown", "结束")
                mViewBinding.tvMin.text = "00"
                mViewBinding.tvSecond.text = "00"
                mViewBinding.tvMillisecond.text = "000"
                // When less than a second remains, zeros are written and the dialog closes, and
                // dismiss removes any pending tick.
                dismiss()
            }
        }
    }
}

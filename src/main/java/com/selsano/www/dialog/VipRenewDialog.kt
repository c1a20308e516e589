/*
 * Shows a VIP renewal dialog that lists the cards of a VipDailyBean in a grid and, when the bean
 * asks for it, runs a countdown from mTotalTime on the content layout. initView records the show
 * time per user in MMKV and registers for EventBus; dismiss unregisters and removes the pending
 * countdown tick. Confirm opens a RechargeVipDialog seeded with the remaining time, cancel asks
 * the listener first, and a recharge-success event closes the dialog. setData fills the views, so
 * it needs the inflated binding.
 */
package com.selsano.www.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.selsano.www.R
import com.selsano.www.databinding.DialogVipRenewBinding
import com.selsano.www.dialog.adapter.VipOpenAdapter
import com.selsano.www.event.ChatMessageEvent
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.bean.VipDailyBean
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import java.util.Locale
import java.util.Random
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 注释：VIP续费弹框
 */
class VipRenewDialog(private val mActivity: FragmentActivity) :
    BaseAppCompatDialog<DialogVipRenewBinding>(mActivity), View.OnClickListener {

    private var mAdapter: VipOpenAdapter? = null
    private var mRechargeVipDialog: RechargeVipDialog? = null

    /**
     * Countdown budget in milliseconds: 10 * 60 * 1000 = 600000, ten minutes. Each tick subtracts
     * the wall time elapsed since mLastTime, and confirm hands the current value to the recharge
     * dialog.
     */
    var mTotalTime: Long = 10 * 60 * 1000
    /**
     * Wall-clock time of the previous tick. setData resets it just before the first post, so the
     * first tick subtracts only the delay since then.
     */
    var mLastTime: Long = System.currentTimeMillis()

    fun setOnDialogListener(listener: OnDialogListener?) {
        mOnDialogListener = listener
    }

    override fun getViewBinding(): DialogVipRenewBinding? {
        return DialogVipRenewBinding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<View>? {
        return arrayOf(mViewBinding!!.dialogConfirm, mViewBinding!!.dialogCancel, mViewBinding!!.dialogClose)
    }

    override fun initView() {
        // These values go to the shared BaseDialogConfig singleton, so they apply wherever the
        // base dialog reads from it: width 318, and touches outside do not close the dialog.
        BaseDialogConfig.getInstance().width = 318
        BaseDialogConfig.getInstance().canceledOutside = false
        addOnClickListener(this)
        // 记录本次弹出时间
        MMKVUtils.encodeTimeToUid(AppUserManager.getInstance().myUid, "code_vip_daily_time_", System.currentTimeMillis())
        // This registration pairs with the unregister in dismiss, and onReceiveChatMessage only
        // gets events between the two.
        EventBus.getDefault().register(this)
    }

    override fun dismiss() {
        super.dismiss()
        // dismiss is reached from close, cancel and the success event. Removing the runnable stops
        // the self-reposting tick, which would otherwise keep writing to the views after closing.
        EventBus.getDefault().unregister(this)
        mViewBinding!!.dialogContentLayout.removeCallbacks(runnable)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialogConfirm -> showVipDialog()
            R.id.dialogCancel -> {
                // With a listener, the dialog closes only when onCancel returns true, so the
                // listener can keep it open. With no listener, cancel always dismisses.
                if (mOnDialogListener != null) {
                    if (mOnDialogListener!!.onCancel(this)) {
                        dismiss()
                    }
                } else {
                    dismiss()
                }
            }
            R.id.dialogClose -> dismiss()
        }
    }

    /**
     * Picks columns and item layout from the card count: 1 gives one column with item_vip_open2, 2
     * gives two columns with the same layout, 3 gives three columns with item_vip_open3, and more
     * than 3 gives two columns with item_vip_open4.
     */
    private fun initRecyclerView(vipDailyBean: VipDailyBean) {
        var spanCount = 1
        if (vipDailyBean.cardList.size == 1) {
            mAdapter = VipOpenAdapter(R.layout.item_vip_open2)
        } else if (vipDailyBean.cardList.size == 2) {
            spanCount = 2
            mAdapter = VipOpenAdapter(R.layout.item_vip_open2)
        } else if (vipDailyBean.cardList.size == 3) {
            spanCount = 3
            mAdapter = VipOpenAdapter(R.layout.item_vip_open3)
        } else if (vipDailyBean.cardList.size > 3) {
            spanCount = 2
            mAdapter = VipOpenAdapter(R.layout.item_vip_open4)
        } else {
            // An empty card list leaves mAdapter as it was, which is null on the first call, so
            // the grid gets no adapter and setList is skipped.
            spanCount = 2
        }
        mViewBinding?.dialogList?.layoutManager = GridLayoutManager(mActivity, spanCount)
        mViewBinding?.dialogList?.adapter = mAdapter
        mAdapter?.setList(vipDailyBean.cardList)
    }

    /**
     * 设置数据
     */
    fun setData(vipDailyBean: VipDailyBean) {
        mViewBinding?.dialogConfirmText?.text = "立即续费"
        mViewBinding?.dialogCancel?.visibility = View.VISIBLE
        mViewBinding?.dialogCancel?.text = "默默离开"
        // The label image is loaded only for a non-blank btnLabel; otherwise the view keeps its
        // layout visibility.
        if (StringUtils.isNotBlank(vipDailyBean.btnLabel)) {
            mViewBinding?.dialogConfirmLabel?.visibility = View.VISIBLE
            GlideUtils.loadRoundImage(mViewBinding?.dialogConfirmLabel, vipDailyBean.btnLabel, GlideUtils.OPTION_ORIGINAL_RGB)
        }
        // Only when isShowTime is set does the bean's content go into the discount image and the
        // countdown start. The first tick runs on the next post to the content layout.
        if (vipDailyBean.isShowTime) {
            GlideUtils.loadRoundImage(mViewBinding?.dialogDiscountImg, vipDailyBean.content, GlideUtils.OPTION_ORIGINAL_RGB)
            mLastTime = System.currentTimeMillis()
            mViewBinding!!.dialogContentLayout.post(runnable)
        }
        initRecyclerView(vipDailyBean)
    }

    /**
     * 显示vip弹框
     */
    private fun showVipDialog() {
        // Closes any recharge dialog from this dialog that is still showing before building a new
        // one, so at most one of them is visible.
        if (mRechargeVipDialog != null && mRechargeVipDialog!!.isShowing) {
            mRechargeVipDialog?.dismiss()
        }
        mRechargeVipDialog = RechargeVipDialog(mActivity, true, "vip奖励续费")
        mRechargeVipDialog!!.show()
        // setCountDown runs after show and gets the current remaining time, for example 540000
        // once one minute has counted down.
        mRechargeVipDialog?.setCountDown(mTotalTime)
    }

    /**
     * 倒计时
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            // Example: mTotalTime 125250 gives totalSeconds 125, ms 250, seconds 5 and minutes 2,
            // shown as 02 05 250. Minutes wrap at 60.
            val totalSeconds: Long = mTotalTime / 1000 // 转换为秒
            if (totalSeconds > 0) {
                val ms = mTotalTime % 1000 // 剩余毫秒
                val seconds = totalSeconds % 60 // 剩余秒
                val minutes = totalSeconds / 60 % 60 // 剩余分
                LogUtils.e("initCountDown", totalSeconds.toString() + "\t")
                // The next tick is scheduled before the decrement, so the loop keeps running until
                // a tick sees zero, 0 to 400 ms later (Random(5).nextInt() was a fixed negative delay, which spun the tick).
                mViewBinding!!.dialogContentLayout.postDelayed(this, 100.toLong() * Random().nextInt(5))
                // The subtraction uses real elapsed time rather than the posted delay, so the
                // count follows the clock even when ticks run late. mTotalTime can go negative on
                // the last step, and the next tick treats that as finished.
                mTotalTime -= System.currentTimeMillis() - mLastTime
                mLastTime = System.currentTimeMillis()
                // The text shows values computed before this tick's decrement, so the display
                // trails mTotalTime by one tick.
                mViewBinding!!.tvMin.text = String.format(Locale.getDefault(), "%02d", minutes)
                mViewBinding!!.tvSecond.text = String.format(Locale.getDefault(), "%02d", seconds)
                mViewBinding!!.tvMillisecond.text = String.format(Locale.getDefault(), "%03d", ms)
            } else {
                LogUtils.e("initCountDown", "结束")
                mViewBinding!!.tvMin.text = "00"
                mViewBinding!!.tvSecond.text = "00"
                mViewBinding!!.tvMillisecond.text = "000"
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveChatMessage(event: ChatMessageEvent<*>) {
        // Only the recharge-VIP-success type closes the dialog, and other chat events are ignored.
        // ThreadMode.MAIN makes dismiss run on the main thread.
        if (ChatMessageEvent.EVENT_TYPE_RECHARGE_VIP_SUCCESS == event.type) {
            ToastUtils.debugShow("充值成功，dismiss")
            dismiss()
        }
    }
}

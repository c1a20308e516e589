/*
 * Tells the user the state of their live-streaming application. Unless it is under review, the
 * dialog offers a button that opens LiveApplyActivity with the given level. initView chooses the
 * title, body and btn1 text from liveStatus, then wires both buttons.
 */
package com.selsano.www.dialog

import android.app.Activity
import android.view.View
import com.selsano.www.databinding.DialogLiveApplyBinding
import com.selsano.www.live.activity.LiveApplyActivity
import com.fenlenia.comm.dialog.BaseAppCompatDialog

class LiveApplyDialog(var activity: Activity, var liveStatus: Int, var level: Int) :
    BaseAppCompatDialog<DialogLiveApplyBinding>(activity) {
    override fun getViewBinding(): DialogLiveApplyBinding {
        return DialogLiveApplyBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 0: application under review, -1: application rejected, -2: not yet applied
        when (liveStatus) {
            0 -> {
                mViewBinding.tvTitle.setText("开播申请")
                mViewBinding.tvContent.setText("您已提交了开播申请，运营将会在3个工作日内完成审核，请耐心等待；审核结果我们将以系统消息通知您，请注意消息通知。")
                mViewBinding.btn1.setText("知道了")
                mViewBinding.btn2.visibility = View.GONE
            }
            -1 -> {
                mViewBinding.tvTitle.setText("申请未通过")
                mViewBinding.tvContent.setText("很遗憾，您的开播申请未通过审核，请按照要求重新提交申请。");
                mViewBinding.btn1.setText("重新提交")
            }
            -2 -> {
                mViewBinding.tvTitle.setText("开播申请")
                mViewBinding.tvContent.setText("很遗憾！您未获取开播资格，若有意向开启直播，可向平台申请开播资格；提交相应审核资料，通过后可开启直播。")
                mViewBinding.btn1.setText("去申请")
            }
        }
        mViewBinding.btn1.setOnClickListener {
            // Status 0 only closes the dialog. For example, liveStatus -1 labels btn1 "resubmit"
            // and opens LiveApplyActivity(activity, level) before dismissing. Statuses outside the
            // three cases open the activity too.
            if (liveStatus != 0) {
                LiveApplyActivity.openActivity(activity, level)
            }
            dismiss()
        }
        mViewBinding.btn2.setOnClickListener {
            dismiss()
        }
    }
}

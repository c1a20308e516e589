/*
 * Shows a fixed 318 by 348 prompt with two actions. Tapping ivAuth starts AuthActivity from the
 * stored activity and then dismisses the prompt; tvClose only dismisses it.
 */
package com.selsano.www.dialog

import android.app.Activity
import android.content.Intent
import com.selsano.www.databinding.DialogLiveRealBinding
import com.selsano.www.mine.activity.AuthActivity
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog

class LiveRealDialog(activity: Activity) : BaseAppCompatDialog<DialogLiveRealBinding>(activity) {

    var activity: Activity = activity

    override fun getViewBinding(): DialogLiveRealBinding {
        return DialogLiveRealBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val config = BaseDialogConfig.getInstance()
        config.width = 318
        config.height = 348
        // The click starts AuthActivity first and then dismisses, so the dialog closes after the
        // launch request has been made.
        mViewBinding!!.ivAuth.setOnClickListener {
            activity.startActivity(
                Intent(
                    activity,
                    AuthActivity::class.java
                )
            )
            dismiss()
        }
        mViewBinding!!.tvClose.setOnClickListener { dismiss() }
    }
}

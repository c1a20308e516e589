/*
 * Shows a small loading dialog with an optional text line, hidden when the text is null or blank.
 * Text set before the binding exists is kept in mContent and applied by initView.
 */
package com.fenlenia.comm.loading

import android.content.Context
import android.view.View
import android.view.Window

import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.databinding.DialogLoadingBinding
import com.fenlenia.comm.dialog.BaseAppCompatDialog

class LoadingDialog(context: Context) :
    BaseAppCompatDialog<DialogLoadingBinding>(context) {

    private var mContent: String? = null

    override fun getViewBinding(): DialogLoadingBinding {
        return DialogLoadingBinding.inflate(layoutInflater)
    }

    override fun getWindow(): Window? {
        val window = super.getWindow()
        //设置为忽略弹窗
        window?.run {
            decorView.tag = "dialog_ignore"
        }
        return window
    }

    override fun initView() {
        // These values are written into the shared BaseDialogConfig singleton, so any code that
        // reads it later sees them.
        BaseDialogConfig.getInstance().apply {
            widthRatio = 0.0f
            width = 120
            height = 120
            dimAmount = 0.0f
            canceledOutside = false
        }
        setContent(mContent)
    }

    fun setContent(content: String? = null) {
        mContent = content
        // Blank text such as spaces hides the view just like null. While mViewBinding is null, the
        // view updates are skipped, but mContent keeps the text.
        if (content.isNullOrBlank()) {
            mViewBinding?.dialogLoadingContent?.visibility = View.GONE
        } else {
            mViewBinding?.dialogLoadingContent?.visibility = View.VISIBLE
            mViewBinding?.dialogLoadingContent?.text = content
        }
    }
}

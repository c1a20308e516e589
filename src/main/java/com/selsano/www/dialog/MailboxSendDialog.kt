/*
 * A bottom-anchored, full-width input dialog for writing mailbox content. Each show attaches a
 * character-count watcher and opens the soft keyboard. Each dismiss detaches the watcher. The send
 * button hands the trimmed text to the OnDialogListener through onConfirmNew, and the dialog stays
 * open, so the listener decides when to close it.
 */
package com.selsano.www.dialog

import android.text.Editable
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selsano.www.R
import com.selsano.www.base.BaseTextWatcher
import com.selsano.www.databinding.DialogMailboxSendBinding
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.SoftKeyboardUtils
import com.fenlenia.comm.utils.ToastUtils

/**
 * 邮筒发送弹框
 */
class MailboxSendDialog(mActivity: FragmentActivity) : BaseAppCompatDialog<DialogMailboxSendBinding>(mActivity), View.OnClickListener {

    /**
     * Updates the counter label after each edit as the current length over 50. For example, 12
     * characters show as "12/50".
     */
    private val mTextWatcher = object : BaseTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            val max = 50
            mViewBinding?.tvCount?.apply {
                text = "${(s?.length ?: 0)}/$max"
            }
        }
    }

    /**
     * Stores the listener in the base-class field that onClick reads. With a null listener, send
     * does nothing beyond the empty-input check.
     */
    fun setOnDialogListener(listener: OnDialogListener?) {
        mOnDialogListener = listener
    }

    override fun getViewBinding(): DialogMailboxSendBinding {
        return DialogMailboxSendBinding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<View?> {
        if (null != mViewBinding) {
            return arrayOf(mViewBinding.btnSend)
        }
        return super.initClickViews()
    }

    override fun initView() {
        BaseDialogConfig.getInstance().run {
            widthRatio = 1f
            width = 0
            gravity = Gravity.BOTTOM
        }
        addOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnSend -> {
                // Trimming means whitespace-only input counts as empty: a toast appears and
                // nothing is sent.
                val content = mViewBinding?.etContent?.text?.toString()?.trim()
                if (content.isNullOrBlank()) {
                    ToastUtils.show("请输入内容")
                    return
                }
                mOnDialogListener?.onConfirmNew(this, content)
            }
        }
    }

    override fun show() {
        super.show()
        mViewBinding?.etContent?.apply {
            // The watcher is added on every show and removed on every dismiss. This pairing keeps
            // one registration per showing; without the removal, repeated shows would stack
            // duplicate watchers.
            addTextChangedListener(mTextWatcher)
        }
        window?.let {
            // The keyboard is requested only once the dialog window exists, that is, after
            // super.show().
            SoftKeyboardUtils.showKeyboard(it, it.decorView)
        }
    }

    override fun dismiss() {
        super.dismiss()
        mViewBinding?.etContent?.apply {
            removeTextChangedListener(mTextWatcher)
        }
    }
}

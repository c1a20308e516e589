/*
 * Shows an invite dialog whose title, button labels and body text come from a MsgInviteAuthBean,
 * and these are filled in each time show() runs. Confirm dismisses the dialog and then routes to
 * the bean's deeplink through PageRouter if one is present. A link tapped inside the body text
 * also dismisses the dialog and routes to that link's URL. Cancel first asks the optional
 * OnDialogListener and keeps the dialog open when the listener returns false.
 */
package com.selsano.www.dialog

import android.graphics.Color
import android.text.TextPaint
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.selsano.www.R
import com.selsano.www.databinding.DialogAuthInviteBinding
import com.selsano.www.message.bean.MsgInviteAuthBean
import com.selsano.www.web.PageRouter
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.listener.OnSimpleClickSpanListener
import com.fenlenia.comm.utils.ClickSpanUtils

import org.apache.commons.lang3.StringUtils

/**
 * 认证邀请弹窗
 */
class AuthInviteDialog(
    private val mActivity: FragmentActivity,
    private val mInviteAuthBean: MsgInviteAuthBean
) :
    BaseAppCompatDialog<DialogAuthInviteBinding>(mActivity), View.OnClickListener {


    /**
     * Stays null until show() copies it from the bean. With a null deeplink, confirm only closes
     * the dialog.
     */
    private var mDeeplink: String? = null

    fun setOnDialogListener(onDialogListener: OnDialogListener?) {
        this.mOnDialogListener = onDialogListener
    }

    override fun getViewBinding(): DialogAuthInviteBinding {
        return DialogAuthInviteBinding.inflate(layoutInflater)
    }

    /**
     * Only these two views are registered for clicks. If the binding is not yet available, the
     * base class's list is used instead.
     */
    override fun initClickViews(): Array<View> {
        return if (null != mViewBinding) {
            arrayOf(
                mViewBinding!!.dialogConfirm,
                mViewBinding!!.dialogCancel
            )
        } else {
            super.initClickViews()
        }
    }

    override fun initView() {
        // These values are written to the shared instance from getInstance(), not to a field of
        // this dialog.
        BaseDialogConfig.getInstance().width = 0
        BaseDialogConfig.getInstance().canceledOutside = false
        addOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.dialogConfirm -> {
                dismiss()
                mDeeplink?.let { PageRouter.jump(mActivity, it, 0L) }
            }
            R.id.dialogCancel -> {
                // A listener that returns false from onCancel vetoes the close. With no listener,
                // cancel always dismisses.
                if (null != mOnDialogListener && !mOnDialogListener!!.onCancel(this)){
                    return
                }
                dismiss()
            }
        }
    }

    override fun show() {
        super.show()
        // The data is applied after super.show(), so every show refreshes the views from the bean.
        setData()
    }

    private fun setData(){
        mDeeplink = mInviteAuthBean.deeplink
        mViewBinding?.tvTitle?.text = mInviteAuthBean.title
        mViewBinding?.dialogConfirm?.text = mInviteAuthBean.btnText
        mViewBinding?.dialogCancel?.text = mInviteAuthBean.cancelBtnText
        // Links in the content are drawn in the fixed colour with an underline, and tapping one
        // closes the dialog before navigating.
        ClickSpanUtils.setClickableSpan(mViewBinding?.tvContent, mInviteAuthBean.content, object : OnSimpleClickSpanListener(){
            override fun updateDrawState(ds: TextPaint): Boolean {
                ds.color = Color.parseColor("#FF88C1FF")
                ds.isUnderlineText = true
                return true
            }

            override fun onClick(widget: View, url: String?) {
                super.onClick(widget, url)
                dismiss()
                // For a blank URL the dialog has already been dismissed, but no page is opened.
                if (StringUtils.isBlank(url)){
                    return
                }
                PageRouter.jump(mActivity, url, 0L)
            }
        })

    }

}

/*
 * Shows a full-width text entry sheet at the bottom of the screen, passes the typed text to an
 * OnDialogListener and reports its root view size while it is laid out. setData prepares the
 * field, then after 200 ms opens the soft keyboard and registers mLayoutListener; dismiss removes
 * that listener again. The send key and the confirm button both go through sendText, which checks
 * the ban flag first. The listener's return value then decides whether the sheet closes.
 */
package com.selsano.www.dialog

import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import com.selsano.www.R
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.DialogLiveInputBinding
import com.selsano.www.utils.SoftKeyboardUtil
import com.fenlenia.comm.bean.AtUserBean
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.ToastUtils
import org.apache.commons.lang3.StringUtils

class LiveInputDialog(private val mActivity: FragmentActivity) : BaseAppCompatDialog<DialogLiveInputBinding>(mActivity),
    View.OnClickListener {
    private var mBanChat = false
    private var mListener: OnViewSizeChangeListener? = null

    /**
     * Runs on every global layout pass once setData has registered it, and passes the root's
     * current width and height, or 0 and 0 when the binding is missing.
     */
    private val mLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        mViewBinding?.root.run {
            mListener?.onViewSizeChange(this?.width ?: 0, this?.height ?: 0)
        }
    }

    fun setOnDialogListener(listener: OnDialogListener?) {
        mOnDialogListener = listener
    }

    fun setOnViewSizeChangeListener(listener: OnViewSizeChangeListener?) {
        mListener = listener
    }

    override fun getViewBinding(): DialogLiveInputBinding {
        return DialogLiveInputBinding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<View> {
        return arrayOf(mViewBinding!!.dialogConfirm)
    }

    /**
     * These values go into the BaseDialogConfig.getInstance() object, not into fields of this
     * dialog: width 0 with width ratio 1, bottom gravity and dim 0.
     */
    override fun initView() {
        val config = BaseDialogConfig.getInstance()
        config.width = 0
        config.widthRatio = 1f
        config.gravity = Gravity.BOTTOM
        config.dimAmount = 0f
        addOnClickListener(this)
        mViewBinding?.dialogEdit?.imeOptions = EditorInfo.IME_ACTION_SEND
        mViewBinding?.dialogEdit?.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
        mViewBinding?.dialogEdit?.isSingleLine = false
        // The listener returns true for every action id, so it consumes all editor actions,
        // including ones other than send.
        mViewBinding?.dialogEdit?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendText()
            }
            true
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.dialogConfirm) {
            sendText()
        }
    }

    /**
     * The dialog closes first and the layout listener is removed afterwards, so no further size
     * callbacks reach mListener.
     */
    override fun dismiss() {
        super.dismiss()
        mViewBinding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(mLayoutListener)
    }

    /**
     * When banned, the sheet closes and shows a toast without reading the field. Otherwise the
     * text is read and the field is cleared before onConfirm runs, so the input is empty even when
     * onConfirm returns false and the sheet stays open. With no listener set, the sheet just
     * closes.
     */
    private fun sendText() {
        if (mBanChat) {
            dismiss()
            ToastUtils.show("您处于禁言中，暂不能发言")
            return
        }
        if (mOnDialogListener != null) {
            val content: String = (mViewBinding?.dialogEdit?.text ?: "").toString()
            mViewBinding?.dialogEdit?.setText("")
            if (mOnDialogListener!!.onConfirm(this, content)) {
                dismiss()
            }
        } else {
            dismiss()
        }
    }

    fun getRootViewHeight(): Int? {
        return mViewBinding?.root?.height
    }

    fun setBanChat(banChat: Boolean) {
        mBanChat = banChat
    }

    /**
     * Does nothing if the activity is already destroyed. A blank or null hint leaves the current
     * hint in place. The keyboard and layout listener wait 200 ms through postDelayed. When a user
     * is given, setSpanDelete runs and then a mention is inserted, built from userId and name with
     * "@" before the name.
     */
    fun setData(userBean: UserInfoBean.UserBean?, hint: String?) {
        if (AppUtils.isDestroy(mActivity)) {
            return
        }
        if (StringUtils.isNotBlank(hint)) {
            mViewBinding?.dialogEdit?.hint = hint
        }
        mViewBinding?.dialogEdit?.setText("")
        mViewBinding?.dialogEdit?.postDelayed({
            SoftKeyboardUtil.showSoftKeyboard(mActivity, mViewBinding?.dialogEdit)
            mViewBinding?.root?.viewTreeObserver?.addOnGlobalLayoutListener(mLayoutListener)
        }, 200)
        if (userBean != null) {
            mViewBinding?.dialogEdit?.setSpanDelete()
            mViewBinding?.dialogEdit?.addAtUser(AtUserBean(userBean.userId.toString(), userBean.name, "@" + userBean.name))
        }
    }

    interface OnViewSizeChangeListener {
        fun onViewSizeChange(width: Int, height: Int)
    }
}

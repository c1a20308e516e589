/*
 * Shows a guide dialog in one of two styles chosen by mBottom: a full-width bottom sheet, or a
 * card that does not cancel on outside taps. initView writes the layout settings into
 * BaseDialogConfig and registers this class as the click listener. show records the current time
 * for the current user in MMKV and then restyles the views for the chosen mode. The submit button
 * closes the dialog unless a listener vetoes it.
 */
package com.selsano.www.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.selsano.www.R
import com.selsano.www.databinding.DialogExclusiveGuideBinding
import com.selsano.www.manager.AppUserManager
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.dp2px
import com.fenlenia.comm.utils.gone
import com.fenlenia.comm.utils.visible

class ExclusiveGuideDialog(private val mActivity: FragmentActivity, private var mBottom: Boolean = true, listener: OnDialogListener? = null): BaseAppCompatDialog<DialogExclusiveGuideBinding>(mActivity, listener), View.OnClickListener {

    override fun getViewBinding(): DialogExclusiveGuideBinding {
        return DialogExclusiveGuideBinding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<View> {
        // Only the submit button is registered for clicks; without a binding the base class list
        // is used.
        mViewBinding?.let {
            return arrayOf<View>(it.dialogExclusiveGuideSubmit)
        }
        return super.initClickViews()
    }

    override fun initView() {
        val instance = BaseDialogConfig.getInstance()
        if (mBottom) {
            // The bottom style sets gravity and a full width ratio; the card style keeps the
            // default gravity and instead turns off outside cancelling.
            instance.gravity = Gravity.BOTTOM
            instance.width = 0
            instance.widthRatio = 1.0f
        } else {
            instance.width = 0
            instance.canceledOutside = false
        }

        // Clicks on the views returned by initClickViews arrive in onClick below.
        addOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_exclusive_guide_submit -> {
                // With no listener the dialog always closes; with one, it closes only when
                // onConfirm returns exactly true.
                if (mOnDialogListener == null || (mOnDialogListener?.onConfirm(this@ExclusiveGuideDialog) == true)) {
                    dismiss()
                }
            }
            else -> {}
        }
    }

    override fun show() {
        super.show()
        // Remember when this user last saw the guide
        MMKVUtils.encodeTimeToUid(AppUserManager.getInstance().getMyUid(), "mmkv_exclusive_guide_time", System.currentTimeMillis())
        // Both branches restyle the same views, and each ends with the submit button's
        // layoutParams, which the if expression returns for the width change below.
        val layoutParams = if (mBottom) {
            mViewBinding?.root?.setBackgroundResource(com.fenlenia.comm.R.drawable.bg_white_round_top_16)
            mViewBinding?.dialogExclusiveGuideTitle?.setTextColor(0xFF0F071A.toInt())
            mViewBinding?.dialogExclusiveGuideContent?.setTextColor(0xFF888888.toInt())
            mViewBinding?.dialogExclusiveGuideContent?.gravity = Gravity.CENTER_HORIZONTAL
            mViewBinding?.dialogExclusiveGuideContent2?.gone()
            mViewBinding?.dialogExclusiveGuideSubmit?.text = "设置专属招呼"
            mViewBinding?.dialogExclusiveGuideSubmit?.layoutParams
        } else {
            mViewBinding?.root?.setBackgroundResource(R.drawable.bg_exclusive_guide)
            mViewBinding?.dialogExclusiveGuideTitle?.setTextColor(0xFF53154C.toInt())
            mViewBinding?.dialogExclusiveGuideContent?.setTextColor(0xFF722069.toInt())
            mViewBinding?.dialogExclusiveGuideContent?.gravity = Gravity.START
            mViewBinding?.dialogExclusiveGuideContent2?.visible()
            mViewBinding?.dialogExclusiveGuideContent2?.setTextColor(0xFF722069.toInt())
            // The second content line appears only in the card style, and its colored span is
            // rendered through HtmlCompat in compact mode.
            mViewBinding?.dialogExclusiveGuideContent2?.text = HtmlCompat.fromHtml("你可在 <font color='#B508FF'>设置>通知设置>缘分牵线</font> 内关闭优先推送。", HtmlCompat.FROM_HTML_MODE_COMPACT)
            mViewBinding?.dialogExclusiveGuideSubmit?.text = "好的，知道了"
            mViewBinding?.dialogExclusiveGuideSubmit?.layoutParams
        }

        // The bottom style stretches the button across the width, while the card style fixes it at
        // 200 dp converted by dp2px.
        layoutParams?.width = if (mBottom) ViewGroup.LayoutParams.MATCH_PARENT else dp2px(200)
    }
}

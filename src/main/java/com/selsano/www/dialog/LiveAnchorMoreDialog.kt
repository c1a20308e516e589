/*
 * A bottom-anchored menu with beauty, mirror and flip rows. Each row's click passes its matching
 * TYPE_ string to the optional OnDialogListener, and the listener's result decides whether the
 * menu closes. setData shows the current mirror state in the mirror row, so it only has an effect
 * once the binding exists.
 */
package com.selsano.www.dialog

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selsano.www.R
import com.selsano.www.databinding.DialogLiveAnchorMoreBinding
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener

class LiveAnchorMoreDialog(private val mActivity: FragmentActivity) : BaseAppCompatDialog<DialogLiveAnchorMoreBinding>(mActivity),
    View.OnClickListener {


    /**
     * These keys are passed as the second argument of onConfirm, so a single listener can tell
     * which row was tapped.
     */
    companion object {
        const val TYPE_BEAUTY = "type_beauty";
        const val TYPE_MIRROR = "type_mirror";
        const val TYPE_FLIP = "type_flip";

    }

    override fun getViewBinding(): DialogLiveAnchorMoreBinding {
        return DialogLiveAnchorMoreBinding.inflate(layoutInflater);
    }

    override fun initClickViews(): Array<View?>? {
        return arrayOf(mViewBinding!!.dialogBeautyLayout, mViewBinding!!.dialogMirrorLayout, mViewBinding!!.dialogFlipLayout);
    }

    /**
     * Width ratio 1 and BOTTOM gravity are written to the config object before this class is
     * registered as the click handler.
     */
    override fun initView() {
        BaseDialogConfig.getInstance().also {
            it.width = 0;
            it.widthRatio = 1F;
            it.gravity = Gravity.BOTTOM
        };

        addOnClickListener(this);

    }

    override fun onClick(v: View) {
        // All three branches follow one rule. The menu dismisses when the listener returns true or
        // when no listener is set; a false return leaves it open. Only the three row ids are
        // handled.
        when (v.id) {
            R.id.dialogBeautyLayout -> {
                if (mOnDialogListener != null) {
                    if (mOnDialogListener!!.onConfirm(this, TYPE_BEAUTY)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
            R.id.dialogMirrorLayout -> {
                if (mOnDialogListener != null) {
                    if (mOnDialogListener!!.onConfirm(this, TYPE_MIRROR)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
            R.id.dialogFlipLayout -> {

                if (mOnDialogListener != null) {
                    if (mOnDialogListener!!.onConfirm(this, TYPE_FLIP)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
        }
    }


    fun setOnDialogListener(onDialogListener: OnDialogListener?) {
        this.mOnDialogListener = onDialogListener;
    }

    /**
     * When true, the row shows "镜像已开" (mirror on) and the selection view is visible. When false,
     * it shows "镜像已关" (mirror off) and hides the view with INVISIBLE, which keeps its space so the
     * row does not shift.
     */
    fun setData(mirror: Boolean) {
        mViewBinding?.let {
            if (mirror) {
                it.dialogMirrorTv.setText("镜像已开")
                it.dialogMirrorSel.setVisibility(View.VISIBLE)
            } else {
                it.dialogMirrorTv.setText("镜像已关")
                it.dialogMirrorSel.setVisibility(View.INVISIBLE)

            }
        };

    }


}

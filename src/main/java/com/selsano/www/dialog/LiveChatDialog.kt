/*
 * Bottom, full-width dialog for live chat, built from the flag saying whether the viewer is the
 * anchor. initView writes the shared dialog config, registers itself as click listener, and
 * prepares the list. It then makes the window resize with the soft keyboard. The companion
 * constants name audience and anchor view states. A dialog listener can be attached from outside.
 */
package com.selsano.www.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.annotation.IntDef
import androidx.fragment.app.FragmentActivity
import com.selsano.www.databinding.DialogLiveChatBinding
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener

class LiveChatDialog(private val mActivity: FragmentActivity, private val anchor: Boolean) : BaseAppCompatDialog<DialogLiveChatBinding>(mActivity), View.OnClickListener {

    /**
     * Values 1 to 4 identify audience or anchor view states. The normal states are 1 for audience
     * and 2 for anchor.
     */
    companion object {
        const val ANCHOR_NORMAL = 2 // 默认状态
        const val ANCHOR_OPEN = 3
        const val ANCHOR_UPDATE = 4
        const val AUDIENCE_NORMAL = 1 // 默认状态
    }

    /**
     * Lint limits annotated Int values to these four constants. SOURCE retention means the
     * annotation is not kept in compiled code.
     */
    @IntDef(ANCHOR_NORMAL, ANCHOR_OPEN, ANCHOR_UPDATE, AUDIENCE_NORMAL)
    @Retention(AnnotationRetention.SOURCE)
    private annotation class ViewState

    /**
     * Stores the listener in the base class field mOnDialogListener.
     */
    fun setOnDialogListener(listener: OnDialogListener?) {
        mOnDialogListener = listener
    }

    override fun getViewBinding(): DialogLiveChatBinding = DialogLiveChatBinding.inflate(layoutInflater)

    override fun initView() {

        BaseDialogConfig.getInstance().apply {
            width = 0
            widthRatio = 1.0f
            gravity = Gravity.BOTTOM
        }

        addOnClickListener(this)



        initRecyclerView()

        // ADJUST_RESIZE shrinks the window when the keyboard opens, so bottom content stays
        // visible above it.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

    }

    fun setData() {

    }

    override fun onClick(v: View) {

        when(v.id) {

        }

    }

    private fun initRecyclerView() {
    }



    /**
     * No views are registered, so no click reaches onClick through this list.
     */
    override fun initClickViews(): Array<View?> = arrayOf()

}

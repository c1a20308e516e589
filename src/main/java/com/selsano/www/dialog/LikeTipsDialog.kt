/*
 * Shows a tips dialog whose only behaviour is that tapping tvDismiss closes it. Its layout comes
 * from DialogLikeTipsBinding, and no config values are set.
 */
package com.selsano.www.dialog

import androidx.fragment.app.FragmentActivity
import com.selsano.www.databinding.DialogLikeTipsBinding
import com.fenlenia.comm.dialog.BaseAppCompatDialog

class LikeTipsDialog(val activity: FragmentActivity):BaseAppCompatDialog<DialogLikeTipsBinding>(activity){

    override fun getViewBinding(): DialogLikeTipsBinding {
        return DialogLikeTipsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        mViewBinding.tvDismiss.setOnClickListener {
            dismiss()
        }

    }

}

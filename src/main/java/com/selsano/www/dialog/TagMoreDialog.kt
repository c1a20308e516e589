/*
 * Shows the HeadTagBean list in a dialog anchored to the bottom of the screen. Tapping a tag
 * passes its position to the OnCallBack and closes the dialog, while the close icon only dismisses
 * it.
 */
package com.selsano.www.dialog

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.selsano.www.databinding.DialogTagMoreBinding
import com.selsano.www.dialog.adapter.TagMoreAdapter
import com.selsano.www.dynamic.bean.HeadTagBean
import com.selsano.www.listener.OnCallBack
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog

class TagMoreDialog(
    activity: FragmentActivity,
    var list: List<HeadTagBean>,
    var onCallBack: OnCallBack<Int>
) : BaseAppCompatDialog<DialogTagMoreBinding>(activity) {

    override fun getViewBinding(): DialogTagMoreBinding {
        return DialogTagMoreBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val config = BaseDialogConfig.getInstance()
        config.gravity = Gravity.BOTTOM
        // The zero width and height are paired with ratios that give full width and half the
        // height.
        config.width = 0
        config.widthRatio = 1.0f
        config.height = 0
        config.heightRatio = 0.5f
        val adapter = TagMoreAdapter()
        adapter.setList(list)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The position is an index into list, because the adapter's data is set from it.
                onCallBack.onCallBack(position)
                dismiss()
            }
        })
        mViewBinding.rvTagMore.adapter = adapter
        mViewBinding.ivClose.setOnClickListener { dismiss() }
    }
}

/*
 * Shows a daily short-video viewing counter as a label and a "watched/total" pair, or a
 * limit-reached message once marked finished; setFinish only stores the flag, so it must be called
 * before setData for the change to appear.
 */
package com.selsano.www.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.selsano.www.databinding.ViewShortVideoTaskBinding

class ShortVideoTaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ShortVideoTaskView"
    }

    private val mBinding: ViewShortVideoTaskBinding by lazy {
        ViewShortVideoTaskBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var mFinish = false

    init {
        // Reading the lazy binding here inflates the layout and attaches it to this view during
        // construction.
        mBinding.root.visibility = View.VISIBLE
    }

    fun setData(current: Int, total: Int) {
        // When finished, the counts passed in are ignored and the second label is cleared.
        // Otherwise, for example, current 3 and total 10 show "3/10".
        if (mFinish) {
            mBinding.tv1.text = "已达每日上限"
            mBinding.tv2.text = ""
        } else {
            mBinding.tv1.text = "已看: "
            mBinding.tv2.text = String.format("%s/%s", current, total)
        }
    }

    fun setFinish(finish: Boolean) {
        mFinish = finish
    }
}

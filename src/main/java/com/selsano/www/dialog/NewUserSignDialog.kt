/*
 * A newcomer sign-in dialog that lays out day rewards in a grid. setData tags each day with a
 * layout type based on the list size and its item count, gives the list to NewUserSignAdapter, and
 * switches the button between the sign-in and come-back-tomorrow states. The button calls
 * onConfirmNew only while sign-in is allowed, and the dialog closes only when that call returns
 * true. When there are exactly three days, the span lookup widens the third day.
 */
package com.selsano.www.dialog

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsano.www.R
import com.selsano.www.databinding.DialogNewUserSignBinding
import com.selsano.www.dialog.adapter.NewUserSignAdapter
import com.selsano.www.dialog.bean.NewUserSignBean
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener

/**
 * 新手签到弹窗
 */
class NewUserSignDialog(activity: Activity, listener: OnDialogListener) : BaseAppCompatDialog<DialogNewUserSignBinding>(activity, listener), View.OnClickListener {

    private var mAdapter: NewUserSignAdapter? = null
    /**
     * Starts false, so the button does nothing until setData passes true.
     */
    private var mCanSignIn: Boolean = false

    override fun getViewBinding(): DialogNewUserSignBinding {
        return DialogNewUserSignBinding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<View?> {
        return arrayOf(mViewBinding.llBtn, mViewBinding.ivClose)
    }

    override fun initView() {
        BaseDialogConfig.getInstance().run {
            width = 286
            canceledOutside = false
        }
        addOnClickListener(this)
        initRecyclerview()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llBtn -> {
                if (!mCanSignIn) {
                    return
                }
                // A false result or a missing listener keeps the dialog open.
                if (mOnDialogListener?.onConfirmNew(this) == true) {
                    dismiss()
                }
            }
            R.id.ivClose -> dismiss()
        }
    }

    private fun initRecyclerview() {
        val layoutManager: RecyclerView.LayoutManager? = mViewBinding?.rvList?.layoutManager
        // The span rule is installed only when the layout supplies a GridLayoutManager. Otherwise
        // every item keeps its default span.
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The size is read from the adapter each time a span is asked for, so it
                    // follows the latest setList.
                    val size = mAdapter?.data?.size ?: 0
                    // With three days, positions 0 and 1 span 1 and position 2 spans 2. Any other
                    // count gives every position a span of 1.
                    return if (size == 3 && position == 2) {
                        2
                    } else {
                        1
                    }
                }
            }
        }
        mAdapter = NewUserSignAdapter()
        mViewBinding?.rvList?.adapter = mAdapter
    }

    fun setData(data: NewUserSignBean, canSignIn: Boolean) {
        this.mCanSignIn = canSignIn
        data.dayList?.let { list ->
            if (list.size == 3) {
                list.forEachIndexed { index, bean ->
                    bean.itemList?.let {
                        bean.type = if (index == 2) {
                            if (it.size > 1) {
                                4
                            } else {
                                3
                            }
                        } else {
                            if (it.size > 1) {
                                2
                            } else {
                                1
                            }
                        }
                    }
                }
            } else {
                list.forEach { bean ->
                    bean.itemList?.let {
                        bean.type = if (it.size > 1) {
                            2
                        } else {
                            1
                        }
                    }
                }
            }
            // The list is handed over only after the types are set, so the adapter sees the final
            // types. A null dayList leaves the adapter untouched.
            mAdapter?.setList(list)
        }
        mViewBinding?.tvContent?.text = data.content
        // The background, icon visibility and label all follow canSignIn, the same flag that gates
        // the click.
        if (canSignIn) {
            mViewBinding?.llBtn?.setBackgroundResource(R.drawable.bg_dialog_new_user_sign_btn1)
            mViewBinding?.ivBtnIcon?.visibility = View.VISIBLE
            mViewBinding?.ivBtnText?.apply {
                text = "点击签到"
            }
        } else {
            mViewBinding?.llBtn?.setBackgroundResource(R.drawable.bg_dialog_new_user_sign_btn2)
            mViewBinding?.ivBtnIcon?.visibility = View.GONE
            mViewBinding?.ivBtnText?.apply {
                text = "明日登录即可签到"
            }
        }
    }
}

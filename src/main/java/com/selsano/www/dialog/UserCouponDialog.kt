/*
 * Shows a bottom sheet of coupons that can be applied to a VIP price, and passes the chosen coupon
 * back through the dialog listener. setData stores the VipPriceBean and starts a pull-to-refresh,
 * whose listener calls getCouponUseList. That request fetches coupons for the stored amount,
 * reports their count through onCancelNew, marks the price's current coupon as selected and fills
 * CouponAdapter. A tap on a usable coupon sends it, or null if it was already selected, to
 * onConfirmNew, and the dialog closes only when that call returns true. setData has effect only
 * after the view binding exists, because every view access goes through mViewBinding?.
 */
package com.selsano.www.dialog

import android.view.Gravity
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.CouponViewModel
import com.selsano.www.databinding.DialogUserCouponBinding
import com.selsano.www.databinding.RecyclerEmpty3Binding
import com.selsano.www.mine.adapter.CouponAdapter
import com.selsano.www.mine.bean.CouponBean
import com.selsano.www.mine.bean.CouponUseBean
import com.selsano.www.mine.bean.VipPriceBean
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener

class UserCouponDialog(private val mActivity: FragmentActivity, val mListener: OnDialogListener? = null) :
    BaseAppCompatDialog<DialogUserCouponBinding>(mActivity, mListener), View.OnClickListener {
    /**
     * Obtained from the host activity's ViewModelProvider, so this CouponViewModel is scoped to
     * the activity rather than to this dialog and is shared with anything else that asks the
     * activity for it.
     */
    private val mCouponViewModel by lazy {
        ViewModelProvider(mActivity)[CouponViewModel::class.java]
    }
    private var mAdapter: CouponAdapter? = null
    /**
     * Holds the price passed to setData: its amount is sent with the request, and its coupon
     * decides which row starts out selected.
     */
    private var mVipPriceBean: VipPriceBean? = null

    override fun getViewBinding(): DialogUserCouponBinding {
        return DialogUserCouponBinding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<View> {
        return arrayOf(mViewBinding!!.titleBack)
    }

    override fun initView() {
        BaseDialogConfig.getInstance().apply {
            width = 0
            widthRatio = 1.0f
            heightRatio = 0.6f
            gravity = Gravity.BOTTOM
        }

        addOnClickListener(this)
        initRecyclerview()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.titleBack -> {
                dismiss()
            }
        }
    }

    private fun initRecyclerview() {
        mAdapter = CouponAdapter("S")
        mViewBinding?.rvList?.also {
            it.setHasFixedSize(true)
            it.adapter = mAdapter
        }
        // Taps do nothing on rows whose item is not a CouponBean or whose coupon fails isCanUse.
        // Whether the dialog closes depends on onConfirmNew's return value, and a null listener
        // keeps it open.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            (adapter.data[position] as? CouponBean)?.let {
                if (!it.isCanUse()) return@setOnItemClickListener
                // tapping an already selected coupon clears the selection
                val couponBean: CouponBean? = if (it.select) {
                    null
                } else it
                if (mOnDialogListener?.onConfirmNew(this, couponBean) == true) {
                    dismiss()
                }
            }
        }
        mViewBinding?.srlRefresh?.setOnRefreshListener {
            getCouponUseList()
        }
    }

    fun setData(vipPriceBean: VipPriceBean) {
        mVipPriceBean = vipPriceBean
        // autoRefresh starts the refresh and triggers the listener set in initRecyclerview, which
        // loads the list; if the binding does not exist yet, the call is skipped.
        mViewBinding?.srlRefresh?.autoRefresh()
    }

    private fun finishRefresh(success: Boolean) {
        mViewBinding?.srlRefresh?.finishRefresh(0, success, null)
    }

    private fun getCouponUseList() {
        // With no price set, an amount of 0 is sent.
        mCouponViewModel.getCouponUseList(this, 0, mVipPriceBean?.amount ?: 0, "vip", object : ResultCallBack() {
            override fun <T, K> onSuccess(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *objects)
                (data as? CouponUseBean)?.also { bean ->
                    mOnDialogListener?.onCancelNew(this@UserCouponDialog, bean.count)
                    val list = bean.list
                    finishRefresh(true)
                    // The current coupon is marked again only if it is still usable, and only on
                    // the first entry with the same id. For example, a current coupon with id 7
                    // highlights the first row whose id is 7, or nothing if no row matches.
                    mVipPriceBean?.coupon?.also { coupon ->
                        if (coupon.isCanUse()) {
                            list.firstOrNull { it.id == coupon.id }?.select = true
                        }
                    }
                    mAdapter?.setList(list)
                    if (list.isEmpty()) { //空数据
                        mAdapter?.setEmptyView(getEmptyView())
                    }
                }
            }

            override fun <T, K> onFailed(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onFailed(type, code, message, data, errData, *objects)
                // On failure the refresh ends as unsuccessful, and the adapter keeps whatever list
                // it showed before.
                finishRefresh(false)
            }
        })
    }

    private fun getEmptyView(): View {
        val binding: RecyclerEmpty3Binding = RecyclerEmpty3Binding.inflate(layoutInflater, null, false).apply {
            recyclerEmptyImg.setImageResource(R.mipmap.pic_coupon_none)
            recyclerEmptyText.isGone = true
        }
        return binding.root;
    }

    private fun finishRefresh(success: Boolean, hasMoreData: Boolean = true) {}
}

/*
 * Shows a recharge retention offer: a top image, the bonus coins, the total coins, the price and a
 * grid of reward items, with confirm and close buttons. initView writes its size and cancel flags
 * into the shared BaseDialogConfig, registers click handling and attaches a RechargeRetainAdapter
 * to the grid. setData then fills the views from a RechargeRetainBean and passes its reward list
 * to that adapter. Either button asks the optional OnDialogListener (onConfirm or onCancel) before
 * dismissing, and a false result keeps the dialog open.
 */
package com.selsano.www.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.selsano.www.R
import com.selsano.www.databinding.DialogRechargeRetainBinding
import com.selsano.www.dialog.adapter.RechargeRetainAdapter
import com.selsano.www.mine.bean.RechargeRetainBean
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.GlideUtils

class RechargeRetainDialog(private val activity: FragmentActivity) : BaseAppCompatDialog<DialogRechargeRetainBinding>(
    activity
), View.OnClickListener {

    companion object {
        private const val TAG = "RechargeRetainDialog"
    }

    private val mAdapter by lazy {
        RechargeRetainAdapter()
    }

    fun setOnDialogListener(listener: OnDialogListener?) {
        mOnDialogListener = listener
    }

    override fun getViewBinding(): DialogRechargeRetainBinding {
        return DialogRechargeRetainBinding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<out View> {
        // The !! operators throw a NullPointerException if the binding has not been created yet.
        return arrayOf(mViewBinding!!.dialogConfirm,mViewBinding!!.dialogClose)
    }

    override fun initView() {
        // These writes go to a shared instance, so they remain in effect for any later reader of
        // the config.
        val config = BaseDialogConfig.getInstance()
        config.width = 330
        config.canceledOutside = false
        config.cancelable = false
        addOnClickListener(this)
        initRecyclerview()
    }

    override fun onClick(v: View?) {
       when(v?.id){
           R.id.dialogConfirm->{
               if (mOnDialogListener==null||mOnDialogListener!!.onConfirm(this)){
                   dismiss()
               }
           }
           R.id.dialogClose->{
               if (mOnDialogListener==null||mOnDialogListener!!.onCancel(this)){
                   dismiss()
               }
           }
       }

    }

    /**
     * The span lookup is installed only when rvList already has a GridLayoutManager; otherwise the
     * as? cast yields null and that step is skipped.
     */
    private fun initRecyclerview() {
        (mViewBinding?.rvList?.layoutManager as? GridLayoutManager)?.apply {
            // With exactly three rewards the third one takes a full row
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The size is read at layout time, so it follows the latest setData list: 3
                    // rewards give spans 1, 1 and 2, and any other count gives 1 each.
                    return if (mAdapter.data.size == 3) {
                        if (position == 2) {
                            2
                        } else {
                            1
                        }
                    } else {
                        1
                    }
                }
            }
        }
        mViewBinding?.rvList?.apply {
            // This tells RecyclerView that changes to the adapter's contents do not change the
            // list's own size.
            setHasFixedSize(true)
        }

        mViewBinding?.rvList?.adapter = mAdapter
    }


    fun setData(data: RechargeRetainBean) {
        GlideUtils.loadRoundImage(mViewBinding?.dialogLabel,data.topImg,GlideUtils.optionNoPlaceholder)
        mViewBinding?.tvGiveCoin?.text=String.format(" %s ",data.chargeCatalog.rewardFreeCoin)
        // Example: with coin 100 and rewardFreeCoin 20, tvGiveCoin shows " 20 " and tvCoin shows
        // "120金币".
        val totalCoin = data.chargeCatalog.coin + data.chargeCatalog.rewardFreeCoin
        mViewBinding?.tvCoin?.text=String.format("%s金币",totalCoin)

        mViewBinding?.tvPrice?.text=String.format("充值%s元总共可获得",data.chargeCatalog.price)
        // A null rewardList leaves the adapter's previous items in place.
        data.rewardList?.apply {
            mAdapter.setList(this)
        }
    }


}

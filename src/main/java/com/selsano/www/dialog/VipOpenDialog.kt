/*
 * Shows a VIP offer dialog driven by a VipDailyBean. show() calls setData, which picks the title
 * image by vipMode, configures the confirm and cancel buttons through changeBtn, then builds the
 * grid of items. initView records the current time for the signed-in uid. Confirm always
 * dismisses, but for users who are not girls with cardMode 1 or 2 it first opens
 * MatchVideoActivity from the top activity. mVipMode and mCardMode are only filled by setData, so
 * onClick and initRecyclerView rely on show having run.
 */
package com.selsano.www.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.selsano.www.R
import com.selsano.www.app.LoveApplication
import com.selsano.www.call.activity.MatchVideoActivity
import com.selsano.www.databinding.DialogVipOpenBinding
import com.selsano.www.dialog.adapter.VipOpenAdapter
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.bean.VipDailyBean
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.SizeUtils

/**
 *  开通会员弹窗
 */
class VipOpenDialog(
    private val mActivity: FragmentActivity,
    private val mVipDailyBean : VipDailyBean,
    mListener: OnDialogListener? = null
) : BaseAppCompatDialog<DialogVipOpenBinding>(mActivity, mListener), View.OnClickListener {

    /**
     * Replaced on each initRecyclerView call. No branch matches an empty list, so the adapter then
     * keeps its previous value, which is null on first show.
     */
    private var mAdapter: VipOpenAdapter? = null

    // 为 3 时列表使用 cardList
    private var mVipMode: Int = 0

    /**
     * Copied from the bean's cardMode in setData. The values 1 or 2 make confirm open the video
     * match screen; any other value only dismisses.
     */
    private var mCardMode = 0

    override fun getViewBinding(): DialogVipOpenBinding {
        return DialogVipOpenBinding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<View?> {
        return arrayOf(mViewBinding!!.dialogConfirm, mViewBinding!!.dialogCancel, mViewBinding!!.dialogClose)
    }

    override fun initView() {
        val config = BaseDialogConfig.getInstance()
        config.width = 318
        config.canceledOutside = false
        addOnClickListener(this)

        val uid = AppUserManager.getInstance().getMyUid()
        val key = "code_vip_daily_time_"
        // Stores System.currentTimeMillis() for this uid under the given key each time the view is
        // initialised.
        MMKVUtils.encodeTimeToUid(uid, key, System.currentTimeMillis())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialogConfirm -> {
                if (AppUserManager.getInstance().isGirl()){
                    this@VipOpenDialog.dismiss()
                }else{
                    // This matches changeBtn, which shows the confirm icon and the cancel button
                    // only for cardMode 1 or 2.
                    if (mCardMode == 1 || mCardMode == 2){
                        val activity = LoveApplication.getInstance().getTopActivity()
                        // If there is no top activity, nothing is launched, but the dialog is
                        // still dismissed below.
                        if (null != activity) {
                            val bundle = Bundle()
                            bundle.putInt("key_match_type", 1)
                            bundle.putInt("key_match_source", 0)
                            val intent = Intent(
                                activity,
                                MatchVideoActivity::class.java
                            )
                            intent.putExtras(bundle)
                            activity.startActivity(intent, bundle)
                        }
                    }
                    this@VipOpenDialog.dismiss()
                }
            }
            R.id.dialogCancel -> {
                if (mOnDialogListener != null){
                    if (mOnDialogListener!!.onCancel(this@VipOpenDialog)) {
                        this@VipOpenDialog.dismiss()
                    }
                }else{
                    this@VipOpenDialog.dismiss()
                }
            }
            R.id.dialogClose -> {
                this@VipOpenDialog.dismiss()
            }
        }
    }

    private fun initRecyclerView(vipDailyBean : VipDailyBean) {
        // Size comes from cardList when mVipMode is 3, otherwise from list. For example, 1 item
        // gives 1 column with item_vip_open2, 3 items give 3 columns with item_vip_open3, and 5
        // items give 2 columns with item_vip_open4.
        val size = if (mVipMode == 3) vipDailyBean.cardList.size else vipDailyBean.list.size
        var spanCount = 2
        if (size == 1) {
            spanCount = 1
            mAdapter = VipOpenAdapter(R.layout.item_vip_open2)
        } else if (size == 2) {
            spanCount = 2
            mAdapter = VipOpenAdapter(R.layout.item_vip_open2)
        } else if (size == 3) {
            spanCount = 3
            mAdapter = VipOpenAdapter(R.layout.item_vip_open3)
        } else if (size > 3) {
            spanCount = 2
            mAdapter = VipOpenAdapter(R.layout.item_vip_open4)
        }
        // For an empty list, spanCount stays at its default of 2.
        mViewBinding?.dialogList?.layoutManager = GridLayoutManager(mActivity, spanCount)
        mViewBinding?.dialogList?.adapter = mAdapter
        mAdapter?.setList(if (mVipMode == 3) vipDailyBean.cardList else vipDailyBean.list)
    }

    override fun show() {
        // setData runs after super.show() and again on every show, so the title, the buttons and a
        // new adapter are rebuilt each time.
        super.show()
        setData(mVipDailyBean)
    }

    private fun setData(vipDailyBean : VipDailyBean) {
        mVipMode = vipDailyBean.vipMode
        mCardMode = vipDailyBean.cardMode
        // Any vipMode other than 1, 2 or 3 falls back to the title1 image; every branch calls
        // changeBtn.
        if (vipDailyBean.vipMode == 1) {
            mViewBinding?.dialogTitleImg?.setImageResource(R.mipmap.ic_vip_popup_title1)
            changeBtn(vipDailyBean)
        } else if (vipDailyBean.vipMode == 2) {
            mViewBinding?.dialogTitleImg?.setImageResource(R.mipmap.ic_vip_popup_title2)
            changeBtn(vipDailyBean)
        } else if (vipDailyBean.vipMode == 3) {
            mViewBinding?.dialogTitleImg?.setImageResource(R.mipmap.ic_vip_popup_title3)
            changeBtn(vipDailyBean)
        } else {
            mViewBinding?.dialogTitleImg?.setImageResource(R.mipmap.ic_vip_popup_title1)
            changeBtn(vipDailyBean)
        }
        initRecyclerView(vipDailyBean)
    }

    private fun changeBtn(vipDailyBean : VipDailyBean) {
        // Girl users always get the button without the icon and with no cancel, whatever cardMode
        // is. The bottom padding is 24dp when cancel is hidden and 6dp when it is shown.
        if (AppUserManager.getInstance().isGirl()){
            mViewBinding?.dialogConfirmIcon?.visibility = View.GONE
            mViewBinding?.dialogConfirmText?.text = "知道了"
            mViewBinding?.dialogCancel?.visibility = View.GONE
            mViewBinding?.dialogContentLayout?.setPadding(0, 0, 0, SizeUtils.dp2px(24f))
        }else{
            when (vipDailyBean.cardMode) {
                1 -> {
                    mViewBinding?.dialogConfirmIcon?.visibility = View.VISIBLE
                    mViewBinding?.dialogConfirmText?.text = "立即免费视频"
                    mViewBinding?.dialogCancel?.visibility = View.VISIBLE
                    mViewBinding?.dialogContentLayout?.setPadding(0, 0, 0, SizeUtils.dp2px(6f))
                }
                2 -> {
                    mViewBinding?.dialogConfirmIcon?.visibility = View.VISIBLE
                    mViewBinding?.dialogConfirmText?.text = "立即视频通话"
                    mViewBinding?.dialogCancel?.visibility = View.VISIBLE
                    mViewBinding?.dialogContentLayout?.setPadding(0, 0, 0, SizeUtils.dp2px(6f))
                }
                else -> {
                    mViewBinding?.dialogConfirmIcon?.visibility = View.GONE
                    mViewBinding?.dialogConfirmText?.text = "知道了"
                    mViewBinding?.dialogCancel?.visibility = View.GONE
                    mViewBinding?.dialogContentLayout?.setPadding(0, 0, 0, SizeUtils.dp2px(24f))
                }
            }
        }
    }
}

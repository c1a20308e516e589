/*
 * Shows the outcome of claiming an online reward and picks its layout from the bean's type. Types
 * 1 and 2 display the prize image and name on the success background, while type 3 shows the
 * failure message on the failure background. The action button either requests a reservation
 * through an activity-scoped TaskViewModel and closes when that call completes, or closes at once.
 * Outside-touch cancelling is turned off in the shared BaseDialogConfig.
 */
package com.selsano.www.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.TaskViewModel
import com.selsano.www.databinding.DialogReceiveOnlineRewardBinding
import com.selsano.www.message.bean.OnlineRewardReceiveBean
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.utils.GlideUtils

class ReceiveOnlineDialog(private val mActivity: FragmentActivity, private val mRewardReceiveBean: OnlineRewardReceiveBean) :
    BaseAppCompatDialog<DialogReceiveOnlineRewardBinding>(mActivity) {

    /**
     * Lazily obtained from the activity's ViewModelProvider, so it shares the TaskViewModel
     * instance with anything else scoped to that activity and is first created only when the type
     * 1 button is pressed.
     */
    private val mTaskViewModel by lazy { ViewModelProvider(mActivity)[TaskViewModel::class.java] }

    override fun getViewBinding(): DialogReceiveOnlineRewardBinding {
        return DialogReceiveOnlineRewardBinding.inflate(layoutInflater)
    }

    override fun initView() {
        BaseDialogConfig.getInstance().apply {
            canceledOutside = false
            width = 0
            widthRatio = 1.0f
        }

        // Any type other than 1, 2 or 3 leaves the inflated layout's defaults in place, and the
        // button then just dismisses.
        when(mRewardReceiveBean.type){
            1->{
                GlideUtils.loadRoundImage(mViewBinding.ivIcon, mRewardReceiveBean.prizeImg)
                mViewBinding.tvContent.text = mRewardReceiveBean.prizeName
                mViewBinding.clContent.setBackgroundResource(R.mipmap.img_lqchenggong)
                mViewBinding.tvTips.visibility = View.VISIBLE
                mViewBinding.btn.text = "立即预约"
                mViewBinding.tvFailTips.visibility = View.GONE
            }
            // Same as type 1 except for the button label and an explicit tips text; type 1 keeps
            // the layout's own tips text.
            2->{
                GlideUtils.loadRoundImage(mViewBinding.ivIcon, mRewardReceiveBean.prizeImg)
                mViewBinding.tvContent.text = mRewardReceiveBean.prizeName
                mViewBinding.clContent.setBackgroundResource(R.mipmap.img_lqchenggong)
                mViewBinding.tvTips.visibility = View.VISIBLE
                mViewBinding.btn.text = "去使用"
                mViewBinding.tvFailTips.visibility = View.GONE
                mViewBinding.tvTips.text = "在线福利天天有，记得回来领取哦！"
            }
            // Failure hides the icon, its background and the prize name instead of filling them,
            // and shows failMsg in tvFailTips.
            3->{
                mViewBinding.tvFailTips.text = mRewardReceiveBean.failMsg
                mViewBinding.clContent.setBackgroundResource(R.mipmap.img_lqshibai)
                mViewBinding.tvTips.visibility = View.GONE
                mViewBinding.btn.text = "我知道了"
                mViewBinding.ivIcon.visibility = View.GONE
                mViewBinding.ivRewardBg.visibility = View.GONE
                mViewBinding.tvContent.visibility = View.GONE
            }
        }
        mViewBinding.dialogClose.setOnClickListener {
            dismiss()
        }

        mViewBinding.btn.setOnClickListener {
            if (mRewardReceiveBean.type == 1){
                // dismiss runs in onComplete whatever success is, so a failed reservation also
                // closes the dialog; super.onComplete runs first.
                mTaskViewModel.reservation(mActivity,object : ResultCallBack(){
                    override fun onComplete(success: Boolean) {
                        super.onComplete(success)
                        dismiss()
                    }
                })
            }else{
                dismiss()
            }
        }
    }
}

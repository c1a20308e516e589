/*
 * Shows a reward dialog and, on every show(), claims a red packet through TaskViewModel using the
 * type and name from the MsgRedPacketBean. The returned reward amount and unit are written into
 * the view when the request succeeds, and a failure label is shown when it fails. mType 0 hides
 * cancel and makes confirm open AuthActivity. mType 1 shows cancel and makes confirm open
 * TaskCenterActivity. Other values leave the layout as inflated, and confirm only dismisses. Both
 * result callbacks do nothing once the dialog is no longer showing.
 */
package com.selsano.www.dialog

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.TaskViewModel
import com.selsano.www.databinding.DialogAuthRewardBinding
import com.selsano.www.message.bean.MsgRedPacketBean
import com.selsano.www.mine.activity.AuthActivity
import com.selsano.www.task.activity.TaskCenterActivity
import com.selsano.www.task.bean.TaskReceiveBean
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.gone
import com.fenlenia.comm.utils.startActivityKtx
import com.fenlenia.comm.utils.visible

/**认证奖励弹窗
 *
 */
class AuthRewardDialog(
    private val mActivity: FragmentActivity,
    private val mType: Int,
    private val mRedPacketBean: MsgRedPacketBean
) :
    BaseAppCompatDialog<DialogAuthRewardBinding>(mActivity), View.OnClickListener {

    /**
     * Obtained from the activity's ViewModelProvider, so it is scoped to mActivity. It is created
     * lazily on the first claim request.
     */
    private val mTaskViewModel: TaskViewModel by lazy {
        ViewModelProvider(mActivity).get(TaskViewModel::class.java)
    }

    fun setOnDialogListener(onDialogListener: OnDialogListener?) {
        this.mOnDialogListener = onDialogListener
    }

    override fun getViewBinding(): DialogAuthRewardBinding {
        return DialogAuthRewardBinding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<View> {
        return if (null != mViewBinding) {
            arrayOf(
                mViewBinding!!.dialogConfirm,
                mViewBinding!!.dialogCancel
            )
        } else {
            super.initClickViews()
        }
    }

    override fun initView() {
        // The fixed size and the non-cancelable setting are written to the shared BaseDialogConfig
        // instance.
        BaseDialogConfig.getInstance().width = 271
        BaseDialogConfig.getInstance().height = 308
        BaseDialogConfig.getInstance().canceledOutside = false
        addOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialogConfirm -> {
                dismiss()
                // The dialog is dismissed first and then navigates according to mType. Any other
                // value just closes it.
                when (mType) {
                    0 -> {//重新上传照片
                        mActivity.startActivityKtx(AuthActivity::class.java)
                    }
                    1 -> {//任务中心
                        mActivity.startActivityKtx(TaskCenterActivity::class.java)
                    }
                }

            }
            R.id.dialogCancel -> {
                // A listener returning false from onCancel keeps the dialog open. Otherwise it is
                // dismissed.
                if (null != mOnDialogListener && !mOnDialogListener!!.onCancel(this)) {
                    return
                }
                dismiss()
            }
        }
    }

    override fun show() {
        super.show()
        setData()
    }

    private fun setData() {
        // The buttons and title are set immediately, while the reward amount arrives later through
        // the request callback.
        changeUI()
        getJobReward(mRedPacketBean.type, mRedPacketBean.name)
    }

    /**
     * Public, so it can be called again to reapply the mType layout. Values other than 0 and 1
     * change nothing.
     */
    fun changeUI() {
        when (mType) {
            0 -> {
                mViewBinding?.dialogConfirm?.setImageResource(R.mipmap.ic_auth_reward_btn1)
                mViewBinding?.dialogCancel?.gone()
                mViewBinding?.tvTitle?.text = mRedPacketBean.title
            }
            1 -> {
                mViewBinding?.dialogConfirm?.setImageResource(R.mipmap.ic_auth_reward_btn2)
                mViewBinding?.dialogCancel?.visible()
                mViewBinding?.tvTitle?.text = mRedPacketBean.title
            }
        }
    }

    /**
     * jobType and jobName come from the bean's type and name.
     */
    private fun getJobReward(jobType: String?, jobName: String?) {
        mTaskViewModel.redPacketReceive(
            mActivity,
            jobType,
            jobName,
            object : ResultCallBack() {
                override fun <T : Any?, K : Any?> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String?,
                    message: String?,
                    data: T?,
                    errData: K?
                ) {
                    super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                    // The response can arrive after the dialog has closed, so the views are
                    // touched only while it is showing.
                    if (!isShowing) return
                    // The views are updated only when the data is a TaskReceiveBean with a
                    // non-null reward. For example, a rewardNum of 50 shows as "50" with
                    // rewardName in tvUnit. Any other data leaves the views unchanged.
                    if (data is TaskReceiveBean) {
                        val reward = data.reward
                        if (null != reward) {
                            mViewBinding?.tvContent?.text = reward.rewardNum.toString()
                            mViewBinding?.tvUnit?.text = reward.rewardName
                        }
                    }

                }

                override fun <T : Any?, K : Any?> onFailed(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String?,
                    message: String?,
                    data: T?,
                    errData: K?
                ) {
                    super.onFailed(requestCode, requestType, position, code, message, data, errData)
                    if (!isShowing) return
                    // A failure only reveals tvFailed. The title and buttons set by changeUI stay
                    // as they are.
                    mViewBinding?.tvFailed?.visible()
                }

            }
        )
    }

}

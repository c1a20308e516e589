/*
 * Bottom sheet asking the user to follow someone in a live room, showing the passed name, head
 * image and wear image. Tapping confirm calls UserViewModel.addLike with the uid and the "LIVE"
 * tag, then observes the result using the activity as lifecycle owner. On "S_OK" it toasts,
 * reports true through onCallBack and closes. Session or ban codes close the dialog and send the
 * user to login. Any other code only shows the server message.
 */
package com.selsano.www.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.R
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.EmptyBean
import com.selsano.www.databinding.DialogLiveAttentionBinding
import com.selsano.www.listener.OnCallBack
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.ToastUtils
import android.view.Gravity
import android.view.View

// 关注用户
class LiveAttentionDialog(
    private val mActivity: FragmentActivity,
    var uid: Long,
    var name: String,
    var head: String,
    var wear: String,
    var onCallBack: OnCallBack<Boolean>?
) : BaseAppCompatDialog<DialogLiveAttentionBinding>(mActivity), View.OnClickListener {

    /**
     * Scoped to the activity, so it shares one UserViewModel with anything else using the same
     * provider. Lazy means it is only created on the first confirm tap.
     */
    private val mUserViewModel: UserViewModel by lazy {
        ViewModelProvider(mActivity)[UserViewModel::class.java]
    }


    override fun getViewBinding(): DialogLiveAttentionBinding = DialogLiveAttentionBinding.inflate(layoutInflater)

    /**
     * Only the confirm button is returned, so onClick handles only dialogConfirm.
     */
    override fun initClickViews(): Array<View?>  = arrayOf(mViewBinding!!.dialogConfirm)

    override fun initView() {
        // getInstance() hands back a shared config object, so these settings are not private to
        // this dialog. Here they ask for the full width ratio, docked to the bottom.
        BaseDialogConfig.getInstance().apply {
            width = 0
            widthRatio = 1.0f
            gravity = Gravity.BOTTOM
        }

        addOnClickListener(this)
        mViewBinding?.dialogUserName?.text = name

        GlideUtils.loadRoundImage(mViewBinding?.dialogUserHead, head)
        GlideUtils.loadRoundImage(mViewBinding?.dialogUserHeadWear, wear)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialogConfirm -> {
                like()
            }
        }
    }


    private fun like() {
        // Each tap calls addLike again and attaches a new observer. Results arrive only while the
        // activity lifecycle allows it.
        mUserViewModel.addLike(true, uid, "LIVE").observe(mActivity) { response ->
            hideLoadingDialog(mActivity)
            response.run {
                when(code) {
                    "S_OK" -> {
                        ToastUtils.show(message)
                        // The callback is only ever given true, and only on success. Failures
                        // never call it.
                        onCallBack?.onCallBack(true)
                        dismiss()
                    }
                    // 登录状态失效或被封禁，需重新登录
                    "F_AUTH", "F_BAN", "F_BAN_DEVICE", "F_LOGOUT" -> {
                        ToastUtils.show(message)
                        dismiss()
                        // The dialog is dismissed before the login screen opens, so it does not
                        // stay over it. errdata is cast to EmptyBean for this call.
                        LoveApplication.getInstance().enterLoginActivity(code, message, errdata as EmptyBean)
                    }
                    else -> ToastUtils.show(message)
                }
            }
        }

    }



}

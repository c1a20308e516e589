/*
 * Shows the sender card of a fetched mailbox entry. setData copies the entry into a
 * UserInfoBean.UserBean and fills the head image, name, age, auth badge and content. The chat
 * button dismisses the dialog and opens MsgChatActivity with that stored user. The close icon only
 * dismisses. An outside touch does not close the dialog.
 */
package com.selsano.www.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selsano.www.R
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.DialogMailboxFetchBinding
import com.selsano.www.message.activity.MsgChatActivity
import com.selsano.www.mine.bean.MailboxFetchBean
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.utils.GlideUtils2

/**
 * 邮筒弹框
 */
class MailboxFetchDialog(private val mActivity: FragmentActivity) : BaseAppCompatDialog<DialogMailboxFetchBinding>(mActivity), View.OnClickListener {

    /**
     * Built in setData and read only by the chat click. If setData was never called, the chat
     * screen receives null.
     */
    private var mUserBean: UserInfoBean.UserBean? = null

    override fun getViewBinding(): DialogMailboxFetchBinding {
        return DialogMailboxFetchBinding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<View?> {
        // Without a binding, the click views fall back to whatever the base class returns.
        if (null != mViewBinding) {
            return arrayOf(mViewBinding.btnChat, mViewBinding.ivClose)
        }
        return super.initClickViews()
    }

    override fun initView() {
        BaseDialogConfig.getInstance().run {
            width = 333
            canceledOutside = false
            x = -9
        }
        addOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnChat -> {
                dismiss()
                // The dialog is dismissed before the chat screen opens. The number 17 is passed
                // through as it stands.
                MsgChatActivity.openActivity(mActivity, 17, mUserBean)
            }
            R.id.ivClose -> dismiss()
        }
    }

    fun setData(data: MailboxFetchBean) {
        mUserBean = UserInfoBean.UserBean()
        mUserBean!!.run {
            userId = data.userId
            shortId = data.shortId
            head = data.head
            name = data.name
            gender = data.gender
            age = data.age
            isAuth = data.auth
        }
        GlideUtils2.loadImage(mActivity, mViewBinding?.ivHead, data.head, options = GlideUtils2.OptionRecSmall())
        mViewBinding?.tvName?.apply {
            text = data.name
        }
        mViewBinding?.tvAge?.apply {
            // The age gets a suffix for display, so 25 shows as "25岁".
            text = "${data.age}岁"
        }
        mViewBinding?.tvAuth?.apply {
            // The auth badge is removed from the layout, not just hidden, when auth is false.
            visibility = if (data.auth) View.VISIBLE else View.GONE
        }
        mViewBinding?.tvContent?.apply {
            text = data.content
        }
    }
}

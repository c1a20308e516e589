/*
 * Shows a live-room user's profile card as a full-width bottom dialog. setData stores the user
 * bean and picks which rows and buttons are visible from three inputs: whether the user is the
 * current account, the anchor flag, and whether genders match. It then fills the texts, the follow
 * state and the level badges. Button clicks go to the OnDialogListener as TYPE_ codes. The follow
 * button calls UserViewModel.addLike, and its success callback rewrites the stored bean and tells
 * the listener.
 */
package com.selsano.www.dialog

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.databinding.DialogLiveUserInfoBinding
import com.selsano.www.dialog.adapter.LiveUserLevelAdapter
import com.selsano.www.live.bean.LiveUserInfoBean
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.bean.UserLevelBean
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.ToastUtils
import org.apache.commons.lang3.StringUtils

class LiveUserInfoDialog(private val mActivity: FragmentActivity, private val mUserViewModel: UserViewModel?) :
    BaseAppCompatDialog<DialogLiveUserInfoBinding>(mActivity), View.OnClickListener {

    private var mAdapter: LiveUserLevelAdapter? = null
    /**
     * Set by setData; the follow button does nothing while this is null.
     */
    private var mUserBean: LiveUserInfoBean? = null
    /**
     * Reused backing list for the level adapter, cleared on every setLevel call.
     */
    private val mLevelList: MutableList<UserLevelBean> = mutableListOf()
    /**
     * True when the shown user is the current account; it drives both visibility and whether the
     * charm badge shows.
     */
    private var mSelf = false

    fun setOnDialogListener(listener: OnDialogListener?) {
        mOnDialogListener = listener
    }

    override fun getViewBinding(): DialogLiveUserInfoBinding =
        DialogLiveUserInfoBinding.inflate(layoutInflater)

    /**
     * These views get this dialog as click listener in initView; the !! means the binding must
     * already exist when this runs.
     */
    override fun initClickViews(): Array<View> = arrayOf(
        mViewBinding!!.dialogManage,
        mViewBinding!!.dialogMoreIcon,
        mViewBinding!!.dialogAttentionLayout,
        mViewBinding!!.dialogAt,
        mViewBinding!!.dialogChat
    )

    override fun initView() {
        // Writes to the shared BaseDialogConfig singleton rather than to this dialog, so any later
        // reader of that instance sees these values.
        BaseDialogConfig.getInstance().apply {
            width = 0
            widthRatio = 1.0f
            gravity = Gravity.BOTTOM
        }
        addOnClickListener(this)
        initRecyclerView()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The listener returns true to close the dialog; with no listener the button simply
            // dismisses.
            R.id.dialogAt -> mOnDialogListener?.run {
                if (onConfirm(this@LiveUserInfoDialog, TYPE_AT)) dismiss()
            } ?: dismiss()

            // Sends the opposite of the current follow state, so each tap toggles it.
            R.id.dialogAttentionLayout -> mUserBean?.run {
                addLike(!isLike, userId)
            }

            R.id.dialogChat -> mOnDialogListener?.run {
                if (onConfirm(this@LiveUserInfoDialog, TYPE_CHAT)) dismiss()
            } ?: dismiss()

            R.id.dialogManage -> mOnDialogListener?.run {
                if (onConfirm(this@LiveUserInfoDialog, TYPE_MORE_ANCHOR)) dismiss()
            } ?: dismiss()

            R.id.dialogMoreIcon -> mOnDialogListener?.run {
                if (onConfirm(this@LiveUserInfoDialog, TYPE_MORE_AUDIENCE)) dismiss()
            } ?: dismiss()

            else -> Unit
        }
    }

    private fun initRecyclerView() {
        mViewBinding?.dialogUserLevelList?.setHasFixedSize(true)
        mAdapter = LiveUserLevelAdapter()
        mViewBinding?.dialogUserLevelList?.adapter = mAdapter
    }

    /**
     * Every optional view is reset to GONE first, so a reused dialog never keeps the previous
     * user's layout; each branch then re-enables only what it needs.
     */
    fun setData(anchor: Boolean, userBean: LiveUserInfoBean) {
        this.mUserBean = userBean
        mSelf = AppUserManager.getInstance().isSelf(userBean.userId)
        mViewBinding?.apply {
            dialogAt.visibility = View.GONE
            dialogUserId.visibility = View.GONE
            dialogBottomLayout.visibility = View.GONE
            dialogMoreLayout.visibility = View.GONE
            dialogManage.visibility = View.GONE
            dialogMoreIcon.visibility = View.GONE
            if (mSelf) {
                dialogAt.visibility = View.GONE
                dialogUserId.visibility = View.VISIBLE
                dialogBottomLayout.visibility = View.GONE
                dialogMoreLayout.visibility = View.GONE
            } else {
                dialogAt.visibility = View.VISIBLE
                // Example: an anchor viewing a same-gender user sees the more layout and manage
                // button, with the id and bottom rows hidden; with a different gender, id and
                // bottom also appear.
                if (anchor) {
                    if (AppUserManager.getInstance().equalsGender(userBean.gender)) {
                        dialogUserId.visibility = View.GONE
                        dialogBottomLayout.visibility = View.GONE
                        dialogMoreLayout.visibility = View.VISIBLE
                        dialogManage.visibility = View.VISIBLE
                    } else {
                        dialogUserId.visibility = View.VISIBLE
                        dialogBottomLayout.visibility = View.VISIBLE
                        dialogMoreLayout.visibility = View.VISIBLE
                        dialogManage.visibility = View.VISIBLE
                    }
                } else {
                    if (AppUserManager.getInstance().equalsGender(userBean.gender)) {
                        dialogUserId.visibility = View.GONE
                        dialogBottomLayout.visibility = View.GONE
                        dialogMoreLayout.visibility = View.GONE
                    } else {
                        dialogUserId.visibility = View.VISIBLE
                        dialogBottomLayout.visibility = View.VISIBLE
                        dialogMoreLayout.visibility = View.VISIBLE
                        dialogMoreIcon.visibility = View.VISIBLE
                    }
                }
            }

            // 头像
            GlideUtils.loadRoundImage(this.dialogUserHead, userBean.head)
            // 普通信息
            dialogUserName.text = userBean.name
            // With shortId 1024 and a non-blank city X this gives "1024 | X"; a blank city gives
            // just "1024".
            val info = if (StringUtils.isNotBlank(userBean.city))
                String.format("%s | %s", userBean.shortId.toString(), userBean.city) else userBean.shortId.toString()
            dialogUserId.text = info
            dialogUserAge.text = userBean.age.toString()
            dialogUserAge.isSelected = AppUserManager.getInstance().isGirl(userBean.gender)
            // 个签
            if (StringUtils.isNotBlank(userBean.bio)) dialogUserBio.text = userBean.bio
        }
        // 查看是否关注
        updateAttention(false, userBean.isLike)
        // 等级
        setLevel(userBean)
    }

    /**
     * Badge type 2 is wealth and 1 is charm; levels of zero or below and hidden levels add
     * nothing.
     */
    private fun setLevel(userBean: LiveUserInfoBean) {
        mLevelList.clear()
        val hide = userBean.isHideLevel
        val cer = userBean.isCertification
        val wealthLevel = userBean.wealthLevel
        if (!hide && wealthLevel > 0) mLevelList.add(UserLevelBean(2, wealthLevel))
        val charmLevel = userBean.charmLevel
        // Charm shows only for the current account or a certified user. Example: wealth 5, charm
        // 3, not certified and not self gives one badge (2, 5).
        if (!hide && charmLevel > 0) if (mSelf || cer)
            mLevelList.add(UserLevelBean(1, charmLevel))
        mViewBinding?.dialogUserLevelList?.visibility =
            if (mLevelList.isEmpty()) View.GONE else View.VISIBLE
        mAdapter?.setList(mLevelList)
    }

    /**
     * With update false this only redraws; true also writes the state into mUserBean so the next
     * tap sends the right toggle.
     */
    fun updateAttention(update: Boolean, like: Boolean) {
        if (update) mUserBean?.isLike = like
        mViewBinding?.dialogAttentionIcon?.visibility = if (like) View.GONE else View.VISIBLE
        mViewBinding?.dialogAttentionText?.text = if (like) "已关注" else "关注"
        mViewBinding?.dialogAttentionText?.isSelected = like
    }

    private fun addLike(isLike: Boolean, userId: Long) {
        // The "LIVE" tag is passed unchanged to the view model with the request.
        mUserViewModel?.addLike(mActivity, isLike, userId, "LIVE", object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String?,
                message: String?,
                data: T,
                errData: K
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                ToastUtils.show(message)
                // The new state comes from requestType (1 means followed, anything else
                // unfollowed), not from the flag that was sent.
                val like = requestType == 1
                updateAttention(true, like)
                // The listener's return value is ignored here, so the dialog stays open after a
                // follow change.
                mOnDialogListener?.onConfirm(this@LiveUserInfoDialog, if (like)
                    TYPE_ATTENTION_Y else TYPE_ATTENTION_N)
            }
        })
    }

    /**
     * Action codes passed to OnDialogListener.onConfirm to say which button or follow result
     * fired.
     */
    companion object {
        const val TYPE_AT = "type_at"
        const val TYPE_MORE_ANCHOR = "type_more_anchor"
        const val TYPE_MORE_AUDIENCE = "type_more_audience"
        const val TYPE_ATTENTION_Y = "type_attention_y"
        const val TYPE_ATTENTION_N = "type_attention_n"
        const val TYPE_CHAT = "type_chat"

    }
}

/*
 * A ConstraintLayout that shows three verification badges built from a UserInfoBean and, on the
 * viewer's own profile, sends badge taps to the matching verification screen. Call init(activity)
 * first: it attaches the divider, the adapter and the click listener to the RecyclerView, so
 * without it nothing shows and taps are not handled. setSelf turns tap handling on or off, and
 * setData rebuilds the list. The click handler routes each tap by the item's type and isSelect
 * flag, and it blocks an unpassed type 2 item while the type 1 item is still unpassed.
 */
package com.selsano.www.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.selsano.www.R
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ViewUserInfoAuthBinding
import com.selsano.www.login.activity.LoginAuthOneActivity
import com.selsano.www.login.activity.LoginAuthResultActivity
import com.selsano.www.login.activity.LoginAuthThreeActivity
import com.selsano.www.login.activity.LoginAuthTwoActivity
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.activity.AuthActivity
import com.selsano.www.mine.adapter.UserInfoAuthAdapter
import com.selsano.www.mine.bean.AuthBean
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.addItemDecoration
import com.fenlenia.comm.utils.dp2px
import com.fenlenia.comm.utils.startActivityKtx
import com.fenlenia.comm.widget.divider.LinearDividerItemDecoration

class UserInfoAuthView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "UserInfoAuthView"
    }

    /**
     * Inflated with attachToRoot true, so the layout becomes a child of this view; the init block
     * reads it to force inflation at construction.
     */
    private val mBinding by lazy {
        ViewUserInfoAuthBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val mAdapter by lazy {
        UserInfoAuthAdapter()
    }

    /**
     * Reused across setData calls: it is cleared and refilled each time, then handed to the
     * adapter.
     */
    private val mAuthList: MutableList<AuthBean> = mutableListOf()

    /**
     * Null until init(activity); enterAuthActivity and showRealAuthDialog do nothing while it is
     * null.
     */
    private var mActivity: FragmentActivity? = null

    /**
     * When false, taps on every badge type return without navigating.
     */
    private var mSelf: Boolean = false

    init {
        mBinding.root.visibility = View.VISIBLE
    }

    fun init(activity: FragmentActivity) {
        mActivity = activity
        initRecyclerview()
    }

    fun setSelf(self: Boolean) {
        mSelf = self
    }

    private fun initRecyclerview() {
        if (mActivity == null) return
        // Adds an 8dp gap between items.
        mBinding.rvList.addItemDecoration(LinearDividerItemDecoration(8.dp2px()))
        mBinding.rvList.setHasFixedSize(true)
        mBinding.rvList.adapter = mAdapter
        // The position is looked up in the adapter, so item types come from the last setData call;
        // a null item or an unknown type falls through to the empty else branch.
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.getItem(position)
            when (bean?.type) {
                2 -> {
                    if (!mSelf) return@setOnItemClickListener
                    // An unpassed type 2 item first scans the adapter data for the type 1 item,
                    // and shows the dialog instead of navigating if that item is unpassed too.
                    if (!bean.isSelect) {
                        // 需先通过实名认证
                        for (auth in mAdapter.data) {
                            if (1 == auth.type && !auth.isSelect) {
                                showRealAuthDialog()
                                return@setOnItemClickListener
                            }
                        }
                    }
                    // A passed item opens AuthActivity. Otherwise the state copied from the status
                    // decides: "audit" opens result type 1, "refuse" opens result type 2, and
                    // anything else, including null, opens the third step.
                    if (bean.isSelect) {
                        enterAuthActivity()
                    } else {
                        if (TextUtils.equals(bean.state, "audit")) {
                            enterAuthResultActivity(1)
                        } else if (TextUtils.equals(bean.state, "refuse")) {
                            enterAuthResultActivity(2)
                        } else {
                            enterAuthThreeActivity();
                        }
                    }
                }

                // Type 3 is the phone badge.
                3 -> {
                    if (!mSelf) return@setOnItemClickListener
                    if (bean.isSelect) {
                        enterAuthActivity()
                    } else {
                        enterAuthOneActivity()
                    }
                }

                // Type 1 is the isCertification badge; its unpassed branch opens the same screen
                // as the dialog's confirm button.
                1 -> {
                    if (!mSelf) return@setOnItemClickListener
                    if (bean.isSelect) {
                        enterAuthActivity()
                    } else {
                        enterAuthTwoActivity()
                    }
                }

                else -> {}
            }

        }
    }

    /**
     * Each call yields exactly three items, with passed items first. Example: status "pass",
     * isCertification false and an empty phone number give [type 2 passed, type 1 unpassed, type 3
     * unpassed]. A null privacy gives three unpassed items.
     */
    fun setData(userInfoBean: UserInfoBean) {
        val status = userInfoBean.privacy?.auth?.status
        // Only the exact string "pass" counts as passed; a null status does not.
        val isPass = TextUtils.equals(status, "pass")//真人认证
        val isCert =
            userInfoBean.privacy?.auth?.isCertification ?: false//实人认证
        val isPhone = !TextUtils.isEmpty(userInfoBean.privacy?.phoneNumber)//手机

        mAuthList.clear()
        if (isPass) {
            val authBean = AuthBean(R.mipmap.ic_zl_zhenren_liang, 2, true)
            authBean.state = status
            mAuthList.add(authBean)
        }
        if (isCert) {
            mAuthList.add(AuthBean(R.mipmap.ic_zl_shiming_liang, 1, true))
        }
        if (isPhone) {
            mAuthList.add(AuthBean(R.mipmap.ic_zl_shouji_liang, 3, true))
        }

        // The raw status is kept on the unpassed item as well, so the click handler can tell
        // "audit" from "refuse".
        if (!isPass) {
            val authBean = AuthBean(R.mipmap.ic_zl_zhenren_hui, 2, false)
            authBean.state = status
            mAuthList.add(authBean)
        }
        if (!isCert) {
            mAuthList.add(AuthBean(R.mipmap.ic_zl_shiming_hui, 1, false))
        }
        if (!isPhone) {
            mAuthList.add(AuthBean(R.mipmap.ic_zl_shouji_hui, 3, false))
        }
        mAdapter.setList(mAuthList)
    }

    /**
     * Shown only when an activity has been set; confirming leads to the type 1 verification
     * screen.
     */
    private fun showRealAuthDialog() {
        if (mActivity != null) {
            val dialog = CommDialog(mActivity!!)
            dialog.show()
            // Texts and the listener are set after show() has been called.
            dialog.setDialogCancel("暂不")
            dialog.setDialogConfirm("立即实名认证")
            dialog.setDialogContent("实名认证通过后才能真人认证哦~")
            dialog.setTitle("温馨提示")
            dialog.setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(dialog: AppCompatDialog?, vararg strs: String): Boolean {
                    enterAuthTwoActivity()
                    return super.onConfirm(dialog, *strs)
                }
            })
        }
    }

    private fun enterAuthActivity() {
        mActivity?.let {
            it.startActivityKtx(AuthActivity::class.java)
        }
    }

    /**
     * Each of these helpers passes 2 as the first extra argument and hands over mActivity even
     * when it is null.
     */
    private fun enterAuthOneActivity() {
        LoginAuthOneActivity.openActivity(mActivity, 2)
    }

    private fun enterAuthTwoActivity() {
        LoginAuthTwoActivity.openActivity(mActivity, 2)
    }

    private fun enterAuthThreeActivity() {
        // Also passes the current user's head value taken from AppUserManager.
        LoginAuthThreeActivity.openActivity(mActivity, 2, AppUserManager.getInstance().head)
    }

    /**
     * type is 1 for a pending "audit" state and 2 for a "refuse" state.
     */
    private fun enterAuthResultActivity(type: Int) {
        LoginAuthResultActivity.openActivity(mActivity, 2, null, type)
    }
}

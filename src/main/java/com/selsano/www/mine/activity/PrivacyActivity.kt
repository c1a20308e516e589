/*
 * Shows a two-row list of privacy switches, one for hiding wealth and charm levels and one for
 * anonymous ranking, and sends each toggle to the server. Row state starts from AppUserManager
 * flags read in initDataList. A child click on a row goes through setPrivacy, which calls
 * SettingViewModel.setGradeMode with the opposite of the row's current value. Only after a
 * successful grade response are the row's isCheck flag, its on-screen switch and the matching MMKV
 * user key updated. A recharge-success event arriving over EventBus reloads the user profile, so
 * the VIP gate on the anonymous row can see the new status.
 */
package com.selsano.www.mine.activity

import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.SettingViewModel
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityCommBinding
import com.selsano.www.dialog.RechargeVipDialog
import com.selsano.www.event.ChatMessageEvent
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.adapter.PrivacyAdapter
import com.selsano.www.mine.bean.PermissionBean
import com.selsano.www.mine.presenter.UserPresenter
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.disableItemAnimator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrivacyActivity : BaseAppCompatActivity<ActivityCommBinding, IBaseView, UserPresenter>(), IBaseView {
    private val mUserViewModel: UserViewModel by viewModels()
    private val mSettingViewModel: SettingViewModel by viewModels()
    private val mAdapter: PrivacyAdapter by lazy { PrivacyAdapter() }
    private val mDataList: ArrayList<PermissionBean> = ArrayList()

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun getViewBinding(): ActivityCommBinding {
        // Inflates the page content into the root of mTitleBinding and attaches it there, so the
        // list sits inside the titled layout whose name setTitleName sets.
        return ActivityCommBinding.inflate(layoutInflater, mTitleBinding.root as ViewGroup, true)
    }

    override fun initView() {
        super.initView()
        // Registration here is paired with unregister in onDestroy; without that pairing the
        // default EventBus would keep holding this finished activity as a subscriber.
        EventBus.getDefault().register(this)
        setTitleName("隐私设置")
        initRecyclerview()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initRecyclerview() {
        mViewBinding?.rvList.disableItemAnimator()
        mViewBinding?.rvList?.setHasFixedSize(true)
        mViewBinding?.rvList?.adapter = mAdapter
        // The row type decides which server key is sent: 6 maps to LEVEL and 7 to ANONYMITY, and
        // clicks on any other type do nothing.
        mAdapter.setOnItemChildClickListener { _, _, i ->
            val item = mAdapter.data[i]
            val type = item.type
            if (type == 6) {
                setPrivacy(item, "LEVEL", i)
            } else if (type == 7) {
                // Anonymous ranking is VIP-only: otherwise reset the switch and offer a recharge
                if (AppUserManager.getInstance().isVip) {
                    setPrivacy(item, "ANONYMITY", i)
                } else {
                    mAdapter.notifyItemChanged(i)
                    RechargeVipDialog(mContext as FragmentActivity, true, "匿名").show()
                }
            }
        }
        initDataList()
        mAdapter.setList(mDataList)
    }

    private fun initDataList() {
        mDataList.clear()
        val isOpenGrade = AppUserManager.getInstance().isOpenGrade
        val isAnonymous = AppUserManager.getInstance().isAnonymous
        // The last argument is the row's starting switch state, so a true isOpenGrade shows the
        // level row already checked.
        mDataList.add(PermissionBean(6, "隐藏我的财富等级、魅力等级", "开启后，您的财富等级、魅力等级将对他人隐藏，仅自己可见", true, isOpenGrade))
        mDataList.add(PermissionBean(7, "匿名上榜（仅限Vip）", "开启后，您将在电视榜匿名显示", true, isAnonymous))
    }

    private fun setPrivacy(permissionBean: PermissionBean, str: String, index: Int) {
        // isCheck is captured before the request and the callback flips from this snapshot: a row
        // at false sends true, and on success sets isCheck to true, redraws the row and stores
        // true under its key.
        val isCheck = permissionBean.isCheck
        mSettingViewModel.setGradeMode(this, !isCheck, str, null, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                hideLoadingDialog()
            }

            override fun <T, K> onSuccess(apiCode: Int, requestType: Int, position: Int, errorCode: String, message: String, result: T, errMsg: K) {
                super.onSuccess(apiCode, requestType, position, errorCode, message, result, errMsg)
                // The row changes only when the success carries CODE_GRADE; any other code leaves
                // isCheck and the stored value as they were.
                if (apiCode == RequestCode.CODE_GRADE) {
                    ToastUtils.show("设置成功")
                    permissionBean.isCheck = !isCheck
                    mAdapter.notifyItemChanged(index)
                    if ("LEVEL" == str) {
                        MMKVUtils.encodeUser("CODE_grade_switch", !isCheck)
                    } else if ("ANONYMITY" == str) {
                        MMKVUtils.encodeUser("code_anonymous_switch", !isCheck)
                    } else if ("FATE_MATCHING" == str) {
                        MMKVUtils.encodeUser("code_recommend_switch", !isCheck)
                    }
                }
            }
        })
    }

    /**
     * MAIN mode delivers the event on the main thread whatever thread posted it, and only the
     * recharge-success type starts the profile reload; other chat events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveChatMessage(chatMessageEvent: ChatMessageEvent<*>) {
        if (ChatMessageEvent.EVENT_TYPE_RECHARGE_VIP_SUCCESS == chatMessageEvent.type) {
            ToastUtils.debugShow("充值成功，刷新VIP信息")
            getSelfUserInfo()
        }
    }

    private fun getSelfUserInfo() {
        mUserViewModel.getUserInfo(this, AppUserManager.getInstance().myUid, false, object : ResultCallBack() {
            override fun <T, K> onSuccess(apiCode: Int, requestType: Int, position: Int, errorCode: String, message: String, result: T, errMsg: K) {
                super.onSuccess(apiCode, requestType, position, errorCode, message, result, errMsg)
                // The result is cast to UserInfoBean and saved in AppUserManager, the same manager
                // whose isVip the anonymous row checks before sending its request.
                AppUserManager.getInstance().saveUserInfo(result as UserInfoBean)
            }
        })
    }

    /**
     * These IBaseView callbacks are left empty because this screen handles its results through the
     * ResultCallBack objects passed to the view models.
     */
    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {}
    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K) {}
    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {}
    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {}
    override fun showLoading(show: Boolean) {}
    override fun hideLoading() {}
}

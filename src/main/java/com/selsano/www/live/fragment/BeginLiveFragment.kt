/*
 * Runs the pre-broadcast screen. It checks real-name status, asks LivePresenter whether the user
 * may go live and fills in the cover and title, and it also offers title refresh, beauty settings
 * and city lookup. Control goes from onStartLoad to permissionInfo(0), then CODE_LIVE_PERMISSION,
 * then livePre(), then CODE_LIVE_PRE; tapping the begin button goes through startLive,
 * showLiveTips and liveOn to CODE_LIVE_ON, which hands a LiveDataBean to onCallBack. A failed
 * liveOn or livePre call that carries a MsgLiveWarnTextBean is shown once and kept on the begin
 * button's tag, so later taps replay it.
 */
package com.selsano.www.live.fragment

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.lifecycleScope
import com.baidu.location.BDLocation
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.app.LoveApplication
import com.selsano.www.databinding.FragmentBeginLiveBinding
import com.selsano.www.dialog.LiveApplyDialog
import com.selsano.www.dialog.LiveRealDialog
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.listener.OnCallBack
import com.selsano.www.live.bean.LiveDataBean
import com.selsano.www.live.bean.LivePermissionInfoBean
import com.selsano.www.live.bean.LivePreBean
import com.selsano.www.live.bean.LiveRandomTitleBean
import com.selsano.www.live.presenter.LivePresenter
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.bean.MsgLiveWarnTextBean
import com.selsano.www.web.UrlConfig
import com.selsano.www.web.activity.WebViewActivity
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.SpannableUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.faceunity.helper.FURendererHelper
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_CAMERA_AUDIO
import com.fenlenia.permission.utils.PERMISSION_LOCATION
import com.fenlenia.permission.utils.PermissionAnyUtils
import com.fenlenia.permission.utils.hasAllPermission
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BeginLiveFragment : BaseTabFragment<FragmentBeginLiveBinding, IBaseView, LivePresenter>(),
    IBaseView, View.OnClickListener {

    /**
     * Set only from a permission reply, true when liveStatus is 1; startLive uses it to skip a
     * second permission request.
     */
    private var canLive = false
    /**
     * Copied from LivePreBean and later attached to the LiveDataBean given to onCallBack; it stays
     * 0 until pre data arrives.
     */
    private var refreshSpanTime = 0
    /**
     * Becomes true once a location event brings a BDLocation, after which city taps are ignored.
     */
    private var isShowLocation = false
    /**
     * Keeps a second warn dialog from opening; the dialog's callback clears it.
     */
    private var isShowWarmDialog = false
    /**
     * True while LiveApplyDialog is showing; it also stops onStartLoad from asking for permission
     * info again.
     */
    private var isShowPer = false

    /**
     * Both callbacks are assigned only in newInstance; a fragment built any other way leaves them
     * null, and the safe calls then skip them.
     */
    private var mPermissionCallback: OnCallBack<Boolean>? = null
    private var onCallBack: OnCallBack<LiveDataBean>? = null

    companion object {
        fun newInstance(
            callBack: OnCallBack<Boolean>,
            onCallBack: OnCallBack<LiveDataBean>
        ): BeginLiveFragment {
            val fragment = BeginLiveFragment()
            fragment.mPermissionCallback = callBack
            fragment.onCallBack = onCallBack
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBeginLiveBinding {
        return FragmentBeginLiveBinding.inflate(layoutInflater)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): LivePresenter? {
        // Bound to viewLifecycleOwner, so this may only be called once the view exists.
        return LivePresenter(this.viewLifecycleOwner)
    }

    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * The first-load block runs once, while the auth check below runs on every load. Passing auth
     * requests permissionInfo(0), unless the apply dialog is open; failing auth shows the
     * real-name dialog instead.
     */
    override fun onStartLoad(isFirstLoad: Boolean) {
        super.onStartLoad(isFirstLoad)
        if (isFirstLoad) {
            // Paired with the unregister in onDestroyView.
            EventBus.getDefault().register(this)
            addOnClickListener(this);

            //直播协议
            SpannableUtils().initBeginLiveSpannable(mViewBinding.tvRule) {
                WebViewActivity.newIntent(
                    this@BeginLiveFragment.activity,
                    UrlConfig.HTML_LIVE_RULE,
                    0
                )
            }

            //检测是否有定位权限
            if (hasAllPermission(mContext, PERMISSION_LOCATION)) {
                //获取定位管理器
                val locationManager =
                    mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // 判断GPS是否正常启动
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    //如果开启了加载数据
                    EventBus.getDefault().post(UpdateUIEvent(17))
                } else {
                    //如果没有开启定位，文字提示
                    mViewBinding.tvCity.text = "获取定位信息"
                }
            } else {
                mViewBinding.tvCity.text = "获取定位信息"
            }
            // Hidden again by onSuccess, by onFailed, or by the auth-failure branch below.
            showLoadingDialog()
        }
        //获取用户个人信息
        val auth = AppUserManager.getInstance()!!.userInfoBean.privacy.auth
        if (auth.status == "pass" && auth.isCertification) {
            // Request type 0 means a granted reply goes on to livePre instead of the confirm
            // dialog.
            if (!isShowPer) presenter.permissionInfo(0)
        } else {
            hideLoadingDialog()
            //延迟显示实名认证弹框
            viewLifecycleOwner.lifecycleScope.launch {
                delay(200)
                LiveRealDialog(mContext).show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because it writes to a view; only HOME_LOCATION events with a
     * BDLocation payload change the city text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onReceiveChatMessage(event: UpdateUIEvent) {
        if (UpdateUIEvent.HOME_LOCATION == event.eventCode) {
            ToastUtils.debugShow("获取到定位，加载数据")
            val locationData = event.data
            if (locationData is BDLocation) {
                isShowLocation = true
                mViewBinding.tvCity.text = locationData.city
            }
        }
    }

    /**
     * Dispatches on requestCode; each presenter call made by this screen comes back here on
     * success.
     */
    override fun <T : Any?, K : Any?> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?
    ) {
        when (requestCode) {
            RequestCode.CODE_LIVE_PERMISSION -> {
                if (data is LivePermissionInfoBean) {
                    //开播状态由后台做判断
                    canLive = data.liveStatus == 1
                    //不能开播
                    if (data.liveStatus != 1) {
                        hideLoadingDialog()
                        //弹框提示还不能开播
                        if (!isShowPer) {
                            isShowPer = true
                            val dialog = LiveApplyDialog(
                                mContext,
                                data.liveStatus,
                                data.charmLevel
                            )
                            dialog.show()
                            // Clearing the flag on dismiss lets a later load request permission
                            // info again.
                            dialog.setOnDismissListener { isShowPer = false }
                        }
                        return
                    }
                    //点击开播后的再次检查，直接提示是否直播
                    if (requestType == 1) {
                        showLiveTips()
                        return
                    }
                    //可以开播就去获取标题
                    presenter.livePre()
                }
            }
            //直播
            RequestCode.CODE_LIVE_ON -> {
                val liveDataBean = data as LiveDataBean
                // Attaches the title refresh interval from the pre data before passing the bean to
                // the host.
                liveDataBean.refreshSpanTime = refreshSpanTime
                onCallBack?.onCallBack(liveDataBean)
            }
            //刷新
            RequestCode.CODE_LIVE_RANDOM_TITLE -> {
                if (data is LiveRandomTitleBean) {
                    mViewBinding?.tvContent?.text = data.liveTitle
                }
            }
            //直播前的数据
            RequestCode.CODE_LIVE_PRE -> {
                hideLoadingDialog()
                if (data is LivePreBean) {
                    // Clearing the tag drops any stored warning, so startLive no longer replays
                    // it.
                    mViewBinding.tvBegin.tag = null
                    //设置多长时间刷新标题
                    refreshSpanTime = data.refreshSpanTime
                    //刷新封面
                    GlideUtils.loadRoundImage(mViewBinding.ivHead, data.liveCoverUrl)
                    //标题
                    mViewBinding?.tvContent?.text = data.liveTitle
                }
            }
            else -> {
            }
        }
    }

    /**
     * Always hides loading; only liveOn and livePre failures that carry a MsgLiveWarnTextBean do
     * more.
     */
    override fun <K : Any?> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        errData: K?
    ) {
        hideLoadingDialog()
        if (RequestCode.CODE_LIVE_ON == requestCode
            || RequestCode.CODE_LIVE_PRE == requestCode
        ) {
            //需要弹框提示的状态
            if (errData is MsgLiveWarnTextBean) {
                if (isShowWarmDialog) return
                // Stored so that a later begin tap in startLive shows this warning again without a
                // request.
                mViewBinding.tvBegin.tag = errData
                isShowWarmDialog = true
                LoveApplication.getInstance().showLiveWarnDialog(errData) {
                    isShowWarmDialog = false
                }
            }
        }
    }

    /**
     * These views get this fragment as their click listener through addOnClickListener in
     * onStartLoad.
     */
    override fun initClickViews(): Array<View> {
        return arrayOf(
            mViewBinding.ivClose,
            mViewBinding.tvFace,
            mViewBinding.tvCity,
            mViewBinding.tvBegin,
            mViewBinding.refreshContent
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                mContext.finish()
            }
            R.id.tvFace -> {
                showBeautyDialog()
            }
            R.id.tvCity -> {
                if (isShowLocation) return
                //有定位权限
                if (hasAllPermission(mContext, PERMISSION_LOCATION)) {
                    //获取定位管理器
                    val locationManager =
                        mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // 判断GPS是否正常启动
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        //如果开启了加载数据
                        EventBus.getDefault()
                            .post(UpdateUIEvent(17))
                    } else {
                        // The permission is held but GPS is off, so this offers to open the system
                        // location settings.
                        showLocation()
                    }
                } else {
                    EventBus.getDefault()
                        .post(UpdateUIEvent(17))
                }
            }
            R.id.tvBegin -> {
                // Without camera and audio permission, the grant is reported to
                // mPermissionCallback and startLive is not called from here.
                if (!hasAllPermission(mContext, PERMISSION_CAMERA_AUDIO)) {
                    requestPermissions(1)
                } else {
                    startLive()
                }
            }
            R.id.refreshContent -> {
                presenter.liveRandomTitle()
            }
        }
    }

    /**
     * Checks run in order: real-name auth, then canLive, then a stored warning, then the confirm
     * dialog. If canLive is false, permissionInfo(1) is sent, and a granted reply shows the
     * confirm dialog from onSuccess.
     */
    private fun startLive() {
        //获取用户个人信息
        val auth = AppUserManager.getInstance()!!.userInfoBean.privacy.auth
        if (auth.status == "pass" && auth.isCertification) {
            if (canLive) {
                val tag = mViewBinding.tvBegin.tag
                if (tag is MsgLiveWarnTextBean) {
                    isShowWarmDialog = true
                    LoveApplication.getInstance().showLiveWarnDialog(tag) {
                        isShowWarmDialog = false
                    }
                    return
                }
                //提示是否直播
                showLiveTips()
                return
            }
            showLoadingDialog()
            //再次检查开播权限
            presenter.permissionInfo(1)
        } else {
            //弹框实名认证
            LiveRealDialog(mContext).show()
        }
    }

    /**
     * On confirm, the title text currently on screen is sent to liveOn, and the result arrives in
     * onSuccess under CODE_LIVE_ON.
     */
    private fun showLiveTips() {
        val dialog = CommDialog(mContext)
        dialog.show()
        dialog.setDialogContent("开启直播将自动下线社交匹配，确认进行操作吗？")
        dialog.setDialogConfirm("确认")
        dialog.setDialogCancel("取消")
        dialog.setOnDialogListener(object : OnDialogListener() {
            //确认
            override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                val title = mViewBinding.tvContent.text.toString()
                presenter.liveOn(title)
                return super.onConfirm(dialog, *strings)
            }
        })
    }

    private fun showBeautyDialog() {
        FURendererHelper.getInstance().setFromLive(false)
        FURendererHelper.getInstance().showBeautySimpleDialog(mContext) {

        }
    }

    /**
     * Touching outside does not close this dialog; confirm opens the system location settings with
     * request code 10.
     */
    private fun showLocation() {
        val dialog = CommDialog(mContext)
        dialog.show()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setDialogTitle("开启定位")
        dialog.setDialogContent("打开定位，可以为你精准匹配附近的人哦~")
        dialog.setDialogCancel("暂不开启")
        dialog.setDialogConfirm("去开启")
        dialog.setOnDialogListener(object : OnDialogListener() {
            //确认
            override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                val intent =
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS) // 打开手机设置界面
                mContext.startActivityForResult(intent, 10)
                return super.onConfirm(dialog, *strings)
            }
        })
    }

    /**
     * Left empty; the results this screen uses all come through the requestCode overloads above.
     */
    override fun <K : Any?> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K?,
        vararg objects: Any?
    ) {
    }

    override fun <T : Any?, K : Any?> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?,
        vararg objects: Any?
    ) {
    }

    /**
     * Only action 1 is handled; any other value does nothing.
     */
    private fun requestPermissions(action: Int) {
        when (action) {
            1 -> {
                PermissionAnyUtils.requestPermissions(
                    this,
                    PERMISSION_CAMERA_AUDIO,
                    "你还没有开启相机和麦克风权限，开启后即可进行直播",
                    object : OnPermissionListener() {
                        override fun onAgree(
                            action: Int,
                            result: MutableMap<String, Boolean>,
                            allPermission: MutableList<String>,
                            permissions: MutableList<String>
                        ) {
                            super.onAgree(action, result, allPermission, permissions)
                            // Reports the grant to the host; the live start is not triggered from
                            // here.
                            mPermissionCallback?.onCallBack(true)
                        }
                    }
                )
            }
        }
    }
}

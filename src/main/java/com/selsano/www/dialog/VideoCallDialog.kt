/*
 * Shows a video-call invitation card for one user. setData fills in the name, the info line, the
 * price and a label image, starts two SVGA call buttons (normal and mute) and, when a video URL is
 * present, plays a looping muted preview. Tapping either button checks camera and microphone
 * permissions. For male users it then dials through CallViewModel2 and opens the call screen, or
 * sends known failure codes to recharge or live-room invite flows. The "next" button fetches
 * another card through VideoMatchViewModel and feeds it back into setData, while dismiss stops
 * sound, vibration and animations and destroys the player.
 */
package com.selsano.www.dialog

import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.aliyun.player.IPlayer
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.CallViewModel2
import com.selsano.www.api.model.VideoMatchViewModel
import com.selsano.www.enums.CallType
import com.selsano.www.app.AnalysisValue
import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.EmptyBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.call.bean.CallDialBean
import com.selsano.www.call.tools.CallEnterTool
import com.selsano.www.call.tools.CallInfoConverter
import com.selsano.www.databinding.DialogVideoCallBinding
import com.selsano.www.dialog.bean.VideoQualityBean
import com.selsano.www.manager.AppUserManager
import com.selsano.www.utils.AliPlayerHelper2
import com.selsano.www.utils.CommTool
import com.selsano.www.utils.QualityMediaPlayerUtils
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.hideLoadingDialogFragment
import com.fenlenia.comm.utils.showLoadingDialogFragment
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_CAMERA_AUDIO
import com.fenlenia.permission.utils.PermissionAnyUtils
import com.fenlenia.permission.utils.hasAllPermission
import org.apache.commons.lang3.StringUtils

/**
 * 视频弹窗类
 */
class VideoCallDialog(private val mActivity: FragmentActivity) : BaseAppCompatDialog<DialogVideoCallBinding>(mActivity), View.OnClickListener {

    /**
     * Created on the first card that has a video and reused by later cards; releasePlayer sets it
     * back to null, so a later setData builds a fresh one.
     */
    private var mAliPlayerHelper: AliPlayerHelper2? = null
    /**
     * Built by setData from the card's fields; startCall does nothing while it is null, so a call
     * button tapped before setData has no effect.
     */
    private var mUserBean: UserInfoBean.UserBean? = null
    private val mVideoMatchViewModel by lazy { ViewModelProvider(mActivity)[VideoMatchViewModel::class.java] }
    private val mCallViewModel by lazy { ViewModelProvider(mActivity)[CallViewModel2::class.java] }
    /**
     * Epoch milliseconds of the last "next" request start; it begins at 0, so the first tap always
     * passes the 2-second check.
     */
    private var mTimeMillis: Long = 0
    /**
     * True from the request's onStart to its onComplete, which blocks overlapping "next" requests.
     */
    private var mIsRequest = false
    /**
     * Target user of the current card, sent to the server when asking for the next card.
     */
    private var mUserId = 0L

    override fun getViewBinding(): DialogVideoCallBinding {
        return DialogVideoCallBinding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<View> {
        // Returns an empty array when the binding is not available, so no click listeners are
        // attached in that case.
        return mViewBinding?.run {
            arrayOf<View>(dialogVideoCallSvga, dialogVideoCallSvgaS, dialogClose, dialogVideoCallNext)
        } ?: arrayOf()
    }

    override fun initView() {
        // Writes into a shared config singleton: width 0 with ratio 1.0 sizes the dialog to the
        // full width, and taps outside do not cancel it.
        BaseDialogConfig.getInstance().apply {
            width = 0
            widthRatio = 1.0f
            canceledOutside = false
        }
        addOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The normal button calls with mute false and the mute button with mute true; both
            // pass through the permission check first.
            R.id.dialogVideoCallSvga -> requestPermission(false)
            R.id.dialogVideoCallSvgaS -> requestPermission(true)
            R.id.dialog_close -> dismiss()
            R.id.dialog_video_call_next -> {
                getVideoQualityDialog()
            }
            else -> {}
        }
    }

    override fun show() {
        super.show()
        AnalysisHelper.onPageEvent(AnalysisEvent.M_PAGE_QUALITY_DIALOG)
    }

    /**
     * Cleanup runs after super.dismiss; the dial success path also calls dismiss before opening
     * the call screen.
     */
    override fun dismiss() {
        super.dismiss()
        destroySvga()
        releasePlayer()
    }

    fun setData(videoQualityBean: VideoQualityBean) {
        mUserId = videoQualityBean.userId
        // Stores the button type app-wide; when a card comes from the next button, that path sets
        // this value to 0 just before calling setData, and this line then writes the card's own
        // type.
        LoveApplication.getInstance().dialogQualityType = videoQualityBean.btnType
        // A fresh bean is built for each card, so a call targets the user currently on screen.
        mUserBean = UserInfoBean.UserBean().apply {
            userId = videoQualityBean.userId
            head = videoQualityBean.headUrl
            name = videoQualityBean.nickname
            age = videoQualityBean.age
            city = videoQualityBean.city
        }
        if (StringUtils.isNotBlank(videoQualityBean.headUrl)) {
            GlideUtils.loadRoundImage(mViewBinding?.dialogVideoCallHead, videoQualityBean.headUrl, GlideUtils.optionRecBig)
        }
        mViewBinding?.run {
            dialogVideoCallName.text = videoQualityBean.nickname
            // The price view is shown with the card's price, or hidden when the price is blank.
            if (StringUtils.isNotBlank(videoQualityBean.priceDesc)) {
                dialogVideoCallPrice.visibility = View.VISIBLE
                dialogVideoCallPrice.text = videoQualityBean.priceDesc
            } else {
                dialogVideoCallPrice.visibility = View.GONE
            }
            // Builds the info line from up to three parts; for example, age 25, cm "170cm" and a
            // blank marriage value give "25岁 | 170cm".
            var age = ""
            if (videoQualityBean.age > 0) {
                age += videoQualityBean.age
                age += "岁"
            }
            if (StringUtils.isNotBlank(videoQualityBean.cm)) {
                age += " | "
                age += videoQualityBean.cm
            }
            if (StringUtils.isNotBlank(videoQualityBean.marriage)) {
                age += " | "
                age += videoQualityBean.marriage
            }
            tvAge.text = age

            // The label image is only loaded when its URL is present; otherwise the view is
            // removed from the layout.
            if (StringUtils.isBlank(videoQualityBean.videoCardLabelUrl)) {
                ivVideoLabel.visibility = View.GONE
            } else {
                ivVideoLabel.visibility = View.VISIBLE
                GlideUtils.loadRoundImage(ivVideoLabel, videoQualityBean.videoCardLabelUrl, GlideUtils.OPTION_ORIGINAL_RGB)
            }
        }
        // 通话按钮的SVGA动画
        initSvga(videoQualityBean.btnType)
        // Without a video URL the whole preview area is hidden, and no player is created or used.
        if (StringUtils.isBlank(videoQualityBean.videoUrl)) {
            mViewBinding?.dialogVideoLayout?.visibility = View.GONE
        } else {
            mViewBinding?.dialogVideoLayout?.visibility = View.VISIBLE
            videoQualityBean.videoUrl?.let { initPlayer(it) }
        }
    }

    private fun initSvga(type: Int) {
        // Type 1 picks the "free" variant of both button animations and any other value picks the
        // regular ones; both files are decoded asynchronously from assets.
        SVGAParser.shareParser().decodeFromAssets(
            if (type == 1) "svga/yl_call_video_popup_normal_free_btn.svga"
            else "svga/yl_call_video_popup_normal_btn.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    LogUtils.debug("==VideoCallDialog==", "onComplete")
                    // The decode callback can arrive after the binding is gone, so it returns
                    // early.
                    if (mViewBinding == null) return
                    mViewBinding?.dialogVideoCallSvga?.setVideoItem(videoItem)
                    mViewBinding?.dialogVideoCallSvga?.startAnimation()
                    // Only the normal button's animation starts the ringtone and vibration; the
                    // mute button's callback stays silent.
                    startSound()
                }

                override fun onError() {
                    LogUtils.debug("==VideoCallDialog==", "onError")
                }
            }, null
        )

        SVGAParser.shareParser().decodeFromAssets(
            if (type == 1) "svga/yl_call_video_popup_mute_free_btn.svga"
            else "svga/yl_call_video_popup_mute_btn.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    LogUtils.debug("==VideoCallDialog==", "onComplete")
                    if (mViewBinding == null) return
                    mViewBinding?.dialogVideoCallSvgaS?.setVideoItem(videoItem)
                    mViewBinding?.dialogVideoCallSvgaS?.startAnimation()
                }

                override fun onError() {
                    LogUtils.debug("==VideoCallDialog==", "onError")
                }
            }, null
        )
    }

    private fun startSound() {
        // Returns when a sound is already playing, so loading a new card does not restart the
        // ringtone.
        if (QualityMediaPlayerUtils.getInstance().isPlay()) return
        val uri = Uri.parse("android.resource://com.selsano.www/2131886084")
        QualityMediaPlayerUtils.getInstance().startSound(uri)
        QualityMediaPlayerUtils.getInstance().startVibrator()
    }

    private fun stopSound() {
        QualityMediaPlayerUtils.getInstance().stopSound()
        QualityMediaPlayerUtils.getInstance().stopVibrator()
    }

    /**
     * Stops sound and vibration first, then stops both animations with clearing, which leaves the
     * button views empty until initSvga runs again.
     */
    private fun destroySvga() {
        stopSound()
        mViewBinding?.dialogVideoCallSvga?.stopAnimation(true)
        mViewBinding?.dialogVideoCallSvga?.clear()
        mViewBinding?.dialogVideoCallSvgaS?.stopAnimation(true)
        mViewBinding?.dialogVideoCallSvgaS?.clear()
    }

    private fun getVideoQualityDialog() {
        // Two guards apply: a request already in flight, or less than 2000 ms since the last
        // start; taps at t=0 and t=1500 ms send one request, and a tap at t=2100 ms sends another.
        if (mIsRequest) {
            LogUtils.debug("==VideoCallDialog==", "正在请求")
            return
        }
        if (System.currentTimeMillis() - mTimeMillis < 2000) {
            LogUtils.debug("==VideoCallDialog==", "请求时间间隔小于2s")
            return
        }
        // The timestamp is set before the request is sent, so the throttle counts from the tap
        // rather than from onStart.
        mTimeMillis = System.currentTimeMillis()
        mVideoMatchViewModel.getVideoQualityDialog(mActivity, mUserId, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                mIsRequest = true
                mViewBinding?.dialogVideoCallLoading?.show()
            }

            override fun <T : Any?, K : Any?> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                // Only a VideoQualityBean with isPopup true and a positive userId replaces the
                // card; any other result leaves the current card on screen.
                if (data is VideoQualityBean) {
                    if (data.isPopup) {
                        if (data.userId <= 0) {
                            LogUtils.debug("==VideoCallDialog==", "userId <= 0")
                            return
                        }
                        LoveApplication.getInstance().dialogQualityType = 0
                        // Logs the switch as a "换一个" quality-dialog event before the new card is
                        // drawn.
                        AnalysisHelper.onQualityDialogEvent(false, "换一个", true, AnalysisValue.callQualityTypeText)
                        setData(data)
                    } else LogUtils.debug("==VideoCallDialog==", "是否显示弹窗：${data.isPopup}")
                }
            }

            // Runs on both success and failure; it clears the flag and hides the loading view, so
            // a later tap can proceed once 2 s have passed.
            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                mIsRequest = false
                mViewBinding?.dialogVideoCallLoading?.hide()
            }
        })
    }

    private fun initPlayer(url: String) {
        // The helper is bound to the activity lifecycle and the videoLayout container when it is
        // created.
        if (mAliPlayerHelper == null) {
            mAliPlayerHelper = AliPlayerHelper2().apply {
                initPlayer(mActivity, mActivity.lifecycle, mViewBinding?.videoLayout, 0)
                setOnPreparedListener {
                    LogUtils.debug("==AliPlayerHelper==", "onPrepared：")
                    // Hides the cover 100 ms after the player is prepared, and only if the dialog
                    // is still showing.
                    mViewBinding?.root?.postDelayed({
                        if (isShowing) {
                            mViewBinding?.videoCover?.visibility = View.INVISIBLE
                        }
                    }, 100)
                }
                setOnErrorListener { errorInfo ->
                    val errorCode = errorInfo.code
                    val errorMsg = errorInfo.msg
                    LogUtils.debug("==AliPlayerHelper==", "onError：$errorCode，$errorMsg")
                    // On error the cover image stays visible in place of the video and playback
                    // stops.
                    mViewBinding?.videoCover?.visibility = View.VISIBLE
                    mAliPlayerHelper?.stop()
                }
                setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
                setLoop(true)
                setAutoPlay(true)
                setMute(true)
            }
        }
        // Resets the player before each play so the new card's URL replaces the previous one; the
        // cover is shown and loaded from the same URL while the video prepares.
        mAliPlayerHelper?.resetUrl()
        mViewBinding?.videoCover?.visibility = View.VISIBLE
        GlideUtils.loadRoundImage(mViewBinding?.videoCover, url)
        mAliPlayerHelper?.play(url)
    }

    /**
     * Nulling the field makes the next initPlayer build a new helper.
     */
    private fun releasePlayer() {
        mAliPlayerHelper?.destroy()
        mAliPlayerHelper = null
    }

    private fun requestPermission(mute: Boolean) {
        // 检查权限
        if (hasAllPermission(mActivity, PERMISSION_CAMERA_AUDIO))  startCall(mute)
        else requestPermissions(1, mute)
    }

    /**
     * Records the user app-wide as the call's other party; only male users dial from here, so for
     * other users a tap only sets that field.
     */
    private fun startCall(mute: Boolean) {
        mUserBean?.apply {
            LoveApplication.getInstance().otherUserBean = this
            if (AppUserManager.getInstance().isBoy) {
                callBoyDial(this, mute)
            }
        }
    }

    private fun callBoyDial(userBean: UserInfoBean.UserBean, mute: Boolean) {
        // A userId of 0 or below shows a toast and sends no request.
        if (userBean.userId <= 0) {
            ToastUtils.show("用户不存在")
            return
        }
        LoveApplication.getInstance().callType = CallType.VIDEO_NORMAL
        // The mute flag is passed as the trailing argument, and the success callback reads it back
        // from objects to set dialType.
        mCallViewModel.callBoyDial(mActivity, userBean.userId, false, "", "", object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                mActivity.showLoadingDialogFragment()
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                mActivity.hideLoadingDialogFragment()
            }

            override fun <T : Any?, K : Any?> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any) {
                super.onSuccess(type, code, message, data, errData, *objects)
                // Dismisses the dialog on any success, before the data type is checked, which
                // stops sound, animations and the player.
                dismiss()
                if (data is CallDialBean) {
                    // dialType is 1 only when exactly one extra object comes back and it is true;
                    // a mute call returning true gives 1, and anything else gives 0.
                    data.dialType = if (objects.size == 1 && objects[0] is Boolean) (if (objects[0] as Boolean) 1 else 0) else 0
                    CallEnterTool.openActivity(
                        mActivity, 2, data.channelToken?.platform, 7,
                        2, 1, CallInfoConverter.getCallUser(userBean), CallInfoConverter.getCallInfo(data)
                    )
                }
            }

            override fun <T : Any?, K : Any?> onFailed(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any) {
                super.onFailed(type, code, message, data, errData, *objects)
                // Sets call source 7 and logs a failed call start before branching on the server
                // code.
                LoveApplication.getInstance().callSource = 7
                AnalysisHelper.callStartEvent(AnalysisEvent.M_NO, message, AnalysisValue.callTypeText, AnalysisValue.callSourceTypeText)
                // Both balance codes log their own reason and open the recharge dialog;
                // F_CALL_LIVING shows a live-room invite when errData is an EmptyBean carrying a
                // living id; other codes get only the logging above.
                when (code) {
                    "F_BALANCE" -> {
                        AnalysisHelper.onQualityDialogEvent(false, AnalysisEvent.M_LACKED_OF_COIN, false, AnalysisValue.callQualityTypeText)
                        LoveApplication.getInstance().showRechargeDialog(true)
                    }
                    "F_CALL_BEAN_LIMIT" -> {
                        AnalysisHelper.onQualityDialogEvent(false, AnalysisEvent.M_LACKED_OF_EXTRA_COIN, false, AnalysisValue.callQualityTypeText)
                        LoveApplication.getInstance().showRechargeDialog(true)
                    }
                    "F_CALL_LIVING" -> {
                        if (errData is EmptyBean) CommTool.showInvite(userBean.userId, false, message, errData.livingId)
                    }
                    else -> {}
                }
            }
        }, mute)
    }

    /**
     * Only action 1 is handled; any other value does nothing.
     */
    private fun requestPermissions(action: Int, mute: Boolean) {
        when (action) {
            1 -> {
                PermissionAnyUtils.requestPermissions(
                    mActivity, PERMISSION_CAMERA_AUDIO, "你还没有开启相机和麦克风权限，开启后即可视频通话",
                    object : OnPermissionListener() {
                        // Re-runs startCall with the same mute flag once the user grants
                        // permission; a rejection only logs a "缺少权限" event, and the dialog stays
                        // open.
                        override fun onAgree(action: Int, result: MutableMap<String, Boolean>, allPermission: MutableList<String>, permissions: MutableList<String>) {
                            super.onAgree(action, result, allPermission, permissions)
                            startCall(mute)
                        }

                        override fun onReject(action: Int, result: MutableMap<String, Boolean>, allPermission: MutableList<String>, permissions: MutableList<String>, noAsk: Boolean) {
                            super.onReject(action, result, allPermission, permissions, noAsk)
                            AnalysisHelper.onQualityDialogEvent(false, "缺少权限", false, AnalysisValue.callQualityTypeText)
                        }
                    }
                )
            }
            else -> {
            }
        }
    }
}

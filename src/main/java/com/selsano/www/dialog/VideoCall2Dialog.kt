/*
 * Shows a prompt for one person with an avatar, a name, a price, a profile line, a label image,
 * two animated call buttons and an optional muted, looping preview video, all filled from a
 * VideoQualityBean by setData. Tapping either call button records the mute choice on the bean,
 * copies its fields into a UserBean and asks for camera and microphone permission. When permission
 * is granted, startCall dials through CallViewModel2 as the boy or the girl side, and a successful
 * dial dismisses the dialog and opens the call screen. The "next" button fetches a replacement
 * bean through VideoMatchViewModel and runs setData again on the same dialog. dismiss stops the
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
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_CAMERA_AUDIO
import com.fenlenia.permission.utils.PermissionAnyUtils
import org.apache.commons.lang3.StringUtils

class VideoCall2Dialog (private val mActivity: FragmentActivity): BaseAppCompatDialog<DialogVideoCallBinding>(mActivity), View.OnClickListener {
    /**
     * Supplied by setData and used again by getVideoQualityDialog; while it is null, the "next"
     * button only updates the throttle timestamp.
     */
    private var mVideoMatchViewModel : VideoMatchViewModel? = null
    /**
     * The bean currently displayed. requestPermission reads it, and the dial success handlers read
     * its isVideoMute.
     */
    private var mVideoQualityBean: VideoQualityBean? = null
    /**
     * Id of the person shown, passed with the activity when asking for a replacement.
     */
    private var mUserId = 0L
    /**
     * True from the replacement request's onStart until its onComplete, so taps in between are
     * dropped.
     */
    private var mIsRequest = false
    /**
     * Time of the last accepted "next" tap; starting at 0 makes the first tap always pass the 2000
     * ms check.
     */
    private var mTimeMillis = 0L
    /**
     * Built when a call button is tapped and read by startCall after the permission callback;
     * while it is null, startCall does nothing.
     */
    private var mUserBean: UserInfoBean.UserBean? = null
    private val mCallViewModel: CallViewModel2 by lazy {
        // Scoped to mActivity, so any caller using the same activity and provider gets this same
        // instance.
        ViewModelProvider(mActivity)[CallViewModel2::class.java]
    }

    /**
     * Created on first use in initPlayer and set back to null in releasePlayer.
     */
    private var mAliPlayerHelper: AliPlayerHelper2? = null

    override fun getViewBinding(): DialogVideoCallBinding {
        return DialogVideoCallBinding.inflate(layoutInflater)
    }

    /**
     * These are the views that addOnClickListener(this) in initView wires to onClick; if there is
     * no binding, an empty array is returned and no clicks are handled.
     */
    override fun initClickViews(): Array<View?>? {
        return mViewBinding?.run {
            arrayOf<View?>(
                dialogVideoCallSvga,
                dialogVideoCallSvgaS,
                dialogClose,
                dialogVideoCallNext
            )
        } ?: arrayOf()
    }

    override fun initView() {
        // Writes to the instance returned by getInstance, not to a field of this dialog.
        BaseDialogConfig.getInstance().apply {
            width = 0
            widthRatio = 1.0f
            canceledOutside = false
        }
        addOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.dialog_close -> {
                //X关闭
                this.dismiss()
            }
            R.id.dialogVideoCallSvga-> {
                //视频多少钱一分钟，有声
                requestPermission(false)
            }
            R.id.dialogVideoCallSvgaS -> {
                //视频多少钱一分钟，无声
                requestPermission(true)
            }
            R.id.dialog_video_call_next -> {
                //换一个
                getVideoQualityDialog()
            }
        }
    }

    override fun show() {
        super.show()
        // The page event is logged only after super.show has run.
        AnalysisHelper.onPageEvent(AnalysisEvent.M_PAGE_QUALITY_DIALOG)
    }

    /**
     * The dial success handlers also call this, so starting a call stops the sound, vibration,
     * animations and player as well.
     */
    override fun dismiss() {
        super.dismiss()
        destroySvga()
        releasePlayer()
    }

    /**
     * Runs both on first display and after each replacement, so every optional view is set to
     * visible or gone each time instead of keeping a state from the previous bean.
     */
    fun setData(videoMatchViewModel: VideoMatchViewModel?, videoQualityBean: VideoQualityBean) {
        mVideoMatchViewModel = videoMatchViewModel
        mVideoQualityBean = videoQualityBean
        mUserId = videoQualityBean.userId
        // Stores the bean's btnType in the application object, where other code can read it.
        LoveApplication.getInstance().dialogQualityType = videoQualityBean.btnType
        if (StringUtils.isNotBlank(videoQualityBean.headUrl)) {
            GlideUtils.loadRoundImage(mViewBinding?.dialogVideoCallHead, videoQualityBean.headUrl, GlideUtils.optionRecBig)
        }
        mViewBinding?.dialogVideoCallName?.text = videoQualityBean.nickname
        if (StringUtils.isNotBlank(videoQualityBean.priceDesc)) {
            mViewBinding?.dialogVideoCallPrice?.visibility = View.VISIBLE
            mViewBinding?.dialogVideoCallPrice?.text = videoQualityBean.priceDesc
        } else {
            mViewBinding?.dialogVideoCallPrice?.visibility = View.GONE
        }
        // Example: age 25, cm "170cm" and blank marriage give "25岁 | 170cm"; with age 0 the text
        // starts with the separator, " | 170cm".
        val userInfo = StringBuilder()
        if (videoQualityBean.age > 0) {
            userInfo.append(videoQualityBean.age)
            userInfo.append("岁")
        }
        if (StringUtils.isNotBlank(videoQualityBean.cm)) {
            userInfo.append(" | ")
            userInfo.append(videoQualityBean.cm)
        }
        if (StringUtils.isNotBlank(videoQualityBean.marriage)) {
            userInfo.append(" | ")
            userInfo.append(videoQualityBean.marriage)
        }
        mViewBinding?.tvAge?.text = userInfo
        if (StringUtils.isBlank(videoQualityBean.videoCardLabelUrl)) {
            mViewBinding?.ivVideoLabel?.visibility = View.GONE
        } else {
            mViewBinding?.ivVideoLabel?.visibility = View.VISIBLE
            GlideUtils.loadRoundImage(mViewBinding?.ivVideoLabel, videoQualityBean.videoCardLabelUrl, GlideUtils.OPTION_ORIGINAL_RGB)
        }
        // Reloads both button animations; btnType picks which asset pair is used.
        initSvga(videoQualityBean.btnType)
        // A blank url hides the video area but leaves any existing player helper in place.
        if (StringUtils.isBlank(videoQualityBean.videoUrl)) {
            mViewBinding?.dialogVideoLayout?.visibility = View.GONE
        } else {
            mViewBinding?.dialogVideoLayout?.visibility = View.VISIBLE
            initPlayer(videoQualityBean.videoUrl)
        }
    }


    /**
     * A qualityType of 1 selects the "free" pair of assets and any other value selects the normal
     * pair; each decode reports through its own callback.
     */
    private fun initSvga(qualityType: Int) {
        val parser = SVGAParser.shareParser()
        parser.decodeFromAssets(if (qualityType == 1) "svga/yl_call_video_popup_normal_free_btn.svga" else "svga/yl_call_video_popup_normal_btn.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                LogUtils.debug("==VideoCallDialog==", "onComplete")
                // The result comes back in a callback, so the binding is checked before the view
                // is touched.
                if (mViewBinding == null) return
                mViewBinding?.dialogVideoCallSvga?.setVideoItem(videoItem)
                mViewBinding?.dialogVideoCallSvga?.startAnimation()
                // Only the voiced button's animation starts the sound and vibration; the mute
                // button's callback below does not.
                startSound()
            }
            override fun onError() {
                LogUtils.debug("==VideoCallDialog==", "onError")
            }
        }, null)

        SVGAParser.shareParser().decodeFromAssets(if (qualityType == 1) "svga/yl_call_video_popup_mute_free_btn.svga" else "svga/yl_call_video_popup_mute_btn.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                LogUtils.debug("==VideoCallDialog==", "onComplete")
                if (mViewBinding == null) return
                mViewBinding?.dialogVideoCallSvgaS?.setVideoItem(videoItem)
                mViewBinding?.dialogVideoCallSvgaS?.startAnimation()
            }
            override fun onError() {
                LogUtils.debug("==VideoCallDialog==", "onError")
            }
        }, null)
    }

    private fun startSound() {
        // If the sound is already playing it is not restarted, so reloading the buttons during
        // "next" keeps the current sound.
        if (QualityMediaPlayerUtils.getInstance().isPlay) return
        val uri = Uri.parse("android.resource://com.selsano.www/2131886084")
        QualityMediaPlayerUtils.getInstance().startSound(uri)
        QualityMediaPlayerUtils.getInstance().startVibrator()
    }

    private fun stopSound() {
        QualityMediaPlayerUtils.getInstance().stopSound()
        QualityMediaPlayerUtils.getInstance().stopVibrator()
    }

    /**
     * Sound and vibration are stopped before the binding check, so they stop even when no binding
     * exists.
     */
    private fun destroySvga() {
        stopSound()
        if (mViewBinding == null) return
        mViewBinding?.dialogVideoCallSvga?.stopAnimation(true)
        mViewBinding?.dialogVideoCallSvga?.clear()
        mViewBinding?.dialogVideoCallSvgaS?.stopAnimation(true)
        mViewBinding?.dialogVideoCallSvgaS?.clear()
    }

    /**
     * Example: with an accepted tap at time t, a second tap at t+1500 gives 1500 < 2000 and is
     * dropped, while a tap at t+2100 goes through.
     */
    private fun getVideoQualityDialog() {
        if (mIsRequest) {
            LogUtils.debug("==VideoCallDialog==", "正在请求")
            return
        }
        val timeMillis = System.currentTimeMillis() - mTimeMillis
        if (timeMillis < 2000) {
            LogUtils.debug("==VideoCallDialog==", "请求时间间隔小于2s")
            return
        }
        // The timestamp is updated before the request is made, so an attempt counts toward the
        // interval even when the view model is null.
        mTimeMillis = System.currentTimeMillis()
        mVideoMatchViewModel?.getVideoQualityDialog(mActivity, mUserId, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                // The flag is set here rather than before the call, so the 2 s interval is what
                // covers the gap before onStart fires.
                mIsRequest = true
                mViewBinding?.dialogVideoCallLoading?.show()
            }

            override fun <T, K> onSuccess(type: Int, action: Int, statusCode: Int, code: String, msg: String, data: T?, errData: K?) {
                super.onSuccess(type, action, statusCode, code, msg, data, errData)
                // Any other data type is ignored; a bean with isPopup false or a userId of 0 or
                // less leaves the current content unchanged.
                if (data is VideoQualityBean) {
                    val bean = data
                    if (!bean.isPopup) {
                        LogUtils.debug("==VideoCallDialog==", "是否显示弹窗：" + bean.isPopup)
                        return
                    }
                    if (bean.userId <= 0L) {
                        LogUtils.debug("==VideoCallDialog==", "userId <= 0")
                        return
                    }
                    LoveApplication.getInstance().dialogQualityType = 0
                    AnalysisHelper.onQualityDialogEvent(false, "换一个",
                        true, AnalysisValue.callQualityTypeText)
                    // Passes the view model already held, so later "next" taps keep working.
                    setData(mVideoMatchViewModel, data)
                }
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                // Cleared on both success and failure, which re-enables "next" once the 2 s
                // interval has passed.
                mIsRequest = false
                mViewBinding?.dialogVideoCallLoading?.hide()
            }
        })
    }


    /**
     * The helper is built once and reused for each replacement; every call shows the cover, resets
     * the url and then plays the new one.
     */
    private fun initPlayer(url: String) {
        if (mAliPlayerHelper == null) {
            mAliPlayerHelper = AliPlayerHelper2().apply {
                // The helper is given the activity's lifecycle rather than the dialog's, and
                // releasePlayer still destroys it explicitly.
                initPlayer(mActivity,
                    mActivity.lifecycle,
                    mViewBinding?.videoLayout, 0)

                setOnPreparedListener {
                    LogUtils.debug("==AliPlayerHelper==", "onPrepared：")
                    // The cover is hidden 100 ms after the player is prepared, and only if the
                    // dialog is still showing by then.
                    mViewBinding?.root?.postDelayed({
                        if (!isShowing) {
                            return@postDelayed
                        }
                        mViewBinding?.videoCover?.visibility = View.INVISIBLE
                    }, 100)
                }

                setOnErrorListener { errorInfo ->
                    val errorCode = errorInfo.code
                    val errorMsg = errorInfo.msg
                    LogUtils.debug("==AliPlayerHelper==", "onError：$errorCode，$errorMsg")
                    // On an error the cover stays visible in place of the video, and playback is
                    // stopped.
                    mViewBinding?.videoCover?.visibility = View.VISIBLE
                    mAliPlayerHelper?.stop()
                }
                setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
                //设置循环播放
                isLoop = true
                //加载完成就开始播放
                isAutoPlay = true
                // 播放器中默认静音
                isMute = true
            }
        }
        // Called before every play, including the first.
        mAliPlayerHelper?.resetUrl()
        mViewBinding?.videoCover?.visibility = View.VISIBLE
        GlideUtils.loadRoundImage(mViewBinding?.videoCover, url)
        mAliPlayerHelper?.play(url) // 播放视频
    }

    /**
     * The reference is cleared after destroy so the next initPlayer builds a new helper.
     */
    private fun releasePlayer() {
        mAliPlayerHelper?.run {
            destroy()
            mAliPlayerHelper = null
        }
    }


    /**
     * 请求音视频权限
     */
    private fun requestPermission(callType: Boolean) {
        // With no bean set, the tap does nothing.
        mVideoQualityBean?.run {
            //callType true 无声，false 有声
            setVideoMute(callType)
            // Keeps a name for the bean, because inside the nested run block this refers to the
            // new UserBean.
            val qualityBean = this
            mUserBean = UserInfoBean.UserBean()
            mUserBean?.run {
                userId = qualityBean.userId
                head = qualityBean.headUrl
                name = qualityBean.nickname
                age = qualityBean.age
                city = qualityBean.city
            }
            // 1 is the only action value that requestPermissions acts on.
            requestPermissions(1)
        }
    }

    /**
     * The UserBean is stored on the application object before dialing, whichever side places the
     * call.
     */
    private fun startCall(voiceOnly: Boolean, action: Int) {
        mUserBean?.run {
            LoveApplication.getInstance().otherUserBean = this
            if (AppUserManager.getInstance().isBoy) {
                callBoyDial(this, voiceOnly, action)
            } else {
                callGirlDial(this, voiceOnly, action)
            }
        }
    }

    //男生发起通话
    private fun callBoyDial(userBean: UserInfoBean.UserBean, voiceOnly: Boolean, action: Int) {
        // An id of 0 or less shows a toast and sends no request.
        if (userBean.userId <= 0) {
            ToastUtils.show("用户不存在")
            return
        }
        // The call type is set before the request, so it stays set even if the dial fails.
        LoveApplication.getInstance().callType = CallType.VIDEO_NORMAL
        mCallViewModel.callBoyDial(mActivity, userBean.userId, voiceOnly, "", "", object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog(mActivity)
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                hideLoadingDialog(mActivity)
            }

            override fun <T, K> onSuccess(type: Int, code: String, msg: String, data: T?, errData: K?, vararg objects: Any?) {
                super.onSuccess(type, code, msg, data, errData, *objects)
                // Dismisses before opening the call screen, which releases the sound, animations
                // and preview player first.
                dismiss()
                if (data is CallDialBean) {
                    // muteMic is true only when the bean's isVideoMute is true; when the bean is
                    // null it is false.
                    CallEnterTool.openActivity(mActivity, 2,
                        data.channelToken?.platform, 12,
                        2, 1,
                        CallInfoConverter.getCallUser(userBean), CallInfoConverter.getCallInfo(data).apply { muteMic = mVideoQualityBean?.isVideoMute == true })
                }
            }

            override fun <T, K> onFailed(type: Int, code: String, msg: String, data: T?, errData: K?, vararg objects: Any?) {
                super.onFailed(type, code, msg, data, errData, *objects)
                // Failure handling sets callSource to 12 before logging the failure.
                LoveApplication.getInstance().callSource = 12
                AnalysisHelper.callStartEvent(AnalysisEvent.M_NO, msg, AnalysisValue.callTypeText, AnalysisValue.callSourceTypeText)
                // F_BALANCE and F_CALL_BEAN_LIMIT both log an event and open the recharge dialog;
                // F_CALL_LIVING shows an invite only when errData is an EmptyBean, and any other
                // code is only logged.
                if ("F_BALANCE" == code) {
                    //余额不足
                    AnalysisHelper.onQualityDialogEvent(false, AnalysisEvent.M_LACKED_OF_COIN,
                        false, AnalysisValue.callQualityTypeText)
                    LoveApplication.getInstance().showRechargeDialog(true)
                } else if ("F_CALL_BEAN_LIMIT" == code) {
                    //通话币额度不足
                    AnalysisHelper.onQualityDialogEvent(false, AnalysisEvent.M_LACKED_OF_EXTRA_COIN,
                        false, AnalysisValue.callQualityTypeText)
                    LoveApplication.getInstance().showRechargeDialog(true)
                } else if ("F_CALL_LIVING" == code && errData is EmptyBean) {
                    //通话中邀请
                    CommTool.showInvite(userBean.userId, voiceOnly, msg, errData.livingId)
                }
            }
        })
    }

    //女生发起通话
    private fun callGirlDial(userBean: UserInfoBean.UserBean, voiceOnly: Boolean, action: Int) {
        if (userBean.userId <= 0) {
            ToastUtils.show("用户不存在")
            return
        }
        LoveApplication.getInstance().callType = CallType.VIDEO_NORMAL
        mCallViewModel.callGirlDial(mActivity, userBean.userId, voiceOnly, "", "", object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog(mActivity)
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                hideLoadingDialog(mActivity)
            }

            override fun <T, K> onSuccess(type: Int, code: String, msg: String, data: T?, errData: K?, vararg objects: Any?) {
                super.onSuccess(type, code, msg, data, errData, *objects)
                dismiss()
                if (data is CallDialBean) {
                    CallEnterTool.openActivity(mActivity, 2,
                        data.channelToken?.platform, 12,
                        2, 1,
                        CallInfoConverter.getCallUser(userBean), CallInfoConverter.getCallInfo(data).apply { muteMic = mVideoQualityBean?.isVideoMute == true })
                }
            }

            override fun <T, K> onFailed(type: Int, code: String, msg: String, data: T?, errData: K?, vararg objects: Any?) {
                super.onFailed(type, code, msg, data, errData, *objects)
                LoveApplication.getInstance().callSource = 12
                AnalysisHelper.callStartEvent(AnalysisEvent.M_NO, msg, AnalysisValue.callTypeText, AnalysisValue.callSourceTypeText)
                if ("F_BALANCE" == code) {
                    //余额不足
                    AnalysisHelper.onQualityDialogEvent(false, AnalysisEvent.M_LACKED_OF_COIN,
                        false, AnalysisValue.callQualityTypeText)
                    LoveApplication.getInstance().showRechargeDialog(true)
                } else if ("F_CALL_BEAN_LIMIT" == code) {
                    //通话币额度不足
                    AnalysisHelper.onQualityDialogEvent(false, AnalysisEvent.M_LACKED_OF_EXTRA_COIN,
                        false, AnalysisValue.callQualityTypeText)
                    LoveApplication.getInstance().showRechargeDialog(true)
                } else if ("F_CALL_LIVING" == code && errData is EmptyBean) {
                    //通话中邀请
                    CommTool.showInvite(userBean.userId, voiceOnly, msg, errData.livingId)
                }
            }
        })
    }

    /**
     * 请求音视频权限
     */
    private fun requestPermissions(action: Int) {
        // Any value other than 1 does nothing.
        if (action == 1) {
            PermissionAnyUtils.requestPermissions(mActivity, PERMISSION_CAMERA_AUDIO,
                "你还没有开启相机和麦克风权限，开启后即可视频通话",
                object : OnPermissionListener() {
                    override fun onAgree(action: Int, result: MutableMap<String, Boolean>,
                                         allPermission: MutableList<String>, permissions: MutableList<String>) {
                        super.onAgree(action, result, allPermission, permissions)
                        // The call always has voiceOnly false, since the mute choice is carried on
                        // the bean. The action passed here is the listener's own parameter, not
                        // the one given to requestPermissions.
                        startCall(false, action)
                    }

                    override fun onReject(action: Int, result: MutableMap<String, Boolean>,
                                          allPermission: MutableList<String>, permissions: MutableList<String>,
                                          isNoAsk: Boolean) {
                        super.onReject(action, result, allPermission, permissions, isNoAsk)
                        // A rejection only logs an event, and the dialog stays open so the user
                        // can tap again.
                        AnalysisHelper.onQualityDialogEvent(false, "缺少权限", false, AnalysisValue.callQualityTypeText)
                    }
                })
        }
    }
}

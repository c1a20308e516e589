/*
 * Shows one item of a scrolling video feed. It plays the item's looping video with a progress bar,
 * fills in the owner's profile text and images, and lets the viewer greet, like the video, follow,
 * open the profile or start a paid video call. initView reads the VideoDataBean from the
 * arguments, fills the views and sets up the player. onResume and onPause start and stop playback,
 * the progress widget and the SVGA guide animation, but leave the player alone while the VIP
 * recharge dialog is open. Network actions go through the activity-scoped view models, and their
 * callbacks check mDestroyView before touching views. EventBus events drive the VIP dialog, call
 * start and progress results, and this fragment posts events after a like or a greet.
 */
package com.selsano.www.home.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.CallViewModel2
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.app.AnalysisValue
import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.EmptyBean
import com.selsano.www.bean.GreetGiftBean
import com.selsano.www.bean.SimpleUserInfoBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.bean.VideoDataListBean
import com.selsano.www.call.bean.CallDialBean
import com.selsano.www.call.tools.CallEnterTool
import com.selsano.www.call.tools.CallInfoConverter
import com.selsano.www.databinding.FragmentVideoBinding
import com.selsano.www.dialog.RechargeDialog
import com.selsano.www.dialog.RechargeVipDialog
import com.selsano.www.enums.CallSourceType
import com.selsano.www.enums.CallType
import com.selsano.www.enums.RechargeSourceType
import com.selsano.www.event.ChatMessageEvent
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.activity.MsgChatActivity
import com.selsano.www.message.bean.GiftBean
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.MsgChatTool
import com.selsano.www.mine.activity.UserInfoActivity
import com.selsano.www.utils.CommTool
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.fragment.BaseFragment2
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.antishake.AntiShake
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_CAMERA_AUDIO
import com.fenlenia.permission.utils.PermissionAnyUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Each instance shows a single video item, and it reacts to its own view ids as the click
 * listener.
 */
class VideoFragment : BaseFragment2<FragmentVideoBinding>(), View.OnClickListener {
    /**
     * activityViewModels shares one instance with the host activity and any sibling fragments
     * created from it.
     */
    private val mUserViewModel by activityViewModels<UserViewModel>()
    private val mCallViewModel by activityViewModels<CallViewModel2>()
    /**
     * Set once in initView from the arguments and cleared in onDestroyView; the like and greet
     * callbacks change its fields in place.
     */
    private var mVideoData: VideoDataListBean.VideoDataBean? = null
    /**
     * Filled by getOtherInfo; addLike does nothing until this and its otherData are present.
     */
    private var mUserInfoBean: SimpleUserInfoBean? = null
    /**
     * Non-null only while the VIP dialog exists; onResume and onPause check isShowing so the
     * player stays paused under the dialog.
     */
    private var mRechargeVipDialog: RechargeVipDialog? = null
    /**
     * Holds the parsed SVGA so startSvga can restart it without parsing again; stopSvga(true)
     * drops it.
     */
    private var mSVGAVideoEntity: SVGAVideoEntity? = null
    /**
     * Reused across saveRoom calls; it is built from the video data only when the intimacy list
     * comes back empty and nothing was built yet.
     */
    private var userBean: UserInfoBean.UserBean? = null
    /**
     * Ids sent to getIntimacyList; setData adds the video owner's id and onDestroyView clears the
     * list.
     */
    private val mUserIds = ArrayList<Long>()

    companion object {
        private const val TAG = "VideoFragment"

        // Stores the bean under the key "data" that initView reads back; a null bean leaves every
        // profile field empty.
        fun newInstance(data: VideoDataListBean.VideoDataBean?): VideoFragment {
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            val mFragment = VideoFragment()
            mFragment.arguments = bundle
            return mFragment
        }

        fun videoSnapshot(url: String?): String? {
            var video: String? = url ?: return null
            if (video!!.startsWith("http") && !video.contains("?")) {
                video += "?x-oss-process=video/snapshot,t_1000,f_jpg,w_480,m_fast"
                LogUtils.debug("videoSnapshot", video)
            }
            return video
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVideoBinding {
        // Inflates without attaching to the container, because the fragment framework adds the
        // view itself.
        return FragmentVideoBinding.inflate(inflater, container, false)
    }

    override fun initClickViews(): Array<View> {
        // With no binding there are no views to wire, so no click listeners are registered.
        val binding = mViewBinding ?: return emptyArray()
        return arrayOf(
            binding.llGreet,
            binding.btnCall,
            binding.ivHead,
            binding.ivAuth,
            binding.ivAttention,
            binding.llZan
        )
    }

    /**
     * Order matters: the arguments must be read before setData, and setData runs before the player
     * gets the video URL, since both read mVideoData.
     */
    override fun initView(view: View) {
        super.initView(view)
        EventBus.getDefault().register(this)
        addOnClickListener(this)
        arguments?.let {
            val data = it.getSerializable("data")
            // A safe cast, so a missing or mistyped argument leaves mVideoData null and every
            // later ?. access does nothing.
            mVideoData = data as? VideoDataListBean.VideoDataBean
        }
        LogUtils.debug(TAG, "initView: ${mVideoData?.userId}")
        setData()
        mViewBinding?.videoProgress?.init()
        val displayMetrics = resources.displayMetrics
        // Caps the player at the screen size in pixels.
        mViewBinding?.videoPlayer?.setMaxSize(displayMetrics.widthPixels, displayMetrics.heightPixels)
        mViewBinding?.videoPlayer?.setRatioScaleVtFitHz(true)
        mViewBinding?.videoPlayer?.setVideoPath(mVideoData?.videoUrl, false, true)
        mViewBinding?.videoPlayer?.setLooping(true)
        // Sets the progress maximum to the duration (0 when the player is null) and then starts
        // polling the playback position.
        mViewBinding?.videoPlayer?.setOnPreparedListener { mp ->
            val duration = mp?.duration ?: 0
            val userId = mVideoData?.userId
            val coverId = mVideoData?.videoCoverId
            LogUtils.debug(TAG, "OnPrepared: userId: $userId，videoId: $coverId")
            mViewBinding?.videoProgress?.setMax(duration)
            updateProgress(mp)
        }
    }

    private fun setData() {
        mVideoData?.let {
            // The owner's id is what getIntimacy later sends.
            mUserIds.add(it.userId)
        }
        // A blank or null bio falls back to a fixed placeholder text inside the same prefix.
        if (StringUtils.isNotBlank(mVideoData?.bio)) {
            mViewBinding?.tvBio?.text =
                java.lang.String.format("真爱宣言：%s", mVideoData?.bio)
        } else {
            val content = "这人很懒，还没填写真爱宣言"
            mViewBinding?.tvBio?.text =
                java.lang.String.format("真爱宣言：%s", content)
        }
        mViewBinding?.tvName?.text = mVideoData?.name
        val contents = StringBuilder()
        // Age defaults to 18. Age 25 with marriage "X" shows "25岁 | X"; a blank marriage leaves
        // "25岁".
        val age = mVideoData?.age ?: 18
        contents.append(String.format("%s岁", age))
        val marriage = mVideoData?.detail?.marriage
        if (StringUtils.isNotBlank(marriage)) {
            contents.append(" | ")
            contents.append(mVideoData?.detail?.marriage)
        }
        mViewBinding?.tvAge?.text = contents.toString()
        GlideUtils.loadRoundImage(mViewBinding?.ivHead, mVideoData?.head)
        GlideUtils.loadImageScaleVtFitHz(
            mViewBinding?.ivCover, videoSnapshot(mVideoData?.videoUrl),
            GlideUtils.optionNoPlaceholder
        )
        // Comparing with Boolean.TRUE treats a null flag as false.
        mViewBinding?.ivAuth?.visibility =
            if (java.lang.Boolean.TRUE == mVideoData?.isAuth) View.VISIBLE else View.GONE
        // Only the exact status "ONLINE" shows the dot; INVISIBLE keeps its layout space.
        mViewBinding?.vOnline?.visibility =
            if ("ONLINE" == mVideoData?.online?.status) View.VISIBLE else View.INVISIBLE
        mViewBinding?.ivZan?.isSelected = java.lang.Boolean.TRUE == mVideoData?.isVideoLike
        // A count of 0 or less shows the label instead of a number; 3 shows "3".
        val videoLikeNum = mVideoData?.videoLikeNum ?: 0
        var zanCount = "点赞"
        if (videoLikeNum > 0) {
            zanCount = "$videoLikeNum"
        }
        mViewBinding?.tvZan?.text = zanCount
        setGreet()
    }

    override fun onResume() {
        super.onResume()
        val userId = mVideoData?.userId
        val coverId = mVideoData?.videoCoverId
        LogUtils.debug(TAG, "onResume: userId: $userId，videoId: $coverId")
        // Resumes the progress widget with this item's cover id, or 0 when it is absent.
        mViewBinding?.videoProgress?.resume(mVideoData?.videoCoverId ?: 0L)
        // Refreshes the owner's info on every resume, so the button text, price and follow state
        // stay current.
        getOtherInfo()
        val videoDialogShowing = mRechargeVipDialog?.isShowing ?: false
        // While the VIP dialog is showing, only the animation restarts; the player stays paused
        // until the dialog's dismiss listener restarts it.
        if (videoDialogShowing) {
            startSvga()
            return
        }
        mViewBinding?.videoPlayer?.visibility = View.VISIBLE
        mViewBinding?.videoPlayer?.play()
        startSvga()
    }

    override fun onPause() {
        super.onPause()
        val userId = mVideoData?.userId
        val coverId = mVideoData?.videoCoverId
        LogUtils.debug(TAG, "onPause: userId: $userId，videoId: $coverId")
        mViewBinding?.videoProgress?.pause()
        // Mirrors onResume: with the dialog open, only the animation stops and the player is left
        // paused.
        val videoDialogShowing = mRechargeVipDialog?.isShowing ?: false
        if (videoDialogShowing) {
            stopSvga(false)
            return
        }
        // Stops playback and hides the player so the cover image shows through.
        mViewBinding?.videoPlayer?.stop()
        mViewBinding?.videoPlayer?.visibility = View.INVISIBLE
        stopSvga(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val userId = mVideoData?.userId
        val coverId = mVideoData?.videoCoverId
        LogUtils.debug(TAG, "onDestroyView: userId: $userId，videoId: $coverId")
        EventBus.getDefault().unregister(this)
        mVideoData = null
        mUserInfoBean = null
        // Dismisses the dialog if it is showing; the field ends up null either way.
        mRechargeVipDialog = if (java.lang.Boolean.TRUE == mRechargeVipDialog?.isShowing) {
            mRechargeVipDialog?.dismiss()
            null
        } else null
        mUserIds.clear()
        mViewBinding?.videoProgress?.destroy(true)
        // Reset comes before release, and stopSvga(true) drops the cached animation, so a
        // recreated view parses it again.
        mViewBinding?.videoPlayer?.reset()
        mViewBinding?.videoPlayer?.release()
        stopSvga(true)
    }

    override fun onClick(v: View) {
        // A true result from AntiShake.check for this view id drops the click as a repeat.
        if (AntiShake.check(v.id)) {
            return
        }
        when (v.id) {
            R.id.llGreet -> {//打招呼
                greet()
            }

            R.id.btnCall -> {//视频双呼
                requestPermission()
            }

            R.id.ivHead -> {//用户头像
                // Without video data there is no user id to open.
                if (null == mVideoData) return
                UserInfoActivity.openActivity(mActivity, mVideoData?.userId ?: 0L)
            }

            R.id.ivAuth -> {//认证
                ToastUtils.show("对方已通过真人认证，可放心交友~")
            }

            R.id.ivAttention -> {//添加关注
                addLike()
            }

            R.id.llZan -> {//点赞
                addVideoLike()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveChatMessage(event: UpdateUIEvent) {
        if (mDestroyView) return
        // Event code 6 is ignored entirely.
        if (6 != event.eventCode) {
            when {
                // CODE_25 must carry exactly two objects: an Int flag (any other type counts as 0)
                // and a Long user id. Only the fragment whose owner matches reacts. For example,
                // [0, 42L] on user 42's item opens the VIP dialog, while [1, 42L] asks for
                // permissions and then starts the call.
                UpdateUIEvent.CODE_25 == event.eventCode -> {
                    val objects = event.objects
                    if (objects.size == 2) {
                        val flagArg = objects[0]
                        val userIdArg = objects[1]
                        val userId = mVideoData?.userId
                        LogUtils.debug("EVENT_CODE_25", "CODE_25：$flagArg $userIdArg $userId")
                        var flag = 0
                        if (flagArg is Int) {
                            flag = flagArg
                        }
                        if (userIdArg is Long) {
                            if (userIdArg == mVideoData?.userId) {
                                if (flag == 0) {
                                    showRechargeVipDialog()
                                } else requestPermission()
                            }
                        }
                    }
                }

                // -1L marks the progress as failed on every item; any other Long marks success
                // only on the item with that cover id.
                event.eventCode == UpdateUIEvent.VIDEO_TASK_SUCCESS -> {
                    val objectData = event.data
                    if (objectData is Long) {
                        if (objectData == -1L) {
                            mViewBinding?.videoProgress?.failed()
                        } else {
                            if (objectData == mVideoData?.videoCoverId) {
                                mViewBinding?.videoProgress?.success()
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveChatMessage(event: ChatMessageEvent<*>) {
        if (mDestroyView) return
        // After a VIP recharge, the own profile is fetched again so the stored VIP flag, which
        // greet reads, is current.
        if (ChatMessageEvent.EVENT_TYPE_RECHARGE_VIP_SUCCESS == event.type) {
            ToastUtils.debugShow("充值成功，刷新VIP信息")
            getSelfUserInfo()
        }
    }

    /**
     * Skips the request when the owner id is missing or not positive. On success the profile is
     * saved globally and locally. With otherData present it fills the button text, price and tips,
     * and hides the follow button when already followed; without otherData, or on failure, the
     * default title is shown.
     */
    private fun getOtherInfo() {
        val userId = mVideoData?.userId ?: 0L
        if (userId <= 0) {
            return
        }
        mUserViewModel.getOtherInfo(
            viewLifecycleOwner, userId, "VIDEO_LIST",
            object : ResultCallBack() {
                override fun <T, K> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String,
                    message: String,
                    data: T?,
                    errData: K?
                ) {
                    super.onSuccess(
                        requestCode,
                        requestType,
                        position,
                        code,
                        message,
                        data,
                        errData
                    )
                    // The reply can arrive after the view is gone, so views are only touched while
                    // it exists.
                    if (mDestroyView) return
                    if (data is SimpleUserInfoBean) {
                        AppUserManager.getInstance().saveUserInfo(data)
                        mUserInfoBean = data
                        if (mUserInfoBean?.otherData != null) {
                            mViewBinding?.tvTitle?.text =
                                mUserInfoBean?.otherData?.videoBtn
                            mViewBinding?.tvPrice?.text =
                                mUserInfoBean?.otherData?.priceText
                            val videoTips = mUserInfoBean?.otherData?.videoTips
                            // Blank tips hide the tips view but keep its space.
                            if (StringUtils.isBlank(videoTips)) {
                                mViewBinding?.tvCallTips?.visibility = View.INVISIBLE
                            } else {
                                mViewBinding?.tvCallTips?.visibility = View.VISIBLE
                                mViewBinding?.tvCallTips?.text = videoTips
                            }
                            mViewBinding?.ivAttention?.visibility =
                                if (mUserInfoBean?.otherData?.isLike == true) View.INVISIBLE else View.VISIBLE
                        } else {
                            mViewBinding?.tvTitle?.text = "立即视频约会"
                            mViewBinding?.tvCallTips?.visibility = View.INVISIBLE
                        }
                    }
                }

                override fun <T, K> onFailed(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String,
                    message: String,
                    data: T?,
                    errData: K?
                ) {
                    super.onFailed(
                        requestCode,
                        requestType,
                        position,
                        code,
                        message,
                        data,
                        errData
                    )
                    if (mDestroyView) return
                    mViewBinding?.tvTitle?.text = "立即视频约会"
                }
            })
    }

    /**
     * Fetches the own profile and saves it through AppUserManager, where greet reads isVip.
     */
    private fun getSelfUserInfo() {
        mUserViewModel.getUserInfo(
            viewLifecycleOwner, AppUserManager.getInstance().myUid, false,
            object : ResultCallBack() {
                override fun <T, K> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String,
                    message: String,
                    data: T?,
                    errData: K?
                ) {
                    super.onSuccess(
                        requestCode,
                        requestType,
                        position,
                        code,
                        message,
                        data,
                        errData
                    )
                    if (mDestroyView) return
                    val userInfoBean = data as UserInfoBean
                    AppUserManager.getInstance().saveUserInfo(userInfoBean)
                }
            })
    }

    /**
     * repeatOnLifecycle(RESUMED) cancels the loop on pause and restarts it on resume, and the view
     * lifecycle scope ends it with the view. Every 100 ms it copies currentPosition to the
     * progress bar, but only while the player is playing.
     */
    private fun updateProgress(mp: MediaPlayer?) {
        if (mp == null) return
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Keep the progress bar in step with playback while the view is resumed
                while (isActive) {
                    if (mp.isPlaying) {
                        mViewBinding?.videoProgress?.setProgress(mp.currentPosition)
                    }
                    delay(100)
                }
            }
        }
    }

    /**
     * Asks for camera and audio together; the call starts only from onAgree, so a refusal does
     * nothing further here.
     */
    private fun requestPermission() {
        PermissionAnyUtils.requestPermissions(this, PERMISSION_CAMERA_AUDIO,
            "你还没有开启相机和麦克风权限，开启后即可视频通话",
            object : OnPermissionListener() {
                override fun onAgree(
                    action: Int, result: Map<String, Boolean>,
                    allPermission: List<String>, permissions: List<String>
                ) {
                    super.onAgree(action, result, allPermission, permissions)
                    startCall()
                }
            })
    }

    /**
     * Stores a copy of the owner's basic info in the application as otherUserBean before dialing;
     * call=false selects video according to the KDoc.
     */
    private fun startCall() {
        mVideoData?.let {
            val info = UserInfoBean.UserBean()
            info.userId = it.userId
            info.head = it.head
            info.name = it.name
            info.age = it.age
            LoveApplication.getInstance().otherUserBean = info
            callBoyDial(it.userId, call = false, isChat = 0)
        }
    }

    /**
     * @param userId 主播uid
     * @param call   语音呼叫 true voice, false video
     */
    private fun callBoyDial(userId: Long, call: Boolean, isChat: Int) {
        // Rejects ids that are not positive with a toast; otherwise it sets the call type to
        // VIDEO_NORMAL before sending the request.
        if (userId <= 0) {
            ToastUtils.show("用户不存在")
            return
        }
        LoveApplication.getInstance().callType = CallType.VIDEO_NORMAL
        mCallViewModel.callBoyDial(
            viewLifecycleOwner, userId, call, "", "",
            object : ResultCallBack() {
                override fun onStart() {
                    super.onStart()
                    // The loading dialog spans the request and is hidden in onComplete whether the
                    // request succeeded or failed.
                    showLoadingDialog()
                }

                override fun onComplete(isSuccess: Boolean) {
                    super.onComplete(isSuccess)
                    hideLoadingDialog()
                }

                override fun <T, K> onSuccess(
                    type: Int,
                    code: String?,
                    message: String?,
                    data: T?,
                    errData: K?,
                    vararg objects: Any?
                ) {
                    super.onSuccess(
                        type, code, message, data, errData,
                        *objects
                    )
                    // Only a CallDialBean reply opens the call screen, built from the video data's
                    // user fields and the call info converted from the reply.
                    if (data is CallDialBean) {
                        mVideoData?.let {
                            val user = UserInfoBean.UserBean()
                            user.userId = it.userId
                            user.head = it.head
                            user.name = it.name
                            user.age = it.age
                            CallEnterTool.openActivity(
                                mActivity,
                                2,
                                data.channelToken?.platform,
                                9,
                                2,
                                1,
                                CallInfoConverter.getCallUser(user),
                                CallInfoConverter.getCallInfo(data)
                            )
                        }
                    }
                }

                override fun <T, K> onFailed(
                    type: Int, code: String?,
                    message: String?, data: T?, errData: K?, vararg objects: Any?
                ) {
                    super.onFailed(
                        type, code, message, data, errData,
                        *objects
                    )
                    // For the video dial code, the call type and source are set in the application
                    // before the failed-call analytics event is logged with the server message.
                    if (type == RequestCode.CODE_CALL_VIDEO_DIAL_BOY) {
                        LoveApplication.getInstance().callType = CallType.VIDEO_NORMAL
                        LoveApplication.getInstance().callSource = CallSourceType.TYPE_VIDEO_DATA_WATCH
                        AnalysisHelper.callStartEvent(
                            AnalysisEvent.M_NO,
                            message,
                            AnalysisValue.callTypeText,
                            AnalysisValue.callSourceTypeText
                        )
                    }
                    // F_BALANCE picks a voice or video recharge source from the request code and
                    // then shows the recharge dialog. F_CALL_BEAN_LIMIT sets a source only for the
                    // video codes. F_CALL_LIVING shows an invite only when errData is an EmptyBean
                    // carrying livingId. Any other code gets no handling beyond super.
                    if ("F_BALANCE" == code) {
                        if (type == RequestCode.CODE_CALL_DIAL_BOY || type == RequestCode.CODE_CALL_DIAL_GIRL) {
                            LoveApplication.getInstance().rechargeSource = RechargeSourceType.TYPE_CALL_VOICE
                        } else if (type == RequestCode.CODE_CALL_VIDEO_DIAL_BOY || type == RequestCode.CODE_CALL_VIDEO_DIAL_GIRL) {
                            LoveApplication.getInstance().rechargeSource = RechargeSourceType.TYPE_CALL_VIDEO
                        }
                        LoveApplication.getInstance().showRechargeDialog(true)
                    } else if ("F_CALL_BEAN_LIMIT" == code) {
                        if (type == RequestCode.CODE_CALL_VIDEO_DIAL_BOY || type == RequestCode.CODE_CALL_VIDEO_DIAL_GIRL) {
                            LoveApplication.getInstance().rechargeSource = RechargeSourceType.TYPE_CALL_VIDEO_RECHARGE
                        }
                        LoveApplication.getInstance().showRechargeDialog(true)
                    } else if ("F_CALL_LIVING" == code) {
                        if (errData is EmptyBean) {
                            CommTool.showInvite(userId, call, message, errData.livingId)
                        }
                    }
                }
            })
    }

    /**
     * isHeartbeat selects the icon and switches the label between the message and greet texts.
     */
    private fun setGreet() {
        mVideoData?.let {
            mViewBinding?.ivGreet?.isSelected = it.isHeartbeat
            mViewBinding?.tvGreet?.text = if (it.isHeartbeat) "私信" else "打招呼"
        }
    }

    /**
     * Needs the video, the user info and its otherData, and sends the opposite of the current like
     * state. On success, requestType 1 means followed, which hides the follow button; any other
     * value shows it. The stored flag follows requestType, not the value that was sent.
     */
    private fun addLike() {
        mVideoData?.let { video ->
            mUserInfoBean?.let { userInfo ->
                userInfo.otherData?.let { otherData ->
                    LogUtils.debug("==addLike==", "uid：${video.userId} like：${otherData.isLike}")
                    mUserViewModel.addLike(
                        viewLifecycleOwner, !otherData.isLike, video.userId, "OTHER",
                        object : ResultCallBack() {
                            override fun onStart() {
                                super.onStart()
                                showLoadingDialog()
                            }

                            override fun onComplete(isSuccess: Boolean) {
                                super.onComplete(isSuccess)
                                hideLoadingDialog()
                            }

                            override fun <T, K> onSuccess(
                                requestCode: Int,
                                requestType: Int,
                                position: Int,
                                code: String?,
                                message: String?,
                                data: T?,
                                errData: K?
                            ) {
                                super.onSuccess(
                                    requestCode,
                                    requestType,
                                    position,
                                    code,
                                    message,
                                    data,
                                    errData
                                )
                                ToastUtils.show(message)
                                otherData.isLike = requestType == 1
                                mViewBinding?.ivAttention?.visibility =
                                    if (requestType == 1) View.INVISIBLE else View.VISIBLE
                            }
                        })
                }
            }
        }
    }

    /**
     * Sends the opposite of the current like state and then adjusts the local count from
     * requestType: 3 liked becomes "4", and 1 unliked becomes 0, which shows the label. It posts
     * CODE_26 with the changed bean so other views can sync.
     */
    private fun addVideoLike() {
        mVideoData?.let { video ->
            mUserViewModel.addVideoLike(
                viewLifecycleOwner, video.userId, !video.isVideoLike,
                object : ResultCallBack() {
                    override fun onStart() {
                        super.onStart()
                        showLoadingDialog()
                    }

                    override fun onComplete(isSuccess: Boolean) {
                        super.onComplete(isSuccess)
                        hideLoadingDialog()
                    }

                    override fun <T, K> onSuccess(
                        requestCode: Int,
                        requestType: Int,
                        position: Int,
                        code: String?,
                        message: String?,
                        data: T?,
                        errData: K?
                    ) {
                        super.onSuccess(
                            requestCode,
                            requestType,
                            position,
                            code,
                            message,
                            data,
                            errData
                        )
                        video.isVideoLike = requestType == 1
                        var num = video.videoLikeNum
                        if (requestType == 1) {
                            num += 1
                        } else {
                            num -= 1
                        }
                        video.videoLikeNum = num
                        mViewBinding?.ivZan?.isSelected = requestType == 1
                        mViewBinding?.tvZan?.text = if (num > 0) "$num" else "点赞"
                        EventBus.getDefault().post(
                            UpdateUIEvent(
                                UpdateUIEvent.CODE_26, video
                            )
                        )
                    }
                })
        }
    }

    private fun greet() {
        mActivity ?: return
        mVideoData?.let { video ->
            if (video.isHeartbeat) {
                if (video.userId == AppUserManager.getInstance().myUid) {
                    ToastUtils.show("不能给自己发消息")
                    return
                }
                val user = UserInfoBean.UserBean()
                user.userId = video.userId
                user.head = video.head
                user.name = video.name
                MsgChatActivity.openActivity(mActivity, 6, user)
            } else {
                if (video.userId == AppUserManager.getInstance().myUid) {
                    ToastUtils.show("不能和自己打招呼")
                    return
                }
                // Reads a per-user MMKV counter keyed by "code_send_greet" plus the target id.
                // When it is at least 1 and the user is VIP, a confirm dialog asks whether to
                // spend one coin; in every other case the greet is sent at once.
                val sendGreet =
                    MMKVUtils.decodeIntToUid(
                        AppUserManager.getInstance().myUid,
                        "code_send_greet" + video.userId
                    )
                if (sendGreet >= 1 && AppUserManager.getInstance().isVip) {
                    val dialog = CommDialog(mActivity!!)
                    dialog.show()
                    dialog.setDialogContent("今天已经向她免费打过招呼了，是否消耗1金币再次向她打招呼？")
                    dialog.setDialogCancel("否")
                    dialog.setDialogConfirm("是")
                    dialog.setOnDialogListener(object : OnDialogListener() {
                        // Sends the greet and then returns super's result, which decides whether
                        // the dialog closes.
                        override fun onConfirm(dialog: AppCompatDialog?, vararg contents: String?): Boolean {
                            sendGreet()
                            return super.onConfirm(dialog, *contents)
                        }
                    })
                } else {
                    sendGreet()
                }
            }
        }
    }

    /**
     * Observes the LiveData for the ids in mUserIds. S_OK saves the gift message and opens the
     * chat carrying the gift with source 0. The four account-state codes show the message and go
     * to the login flow. Any other code only shows the message.
     */
    private fun getIntimacy(giftBean: GreetGiftBean) {
        val liveData = mUserViewModel.getIntimacyList(mUserIds)
        liveData?.observe(viewLifecycleOwner, Observer { response ->
            if (mDestroyView) return@Observer
            val code = response.code
            val message = response.message
            if ("S_OK" == code) {
                val userBeanList = response.data!!
                saveRoom(giftBean, userBeanList)
                val user = UserInfoBean.UserBean()
                user.userId = mVideoData?.userId ?: 0L
                user.head = mVideoData?.head
                user.name = mVideoData?.name
                MsgChatActivity.openActivity(mActivity, 0, user, giftBean)
            } else if ("F_AUTH" == code
                || "F_BAN" == code
                || "F_BAN_DEVICE" == code
                || "F_LOGOUT" == code
            ) {
                ToastUtils.show(message)
                LoveApplication.getInstance().enterLoginActivity(code, message, response.errdata)
            } else {
                ToastUtils.show(message)
            }
        })
    }

    /**
     * Uses the first user in the list, or a UserBean built once from the video data. It copies the
     * gift fields and builds a gift message stamped with the current time and the user's intimacy
     * score (0.0 when missing). It then stores the message with replyState 1 locally (type 5) and
     * remotely.
     */
    private fun saveRoom(giftBean: GreetGiftBean, userBeanList: List<UserInfoBean.UserBean>) {
        if (null == mVideoData) return
        if (userBeanList.isEmpty()) {
            if (null == userBean) {
                userBean = UserInfoBean.UserBean()
                userBean?.userId = mVideoData?.userId ?: 0L
                userBean?.head = mVideoData?.head
                userBean?.name = mVideoData?.name
            }
        } else userBean = userBeanList[0]

        val giftsBean = GiftBean.GiftsBean()
        giftsBean.gid = giftBean.getGiftMsg().gid
        giftsBean.name = giftBean.getGiftMsg().giftName
        giftsBean.icon = giftBean.getGiftMsg().giftIcon
        giftsBean.count = giftBean.getGiftMsg().count
        giftsBean.intimacyScore = giftBean.getGiftMsg().intimacyScore

        val tTime = System.currentTimeMillis()
        val userInfo = AppUserManager.getInstance().userInfo
        val msgGiftBean =
            MsgChatTool.buildMsgGift(
                tTime, giftsBean,
                userInfo, userBean, userBean?.intimacyScore ?: 0.0
            )
        msgGiftBean.replyState = 1
        RoomTool2.instance().insertChat(5, msgGiftBean)
        RoomTool2.instance().insertRemoteChat(msgGiftBean, userBean)
    }

    /**
     * Skips ids that are not positive; the request is tagged "VIDEO_DATA".
     */
    private fun sendGreet() {
        val userId = mVideoData?.userId ?: 0L
        if (userId <= 0) {
            return
        }
        mUserViewModel.sendGreet(
            viewLifecycleOwner, userId, "VIDEO_DATA",
            object : ResultCallBack() {
                override fun onStart() {
                    super.onStart()
                    showLoadingDialog()
                }

                override fun onComplete(isSuccess: Boolean) {
                    super.onComplete(isSuccess)
                    hideLoadingDialog()
                }

                override fun <T, K> onSuccess(
                    requestCode: Int, requestType: Int,
                    position: Int, code: String, message: String, bean: T?, errData: K?
                ) {
                    super.onSuccess(
                        requestCode, requestType, position, code, message,
                        bean, errData
                    )
                    // Only the greet request code counts. It marks the item as greeted, fetches
                    // intimacy (which saves the message and opens the chat), refreshes the button
                    // and posts VIDEO_DATA_GREET with the owner id.
                    if (requestCode == RequestCode.CODE_SEND_GREET) {
                        val giftBean = bean as GreetGiftBean
                        mVideoData?.isHeartbeat = true
                        getIntimacy(giftBean)
                        // post defers the button refresh to the view's message queue.
                        mViewBinding?.ivGreet?.post {
                            setGreet()
                        }
                        EventBus.getDefault()
                            .post(
                                UpdateUIEvent(
                                    UpdateUIEvent.VIDEO_DATA_GREET,
                                    mVideoData?.userId
                                )
                            )
                    }
                }

                override fun <T, K> onFailed(
                    requestCode: Int, requestType: Int,
                    position: Int, code: String, message: String, data: T?,
                    errData: K?
                ) {
                    super.onFailed(
                        requestCode, requestType, position, code, message,
                        data, errData
                    )
                    // Only a balance failure gets handling here: the recharge dialog.
                    if ("F_BALANCE" == code) {
                        showRechargeDialog()
                    }
                }
            })
    }

    private fun showRechargeDialog() {
        // Does nothing once the activity is destroyed.
        if (AppUtils.isDestroy(mActivity)) return
        val dialog = RechargeDialog(mActivity!!)
        dialog.show()
        dialog.setData(true)
    }

    private fun showRechargeVipDialog() {
        mActivity ?: return
        // Pauses the player before the dialog opens. On dismiss the listener restarts playback and
        // clears the field, so onResume and onPause go back to their normal path.
        mViewBinding?.videoPlayer?.pause()
        mRechargeVipDialog = RechargeVipDialog(mActivity!!, true, "视频约会")
        mRechargeVipDialog?.show()
        mRechargeVipDialog?.setOnDismissListener { d ->
            mViewBinding?.videoPlayer?.reStart()
            mRechargeVipDialog = null
        }
    }

    /**
     * Read-only access to the current video data for code outside the fragment.
     */
    fun getVideoData(): VideoDataListBean.VideoDataBean? {
        return mVideoData
    }

    fun getUserInfoBean(): SimpleUserInfoBean? {
        return mUserInfoBean
    }

    fun setProgressData() {
        // Passes true to the progress widget's setData.
        mViewBinding?.videoProgress?.setData(true)
    }

    private fun initSvga() {
        // Parses the asset asynchronously. On completion it caches the result and starts it unless
        // the view is gone. A parse error leaves the cache null, so the next startSvga tries
        // again.
        SVGAParser.shareParser().decodeFromAssets(
            "svga/yl_video_cover_guide_btn.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    LogUtils.debug("==SVGAParser==", "onComplete")
                    if (mDestroyView) return
                    mSVGAVideoEntity = videoItem
                    mViewBinding?.svgaGuide?.setVideoItem(videoItem)
                    mViewBinding?.svgaGuide?.startAnimation()
                }

                override fun onError() {

                }
            }, null
        )
    }

    private fun startSvga() {
        LogUtils.debug(
            "==SVGAParser==", "startSvga：SVGAVideoEntity is " +
                    if (mSVGAVideoEntity == null) "null" else "not null"
        )
        // Reuses the cached animation; otherwise it parses, and the parse callback starts the
        // animation.
        if (mSVGAVideoEntity != null) {
            mViewBinding?.svgaGuide?.startAnimation()
        } else {
            initSvga()
        }
    }

    private fun stopSvga(destroy: Boolean) {
        LogUtils.debug("==SVGAParser==", "stopSvga：destroy：$destroy")
        // The destroy flag goes on to stopAnimation. When true, the cache is dropped and the view
        // cleared, so the next start parses again.
        mViewBinding?.svgaGuide?.stopAnimation(destroy)
        if (destroy) {
            mSVGAVideoEntity = null
            mViewBinding?.svgaGuide?.clear()
        }
    }
}

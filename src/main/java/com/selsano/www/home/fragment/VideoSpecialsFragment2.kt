/*
 * Runs the video specials opt-in screen. It fetches the user's join state through
 * VideoSpecialsViewModel, switches the layout between a joined look and an exited look, and lets
 * the user join, leave through a confirm dialog, or go back. Callback results land in
 * mVideoSpecialsInfoBean, and its join flag decides the layout, the animation playback and what
 * the confirm button does. A join animation is cached once on first load, and its local path is
 * played only while the state is joined. A per-user MMKV flag and an UpdateUIEvent carry the
 * joined state out to the rest of the home screen.
 */
package com.selsano.www.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.VideoSpecialsViewModel
import com.selsano.www.databinding.FragmentVideoSpecials2Binding
import com.selsano.www.dialog.AuthVideoSpecialsDialog
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.home.bean.VideoSpecialsInfoBean
import com.selsano.www.listener.OnSimpleVapAnimListener
import com.selsano.www.manager.AppManager
import com.selsano.www.manager.AppUserManager
import com.selsano.www.utils.CacheUtils
import com.fenlenia.comm.dialog.CommVerticalDialog
import com.fenlenia.comm.fragment.BaseTabViewBindingFragment
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.gone
import com.fenlenia.comm.utils.invisible
import com.fenlenia.comm.utils.visible
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

/**
 * 视频特惠
 */
class VideoSpecialsFragment2 : BaseTabViewBindingFragment<FragmentVideoSpecials2Binding>(),
    View.OnClickListener {

    companion object {

        private const val TAG = "VideoSpecialsFragment2"

        /**
         * TYPE_EXIT and TYPE_JOIN are the only values changeUI acts on; any other value leaves the
         * views as they are.
         */
        private const val TYPE_EXIT = 1

        private const val TYPE_JOIN = 2

        fun newInstance(): VideoSpecialsFragment2 {
            return VideoSpecialsFragment2()
        }

    }

    /**
     * Scoped to this fragment by viewModels(), so it lasts as long as the fragment instance, not
     * just its view.
     */
    private val mVideoSpecialsViewModel: VideoSpecialsViewModel by viewModels()

    private var mExitDialog: CommVerticalDialog? = null

    private var mAuthDialog: AuthVideoSpecialsDialog? = null

    /**
     * Null until getVideoSpecialsInfo succeeds. After a join or exit succeeds, updateData flips
     * join here, so the screen does not need to fetch again.
     */
    internal var mVideoSpecialsInfoBean: VideoSpecialsInfoBean? = null

    /**
     * Absolute path of the cached join animation. It stays null until the download callback in
     * downloadVap runs, and while it is blank the joined layout shows the static ivCenter image
     * instead.
     */
    internal var mVapPath: String? = null

    /**
     * Invoked when a user who has already joined taps confirm.
     */
    private var mOnBackListener: OnBackListener? = null

    fun setOnBackListener(onBackListener: OnBackListener?) {
        mOnBackListener = onBackListener
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVideoSpecials2Binding {
        return FragmentVideoSpecials2Binding.inflate(inflater, container, false)
    }

    /**
     * Only the confirm and cancel views get click handling; with no binding, the base class list
     * is used.
     */
    override fun initClickViews(): Array<View?> {
        return mViewBinding?.run {
            arrayOf(llConfirm, tvCancel)
        } ?: super.initClickViews()
    }

    /**
     * Runs each time the tab is shown. The firstLoad block wires listeners, the player, the avatar
     * and the download just once.
     */
    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        if (firstLoad) {
            addOnClickListener(this)
            mViewBinding?.run {
                // When an animation finishes, the static centre image is shown again.
                vapVideoPlayer?.init(viewLifecycleOwner.lifecycleScope, listener = object :OnSimpleVapAnimListener(){
                    override fun onVideoComplete() {
                        super.onVideoComplete()
                        mViewBinding?.run {
                            ivCenter?.visible()
                        }
                    }
                })
            }
            mViewBinding?.run {
                vapVideoPlayer?.setDefaultView(ivCenter)
            }
            GlideUtils2.loadImage(
                this@VideoSpecialsFragment2,
                mViewBinding?.ivVideoSpecialsHead,
                AppUserManager.getInstance().head
            )
            // Started once per fragment; the result arrives asynchronously through mVapPath.
            downloadVap()
        }
        // Fetches again on every show while nothing has loaded, so a failed first request is
        // retried on the next visit.
        if (mVideoSpecialsInfoBean == null) {
            getVideoSpecialsInfo()
        }
        // Resumes playback that onStopLoad stopped when the tab was hidden.
        if (mVideoSpecialsInfoBean?.join == true) {
            mViewBinding?.vapVideoPlayer?.startPlay(mVapPath)
        }
    }

    override fun onStopLoad() {
        super.onStopLoad()
        // Hiding the tab passes false here, while onDestroyView passes true.
        mViewBinding?.vapVideoPlayer?.stopPlay(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llConfirm -> {
                join()
            }
            R.id.tvCancel -> {
                exit()
            }
        }
    }

    override fun onDestroyView() {
        // Dialogs are dismissed and cleared before the view goes, so none stays on screen after
        // teardown.
        hideExitDialog()
        hideAuthDialog()
        mViewBinding?.vapVideoPlayer?.stopPlay(true)
        super.onDestroyView()
    }

    /**
     * Shows the loading dialog for the length of the request, then picks the layout from the join
     * flag. A result that is not a VideoSpecialsInfoBean is ignored, which leaves the bean null
     * and triggers a refetch on the next show.
     */
    private fun getVideoSpecialsInfo() {
        mVideoSpecialsViewModel.getVideoSpecialsInfo(viewLifecycleOwner, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onComplete(isSuccessful: Boolean) {
                super.onComplete(isSuccessful)
                hideLoadingDialog()
            }

            override fun <T : Any?, K : Any?> onSuccess(resultType: Int, resultCode: String?, resultMsg: String?, result: T?, total: K?, vararg otherArgs: Any?) {
                super.onSuccess(resultType, resultCode, resultMsg, result, total, *otherArgs)
                if (result is VideoSpecialsInfoBean) {
                    mVideoSpecialsInfoBean = result
                    if (mVideoSpecialsInfoBean?.join == true) {
                        changeUI(TYPE_JOIN)
                    } else {
                        changeUI(TYPE_EXIT)
                    }
                }
            }
        })
    }

    /**
     * On success, both the layout and the local join flag switch to joined. On failure, only
     * result code F_TO_AUTH gets handling here, by opening the auth dialog.
     */
    private fun joinVideoSpecials() {
        mVideoSpecialsViewModel.joinVideoSpecials(viewLifecycleOwner, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onComplete(isSuccessful: Boolean) {
                super.onComplete(isSuccessful)
                hideLoadingDialog()
            }

            override fun <T : Any?, K : Any?> onSuccess(resultType: Int, resultCode: String?, resultMsg: String?, result: T?, total: K?, vararg otherArgs: Any?) {
                super.onSuccess(resultType, resultCode, resultMsg, result, total, *otherArgs)
                ToastUtils.show(resultMsg)
                changeUI(TYPE_JOIN)
                updateData(TYPE_JOIN)
            }

            override fun <T : Any?, K : Any?> onFailed(resultType: Int, resultCode: String?, resultMsg: String?, result: T?, total: K?, vararg otherArgs: Any?) {
                super.onFailed(resultType, resultCode, resultMsg, result, total, *otherArgs)
                when (resultCode) {
                    "F_TO_AUTH" -> {
                        showAuthDialog()
                    }
                }
            }
        })
    }

    /**
     * On success it closes the confirm dialog, switches to the exited layout and clears the local
     * flag. It then writes false to the per-user key and posts the event with false, so listeners
     * learn the user has left.
     */
    private fun exitVideoSpecials() {
        mVideoSpecialsViewModel.exitVideoSpecials(viewLifecycleOwner, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onComplete(isSuccessful: Boolean) {
                super.onComplete(isSuccessful)
                hideLoadingDialog()
            }

            override fun <T : Any?, K : Any?> onSuccess(resultType: Int, resultCode: String?, resultMsg: String?, result: T?, total: K?, vararg otherArgs: Any?) {
                super.onSuccess(resultType, resultCode, resultMsg, result, total, *otherArgs)
                ToastUtils.show(resultMsg)
                hideExitDialog()
                changeUI(TYPE_EXIT)
                updateData(TYPE_EXIT)
                MMKVUtils.encodeToUid(
                    AppUserManager.getInstance().myUid,
                    "mmkv_home_video_specials_small",
                    false
                )
                EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.HOME_VIDEO_SPECIALS_SMALL, false))
            }
        })
    }

    /**
     * The joined branch shows the avatar and the wait-in-background button with no icon. The
     * exited branch hides the avatar, player, tips and cancel, and restores the button icon and
     * the start-matching label.
     */
    private fun changeUI(type: Int) {
        when (type) {
            TYPE_JOIN -> {
                LogUtils.debug(TAG, "changeUI：TYPE_JOIN")
                mViewBinding?.ivTitle?.visible()
                mViewBinding?.ivTitle?.setImageResource(R.mipmap.ic_video_specials_tips_3)
                mViewBinding?.ivCenter?.setImageResource(R.mipmap.ic_video_specials_tips_5)
                mViewBinding?.ivVideoSpecialsHead?.visible()
                // For example, with mVapPath null, ivCenter stays visible. With a cached path,
                // ivCenter becomes invisible and the player appears and plays.
                if (mVapPath.isNullOrBlank()) {
                    mViewBinding?.ivCenter?.visible()
                } else {
                    mViewBinding?.ivCenter?.invisible()
                    mViewBinding?.vapVideoPlayer?.visible()
                    mViewBinding?.vapVideoPlayer?.startPlay(mVapPath)
                }
                mViewBinding?.tvTips?.visible()
                mViewBinding?.llConfirm?.visible()
                mViewBinding?.llConfirm?.setBackgroundResource(R.drawable.bg_video_specials_btn2)
                mViewBinding?.ivBtnIcon?.gone()
                mViewBinding?.tvBtnText?.text ="后台等待"
                mViewBinding?.tvCancel?.visible()
            }
            TYPE_EXIT -> {
                LogUtils.debug(TAG, "changeUI：TYPE_EXIT")
                mViewBinding?.ivTitle?.visible()
                mViewBinding?.ivTitle?.setImageResource(R.mipmap.ic_video_specials_tips_2)
                mViewBinding?.ivCenter?.visible()
                mViewBinding?.ivCenter?.setImageResource(R.mipmap.ic_video_specials_tips_4)
                mViewBinding?.ivVideoSpecialsHead?.invisible()
                mViewBinding?.vapVideoPlayer?.invisible()
                mViewBinding?.tvTips?.invisible()
                mViewBinding?.llConfirm?.visible()
                mViewBinding?.llConfirm?.setBackgroundResource(R.mipmap.bg_video_specials_btn)
                mViewBinding?.ivBtnIcon?.visible()
                mViewBinding?.tvBtnText?.text = "开启匹配"
                mViewBinding?.tvCancel?.invisible()
            }
            else -> {}
        }
    }

    /**
     * Any type other than TYPE_JOIN stores false; nothing happens while the bean is null.
     */
    private fun updateData(type: Int) {
        mVideoSpecialsInfoBean?.join = type == TYPE_JOIN
    }

    /**
     * If the user has already joined, confirm acts as going back. If not, it sends the join
     * request. With nothing loaded, it fetches the state instead.
     */
    private fun join() {
        mVideoSpecialsInfoBean?.run {
            if (join) {
                // The flag and the event are set only the first time per user, so repeated taps do
                // not post the event again.
                if (!MMKVUtils.decodeBooleanToUid(
                        AppUserManager.getInstance().myUid,
                        "mmkv_home_video_specials_small"
                    )
                ) {
                    MMKVUtils.encodeToUid(
                        AppUserManager.getInstance().myUid,
                        "mmkv_home_video_specials_small",
                        true
                    )
                    EventBus.getDefault()
                        .post(UpdateUIEvent(UpdateUIEvent.HOME_VIDEO_SPECIALS_SMALL, true))
                }
                mOnBackListener?.onBack()
            } else {
                joinVideoSpecials()
            }
        } ?: also {
            // This fallback runs whenever the run block yields null, for example when no bean has
            // been loaded yet.
            getVideoSpecialsInfo()
        }
    }

    /**
     * Leaving needs confirmation, so exit only opens the dialog.
     */
    private fun exit() {
        showExitDialog()
    }

    private fun showExitDialog() {
        // Clears any earlier dialog first, so only one exit dialog is held at a time.
        hideExitDialog()
        // Uses the server's exitTip when it is non-blank, otherwise the built-in default text.
        val content =
            if (mVideoSpecialsInfoBean?.exitTip.isNullOrBlank()) "退出【视频特惠】后将一段时间内不再推荐您，曝光机会及视频通话将可能减少，确定退出吗？" else mVideoSpecialsInfoBean?.exitTip
        mExitDialog = CommVerticalDialog(mContext).apply {
            show()
            this.setBackgroundResource(com.fenlenia.comm.R.drawable.bg_dialog_v1)
            this.setTitleImg(R.mipmap.ic_video_specials_exit_tips)
            this.setTitleText("温馨提示")
            this.setContentText(content)
            this.setConfirmText("退出特惠")
            this.setCancelText("取消")
            this.setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(dialog: AppCompatDialog?, vararg t: String?): Boolean {
                    // The dialog is not closed here; exitVideoSpecials closes it through
                    // hideExitDialog only on success.
                    exitVideoSpecials()
                    return false
                }
            })
        }
    }

    private fun hideExitDialog() {
        if (mExitDialog?.isShowing == true) {
            mExitDialog?.dismiss()
        }
        // The field is cleared even when the dialog was not showing, so each later show builds a
        // fresh dialog.
        mExitDialog = null
    }

    private fun showAuthDialog() {
        // Replaces any auth dialog still open before creating a new one.
        hideAuthDialog()
        mAuthDialog = AuthVideoSpecialsDialog(mContext)
        mAuthDialog?.show()
    }

    private fun hideAuthDialog() {
        if (mAuthDialog?.isShowing == true) {
            mAuthDialog?.dismiss()
        }
        mAuthDialog = null
    }

    /**
     * Takes the first aniInfos entry whose remark is video_specials_join and uses its icon only if
     * it is non-blank and ends with mp4. Otherwise aniUrl is empty and nothing is downloaded.
     */
    private fun downloadVap() {
        if (AppManager.getInstance().appConfigBean.aniInfos.isNotEmpty()) {
            val aniUrl: String =
                AppManager.getInstance().appConfigBean.aniInfos.firstOrNull { it.remark == "video_specials_join" }
                    ?.takeIf {
                        StringUtils.isNotBlank(it.icon) && it.icon.endsWith("mp4")
                    }?.icon ?: ""
            if (StringUtils.isNotBlank(aniUrl)) {
                CacheUtils.get(1,
                    aniUrl,
                    { },
                    { file: File ->
                        lifecycleScope.launch(Dispatchers.Main) {
                            // The callback hops to the main dispatcher before touching views. If
                            // the user has already joined, playback starts at once; otherwise a
                            // later changeUI(TYPE_JOIN) will play this path.
                            mVapPath = file.absolutePath
                            LogUtils.debug(TAG, "vap path：$mVapPath")
                            ToastUtils.debugShow("加入视频特惠动画已缓存")
                            if (mVideoSpecialsInfoBean?.join == true) {
                                LogUtils.debug(TAG, "已加入，开始播放动画")
                                mViewBinding?.vapVideoPlayer?.visible()
                                mViewBinding?.vapVideoPlayer?.startPlay(mVapPath)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Implemented by the host to handle the back action that join triggers for a user who has
     * already joined.
     */
    interface OnBackListener {

        fun onBack()

    }

}

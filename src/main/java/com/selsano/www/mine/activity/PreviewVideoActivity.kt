/*
 * Shows a full-screen preview of one video picked from a list of URLs passed as intent extras.
 * initView reads the extras, sets an "n/size" title, shows the video URL as a cover image and, for
 * some users, asks TaskViewModel for video task state. It then builds an AliPlayerHelper and
 * starts loading the URL. The player listeners hide the cover once playback is prepared and stop
 * it on completion or error, and the lifecycle callbacks pass pause, resume and destroy on to the
 * helper. The delete button posts an EventBus event and closes the screen.
 */
package com.selsano.www.mine.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.viewModels
import com.aliyun.player.IPlayer
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.TaskViewModel
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.VideoTaskBean
import com.selsano.www.databinding.ActivityPreviewVideoBinding
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.utils.AliPlayerHelper
import com.fenlenia.comm.dialog.CommVerticalDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils
import org.greenrobot.eventbus.EventBus

/**
 * 预览视频
 */
class PreviewVideoActivity : BaseAppCompatActivity<ActivityPreviewVideoBinding, IBaseView, UserPresenter>(), IBaseView, View.OnClickListener {

    /**
     * Created only in initView once a non-empty URL exists; otherwise it stays null and the
     * lifecycle calls below do nothing.
     */
    private var aliPlayerHelper: AliPlayerHelper? = null
    private var mQuitDialog: CommVerticalDialog? = null

    /**
     * Read from KEY_VIDEO_SOURCE, which gives 0 when absent; only SOURCE_USER_INFO (1) allows the
     * video task check.
     */
    private var mSource = 0
    private var mSelf = false
    /**
     * Set to true only when the server reports the task as open and not complete.
     */
    private var mVideoTaskOpen = false

    /**
     * Zero-based index into the URL list; the title shows it plus one.
     */
    private var position = 0
    private var mVideoUrl: String? = null

    private val mTaskViewModel: TaskViewModel by viewModels()

    override fun getViewBinding(): ActivityPreviewVideoBinding {
        // Inflates into the title layout's root and attaches to it, so mTitleBinding must already
        // be set when this runs.
        return ActivityPreviewVideoBinding.inflate(layoutInflater, mTitleBinding!!.root as ViewGroup, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    override fun initWindowInsets(insets: WindowInsets) {
        super.initWindowInsets(insets)
        // Uses the top system inset as the status bar height.
        setStatusBarHeight(insets.systemWindowInsetTop)
    }

    override fun initClickViews(): Array<View?> {
        // onClick tells these two views apart by their ids.
        return arrayOf(mViewBinding!!.titleBack, mViewBinding!!.titleRightText)
    }

    override fun initView() {
        super.initView()
        showTitle(false, false, false, true)
        addOnClickListener(this)

        // Without extras the method ends here, so no title count, cover or player is set up.
        val bundle = intent.extras ?: return
        position = bundle.getInt(KEY_VIDEO_POSITION)
        mSource = bundle.getInt(KEY_VIDEO_SOURCE)
        mSelf = bundle.getBoolean(KEY_VIDEO_SELF)
        val dataList = bundle.getStringArrayList(KEY_VIDEO_LIST)
        val isDelete = bundle.getBoolean(KEY_VIDEO_DELETE)

        // INVISIBLE rather than GONE keeps the button's space in the title bar when deleting is
        // off.
        if (isDelete) {
            mViewBinding?.titleRightText?.visibility = View.VISIBLE
            mViewBinding?.titleRightText?.text = "删除"
        } else {
            mViewBinding?.titleRightText?.visibility = View.INVISIBLE
        }

        // For example, position 2 with a five-item list gives "3/5".
        mViewBinding?.titleName?.text = String.format("%s/%s", (position + 1).toString(), dataList?.size)

        // The URL at the position extra is played, the one the "n/size" title names. If the list
        // extra is absent this throws, so callers must always pass a list, which both companion
        // helpers do.
        if (dataList!!.isNotEmpty()) {
            // The position must lie in 0 until size, or this lookup throws.
            mVideoUrl = dataList[position]
        }
        // A null or empty URL stops setup after the title, so neither the cover nor the player
        // appears.
        if (TextUtils.isEmpty(mVideoUrl)) {
            return
        }
        // The cover stays visible until the player reports it is prepared.
        GlideUtils.loadRoundImage(mViewBinding?.previewVideoCover, mVideoUrl, GlideUtils.optionNoPlaceholder)
        mViewBinding?.previewVideoCover?.visibility = View.VISIBLE

        // All three conditions must hold: the user is not viewing their own video, is a boy, and
        // came from the user info page.
        if (!mSelf && AppUserManager.getInstance().isBoy && mSource == SOURCE_USER_INFO) {
            // 视频任务检测
            getVideoTaskInfo()
        }

        // 播放
        showLoadingDialog()
        // The loading dialog shown just above is hidden only by the prepared or error listener.
        aliPlayerHelper = AliPlayerHelper()
        aliPlayerHelper?.initPlayer(
            this, true, mViewBinding?.previewSurfaceView,
            mOnPreparedListener, mOnCompletionListener,
            mOnErrorListener, mOnInfoListener, mOnLoadingStatusListener
        )
        // This only begins loading; playback starts in mOnPreparedListener.
        aliPlayerHelper?.play(mVideoUrl)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.titleBack -> {
                finish()
            }
            R.id.title_right_text -> {
                delete()
            }
            else -> {}
        }
    }

    private fun delete() {
        // The event carries only its code, with no URL or position, so the receiver must already
        // know which video is being previewed.
        val msg = MessageEvent()
        msg.eventCode = MessageEventCode.CODE_DELETE_VIDEO
        EventBus.getDefault().post(msg)
        finish()
    }

    override fun onResume() {
        super.onResume()
        aliPlayerHelper?.resume()
    }

    override fun onPause() {
        super.onPause()
        aliPlayerHelper?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideQuitDialog()
        // The dialog is dismissed before the player is released.
        aliPlayerHelper?.destroy()
    }

    /**
     * 获取视频任务信息
     */
    private fun getVideoTaskInfo() {
        // Repeats initView's guard, but it tests isGirl instead of isBoy. A user who is neither
        // passes this check and is stopped only by initView.
        if (mSelf || AppUserManager.getInstance().isGirl) {
            return
        }
        if (mSource != SOURCE_USER_INFO) {
            return
        }
        mTaskViewModel.getVideoTaskInfo(this, object : ResultCallBack() {
            override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {
                super.onSuccess(type, code, message, data, errData, *objects)
                var open = false
                if (data is VideoTaskBean) {
                    // A missing or differently typed payload leaves open false.
                    open = data.open && !data.complete
                }
                mVideoTaskOpen = open
            }
        })
    }

    // Video Begin
    private val mOnPreparedListener = IPlayer.OnPreparedListener {
        LogUtils.debug("==video==", "onPrepared：")
        // Swaps the cover image for the surface once the first frame can be shown.
        mViewBinding?.previewVideoCover?.visibility = View.INVISIBLE
        hideLoadingDialog()
        aliPlayerHelper?.start()
    }
    private val mOnCompletionListener = IPlayer.OnCompletionListener {
        LogUtils.debug("==video==", "onCompletion：")
        // Playback is stopped when the video ends.
        aliPlayerHelper?.stop()
    }
    private val mOnErrorListener = IPlayer.OnErrorListener { errorInfo ->
        LogUtils.debug("==video==", "onError：" + errorInfo.msg)
        hideLoadingDialog()
        // The cover stays visible after an error, because only the prepared listener hides it.
        aliPlayerHelper?.stop()
    }
    private val mOnInfoListener = IPlayer.OnInfoListener { t -> LogUtils.debug("==video==", "onInfo：" + t.extraMsg) }
    private val mOnLoadingStatusListener: IPlayer.OnLoadingStatusListener = object : IPlayer.OnLoadingStatusListener {
        override fun onLoadingBegin() {}
        override fun onLoadingProgress(percent: Int, netSpeed: Float) {}
        override fun onLoadingEnd() {}
    }
    // Video End

    private fun hideQuitDialog() {
        if (mQuitDialog?.isShowing == true) {
            mQuitDialog?.dismiss()
        }
        mQuitDialog = null
    }


    /**
     * The IBaseView callbacks are empty, so presenter results have no effect on this screen.
     */
    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {}

    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {}

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {}

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K) {}

    override fun showLoading(loading: Boolean) {}

    override fun hideLoading() {}

    companion object {
        const val KEY_VIDEO_POSITION = "key_video_position"
        const val KEY_VIDEO_LIST = "key_video_list"
        const val KEY_VIDEO_DELETE = "key_video_delete"
        const val KEY_VIDEO_SOURCE = "key_video_source"
        const val KEY_VIDEO_SELF = "key_video_self"

        /** 个人信息 */
        const val SOURCE_USER_INFO = 1

        /**
         * Puts neither the source nor the self flag in the bundle. A screen opened with it reads 0
         * and false, so the video task check never runs.
         */
        fun getBundle(position: Int, list: ArrayList<String>, isDelete: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putInt(KEY_VIDEO_POSITION, position)
            bundle.putStringArrayList(KEY_VIDEO_LIST, list)
            bundle.putBoolean(KEY_VIDEO_DELETE, isDelete)
            return bundle
        }

        /**
         * Returns silently for a null activity. The defaults of source 0 and self false also skip
         * the video task check.
         */
        fun openActivity(activity: Activity?, position: Int, list: ArrayList<String>, isDelete: Boolean, source: Int = 0, self: Boolean = false) {
            if (activity == null) {
                return
            }
            val bundle = Bundle()
            bundle.putInt(KEY_VIDEO_POSITION, position)
            bundle.putStringArrayList(KEY_VIDEO_LIST, list)
            bundle.putBoolean(KEY_VIDEO_DELETE, isDelete)
            bundle.putInt(KEY_VIDEO_SOURCE, source)
            bundle.putBoolean(KEY_VIDEO_SELF, self)
            val intent = Intent(activity, PreviewVideoActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }
}

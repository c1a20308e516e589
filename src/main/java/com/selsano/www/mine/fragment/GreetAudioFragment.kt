/*
 * Shows the user's voice greetings in a list, plays them one at a time, deletes them and adds new
 * ones. Results from VoicePresenter come back through onSuccess and are told apart by request
 * code; a successful add reloads the list. Adding runs in this order: the click checks the limit
 * of 6, microphone permission is requested, then the recording dialog opens, the file is uploaded
 * through UploadFileViewModel, and the upload result opens the note dialog, whose confirm calls
 * addVoice. mLastPosition is the item the player was last started on, and loadVoiceImg uses it to
 * set each item's isGif flag.
 */
package com.selsano.www.mine.fragment

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.viewModels
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.recyclerview.widget.DefaultItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.UploadFileViewModel
import com.selsano.www.bean.UploadFailedBean
import com.selsano.www.bean.UploadSuccessBean
import com.selsano.www.databinding.FragmentGreetBinding
import com.selsano.www.databinding.RecyclerEmptyBinding
import com.selsano.www.databinding.RecyclerHeadGreetBinding
import com.selsano.www.dialog.EditDialog
import com.selsano.www.dialog.VoiceDialog
import com.selsano.www.mine.activity.GreetActivity
import com.selsano.www.mine.adapter.GreetAudioAdapter
import com.selsano.www.mine.bean.VoiceListBean
import com.selsano.www.mine.presenter.VoicePresenter
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.audio.AudioPlayer
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.FileUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.antishake.AntiShake
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_AUDIO
import com.fenlenia.permission.utils.PermissionAnyUtils

/**
 * 我的招呼
 */
class GreetAudioFragment : BaseTabFragment<FragmentGreetBinding, IBaseView, VoicePresenter>(), IBaseView, View.OnClickListener {

    companion object {
        fun newInstance(): GreetAudioFragment {
            return GreetAudioFragment()
        }
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): VoicePresenter {
        // viewLifecycleOwner is only available while the fragment has a view, so the presenter
        // must not be created before the view exists.
        return VoicePresenter(viewLifecycleOwner)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGreetBinding {
        return FragmentGreetBinding.inflate(inflater, container, false)
    }

    override fun initClickViews(): Array<View> {
        // The !! means this must only be called once the binding has been inflated.
        return arrayOf(mViewBinding?.voiceAddSubmit!!)
    }

    override fun initView(view: View) {
        super.initView(view)
        AnalysisHelper.onPageEvent(AnalysisEvent.V_SAY_HI_VOICE_RECORD_)
        addOnClickListener(this)
        mViewBinding?.greetHeadTip?.text = getString(R.string.greeting_tips)
        mViewBinding?.voiceAddSubmit?.text = "+ 添加语音招呼"
        // Order matters: the adapter must exist before the player callbacks touch it, and the
        // upload observer must be registered before any upload can finish.
        initRecyclerview()
        initAudioPlayer()
        // 初始化录制结果上传监听
        initUploadFile()
        getPresenter().getVoice("AUDIO")
    }

    override fun onStopLoad() {
        super.onStopLoad()
        // Pauses playback whenever the base tab stops loading, so audio does not keep playing from
        // a tab that is no longer active.
        pauseAudioPlayer()
    }

    override fun showLoading(isShow: Boolean) {
        // isShow is ignored; every call shows the dialog.
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K?) {
        when (requestCode) {
            RequestCode.CODE_VOICE_ADD -> { // 添加成功
                ToastUtils.show(message)
                getPresenter()?.getVoice("AUDIO")
            }
            RequestCode.CODE_VOICE_LIST -> { // 列表
                mViewBinding?.listSmartRefresh?.finishRefresh()
                // Unchecked cast: the list result is assumed to be a List<VoiceListBean>.
                data as List<VoiceListBean>
                if (data.isEmpty()) {
                    mAdapter?.setList(null)
                    mAdapter?.setEmptyView(getEmptyView())
                    mViewBinding?.greetHeadTipLayout?.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the add button's space in the layout while
                    // the empty view offers its own add button.
                    mViewBinding?.voiceAddSubmit?.visibility = View.INVISIBLE
                    mOnDataChangeListener?.onDataChange(0)
                } else {
                    mViewBinding?.greetHeadTipLayout?.visibility = View.GONE
                    mViewBinding?.voiceAddSubmit?.visibility = View.VISIBLE

                    data.forEach {
                        // New items take on the current delete mode, so a refresh made while
                        // delete buttons are shown keeps them shown.
                        it.isDelete = mShowDelete
                    }
                    mAdapter?.setList(data)
                    mOnDataChangeListener?.run {
                        onDataChange(mAdapter?.data?.size!!)
                    }
                }
            }
            RequestCode.CODE_VOICE_REMOVE -> { // 删除
                ToastUtils.show(message)
                // position is the index that was handed to removeVoice by the delete click, so it
                // points into adapter.data as it was when the delete was requested.
                if (mAdapter?.data?.size!! > 0) {
                    mAdapter?.remove(mAdapter?.data!![position])
                }
                // After removing the last item (for example 1 → 0), the empty view and tip come
                // back, and the listener is then told the new count.
                if (mAdapter?.data?.isEmpty()!!) {
                    mAdapter?.setEmptyView(getEmptyView())
                    mViewBinding?.greetHeadTipLayout?.visibility = View.VISIBLE
                    mViewBinding?.voiceAddSubmit?.visibility = View.INVISIBLE
                }
                mOnDataChangeListener?.run {
                    onDataChange(mAdapter?.data?.size!!)
                }
            }
        }
    }

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K?) {
        // Failures only end the pull-to-refresh animation; the list stays as it was.
        mViewBinding?.listSmartRefresh?.finishRefresh()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.recycler_empty_btn, R.id.voice_add_submit -> {
                // At most 6 greetings: with 6 items a toast is shown, and with 5 the add flow goes
                // on. If the adapter is null, the flow also goes on.
                if (mAdapter != null && mAdapter?.data!!.size >= 6) {
                    ToastUtils.show("最多设置6条语音招呼")
                } else {
                    // Before recording, the host is reset and delete mode is turned off, so no
                    // delete buttons stay visible after a new item is added.
                    mOnDataChangeListener?.onReset()
                    setItemStatus(delete = false)
                    requestPermissions(1)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The player is released while the view is being torn down; initView makes a new one the
        // next time the view is created.
        mAudioPlayer?.release()
        super.onDestroyView()
    }

    /**
     * Public so the host can switch delete mode. The flag is stored even when the adapter is null,
     * so the next list load applies it.
     */
    fun setItemStatus(delete: Boolean) {
        mShowDelete = delete
        pauseAudioPlayer()
        if (mAdapter == null) return
        mAdapter?.run {
            data.forEach {
                it.isDelete = delete
            }
            notifyDataSetChanged()
        }
    }

    private var mAdapter: GreetAudioAdapter? = null
    private var mLastPosition = -1 // 记录上次点击的位置
    private var mAudioPlayer: AudioPlayer? = null

    private var mShowDelete = false // 是否显示删除按钮


    private fun initRecyclerview() {
        val itemAnimator = mViewBinding?.listRecycler?.itemAnimator
        if (itemAnimator is DefaultItemAnimator) {
            // Turns off change animations so that rebinding items in place (for example toggling
            // the playing icon) does not cross-fade them.
            itemAnimator.supportsChangeAnimations = false
        }
        mViewBinding?.listRecycler?.setHasFixedSize(true)
        mAdapter = GreetAudioAdapter()
        mViewBinding?.listRecycler?.adapter = mAdapter
        mAdapter?.setHeaderView(getHeadView())
        // position is used as an index into adapter.data. Tapping the same item toggles pause and
        // play. Tapping another item records its position and starts playing its audio.
        mAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (adapter is GreetAudioAdapter) {
                val bean = adapter.data[position] as VoiceListBean
                if (!bean.audio.isNullOrBlank()) {
                    mAudioPlayer?.let {
                        if (mLastPosition == position) {
                            if (it.isPlaying()) {
                                it.pause()
                            } else {
                                it.playAudio(Uri.parse(bean.audio))
                            }
                        } else {
                            mLastPosition = position
                            it.playAudio(Uri.parse(bean.audio))
                        }
                    } ?: ToastUtils.show("AudioPlayer is null")
                } else {
                    ToastUtils.show("AudioUrl is null")
                }
            }
        }
        mAdapter?.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (AntiShake.check(view.id)) {
                return@setOnItemChildClickListener
            }
            if (view.id == R.id.item_voice_delete) {
                val lsData = mAdapter?.data!!
                // isGif marks the item whose icon shows as playing, so deleting it stops the sound
                // first.
                if (lsData[position].isGif) {
                    pauseAudioPlayer()
                }
                // position is passed along with the request and comes back as the position
                // argument of onSuccess for CODE_VOICE_REMOVE.
                getPresenter().removeVoice(lsData[position].id, "AUDIO", position)
            }
        }
        mViewBinding?.listSmartRefresh?.setOnRefreshListener {
            // Playback is paused before the list is replaced, because mLastPosition refers to an
            // index in the old data.
            pauseAudioPlayer()
            getPresenter().getVoice("AUDIO")
        }
    }

    private fun getEmptyView(): View {
        // A fresh empty view is inflated on each call. Its button sends clicks to onClick with the
        // recycler_empty_btn id.
        val binding: RecyclerEmptyBinding = RecyclerEmptyBinding.inflate(layoutInflater, null, false)
        binding.recyclerEmptyImg.setImageResource(R.mipmap.pic_default_nothing)
        binding.recyclerEmptyText.text = "你还没有设置语音招呼！快设置起来吧~"
        binding.recyclerEmptyBtn.visibility = View.VISIBLE
        binding.recyclerEmptyBtn.text = "+ 添加语音招呼"
        binding.recyclerEmptyBtn.setOnClickListener(this)
        return binding.root
    }

    private fun getHeadView(): View {
        // The recycler is passed as the parent so the header gets the right layout params, but the
        // view is not attached to it here.
        val headView = RecyclerHeadGreetBinding.inflate(layoutInflater, mViewBinding?.listRecycler, false)
        headView.headGreetTip.text = getString(R.string.greeting_tips)
        return headView.root
    }

    private fun initAudioPlayer() {
        // If mContext is null no player is created, and item taps then show the "AudioPlayer is
        // null" toast.
        mContext?.let {
            mAudioPlayer = AudioPlayer(it, object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    LogUtils.debug("TagGreetAudio", "onPlaybackStateChanged：$playbackState")
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    LogUtils.debug("TagGreetAudio", "onIsPlayingChanged：$isPlaying")
                    // Every change in playing state redraws the item icons, so the icon follows
                    // the real player state and not the taps.
                    loadVoiceImg(isPlaying)
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    LogUtils.debug("TagGreetAudio", "播放错误: ${error.errorCodeName}")
                    // After a playback error, all icons are shown as stopped.
                    loadVoiceImg(isPlaying = false)
                    ToastUtils.show(error.errorCodeName)
                }
            })
            mAudioPlayer?.initializePlayer()
        }
    }

    private fun pauseAudioPlayer() {
        mAudioPlayer?.pause()
    }

    private fun loadVoiceImg(isPlaying: Boolean) {
        // All flags are cleared first, then only the flag at mLastPosition is set, and only while
        // playing. For example, with mLastPosition 2 and three items, item 2 shows the gif. If the
        // list has shrunk to two items, index 2 is out of range and no item does.
        mAdapter?.apply {
            // 遍历列表所有item把gif图标关闭
            data.forEach {
                it.isGif = false
            }
            if (isPlaying) {
                if (mLastPosition in data.indices) {
                    data[mLastPosition].isGif = true
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * 录音备注输入窗
     */
    private var mEditDialog: EditDialog? = null

    private fun showEditDialog(audio: String, audioTime: Int) {
        // One dialog is reused for every submission. The title, hint, content and listener are set
        // again on each show, so an earlier note does not carry over.
        if (mEditDialog == null) {
            mEditDialog = EditDialog(mContext)
        }
        mEditDialog?.run {
            show()
            setDialogTitle("请输入录音备注")
            setDialogContentHint("请输入5字以内")
            setDialogContent("")
            setDialogContentLength(5)
            setDialogConfirm("提交")
            setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(dialog: AppCompatDialog?, vararg value: String): Boolean {
                    // A blank note returns false without submitting anything.
                    if (value.isEmpty() || value[0].isNullOrBlank()) {
                        ToastUtils.show("录音备注不能为空")
                        return false
                    }
                    // The note, the duration from the upload result and the uploaded file URL are
                    // sent together as a new AUDIO greeting.
                    getPresenter()?.addVoice("AUDIO", value[0], audioTime, audio)
                    return super.onConfirm(dialog, *value)
                }
            })
        }
    }

    /**
     * 弹出录音窗
     */
    private fun showVoiceDialog() {
        // A new recording dialog is created on each call.
        val voiceDialog = VoiceDialog(mContext)
        voiceDialog.show()
        voiceDialog.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg value: String): Boolean {
                try {
                    // value[0] is the recorded file path and value[1] is the duration as text. For
                    // example, "12" becomes 12, while a value such as "12.5" makes toInt throw,
                    // which the catch below handles by not uploading.
                    if (value.size >= 2 && !value[0].isNullOrBlank() && !value[1].isNullOrBlank()) {
                        uploadFileType(audioPath = value[0], audioTime = value[1].toInt())
                    }
                } catch (e: Exception) {
                    // 录音时长无法解析时不上传
                }
                // The base confirm runs whether or not an upload was started.
                return super.onConfirm(dialog, *value)
            }
        })
    }

    /**
     * The view model is scoped to this fragment, so its LiveData outlives view recreation while
     * the observer is tied to each view.
     */
    private val mUploadFileViewModel by viewModels<UploadFileViewModel>()

    private fun uploadFileType(audioPath: String, audioTime: Int) {
        // The file is uploaded under the "sayhi_audio" type, with the file name taken from the
        // path, and the recorded duration is passed with it.
        mUploadFileViewModel.uploadFileType(
            null,
            this,
            false,
            0,
            "sayhi_audio",
            FileUtils.getFileName(audioPath),
            audioPath,
            audioTime
        )
    }

    private fun initUploadFile() {
        // 接收上传成功或失败的数据
        mUploadFileViewModel.mutableLiveData.observe(viewLifecycleOwner) { it ->
            if (AppUtils.isDestroy(mContext)) {
                return@observe
            }
            // 上传成功
            if (it.code == "S_OK") {
                val bean: UploadSuccessBean = it.data!!
                LogUtils.debug("==uploadFile==", "${bean.type}==UploadSuccessBean：${bean.fileUrl}")

                val filePath = bean.fileUrl
                // The upload's own fileUrl and audioTime are carried into the note dialog, so
                // addVoice is sent the stored URL and not the local path.
                showEditDialog(audio = filePath, audioTime = bean.audioTime)
            } else { // 上传失败
                val errData: UploadFailedBean = it.errdata!!
                LogUtils.debug("==uploadFile==", "UploadFailedBean：${errData.errorMsg}")

                ToastUtils.show("文件上传失败：${errData.errorMsg}")
            }
        }
    }

    /**
     * Set by the host activity. It receives the item count after each list change and onReset
     * before recording.
     */
    private var mOnDataChangeListener: GreetActivity.OnDataChangeListener? = null

    fun setOnDataChangeListener(listener: GreetActivity.OnDataChangeListener?) {
        mOnDataChangeListener = listener
    }

    /**
     * 权限申请
     * @param action 1：录音权限
     */
    private fun requestPermissions(action: Int) {
        // Only action 1 (microphone) is handled; any other value does nothing.
        if (action == 1) {
            PermissionAnyUtils.requestPermissions(this@GreetAudioFragment, PERMISSION_AUDIO,
                "你还没有开启麦克风权限，开启后即可录制语音", object : OnPermissionListener() {
                    override fun onAgree(action: Int, result: Map<String, Boolean>, allPermission: List<String>, permissions: List<String>) {
                        super.onAgree(action, result, allPermission, permissions)
                        // The recording dialog opens only when the permission is granted.
                        showVoiceDialog()
                    }
                })
        }
    }

    /**
     * This overload is left empty, so any result delivered through this signature is ignored.
     */
    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {
    }

    /**
     * Empty as well; list, add and remove results are handled by the requestCode-based onSuccess
     * above.
     */
    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K?, vararg objects: Any?) {
    }
}

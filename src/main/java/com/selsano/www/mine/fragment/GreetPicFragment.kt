/*
 * Shows the user's greeting photo, which holds at most one active entry, as a list, and lets them
 * pick, upload, register or delete it. Tapping add runs the limit check in onClick, then asks for
 * storage permission and opens the picture selector. Each picked file is uploaded through
 * UploadFileViewModel, whose LiveData observer registers the returned URL with the presenter. Each
 * presenter result arrives in onSuccess keyed by request code, which refreshes the adapter and
 * reports a count to the host's OnDataChangeListener. initView must create the selector and the
 * adapter before any click or list result can use them.
 */
package com.selsano.www.mine.fragment

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.UploadFileViewModel
import com.selsano.www.databinding.FragmentGreetPicBinding
import com.selsano.www.databinding.RecyclerHeadGreetBinding
import com.selsano.www.mine.activity.GreetActivity
import com.selsano.www.mine.adapter.GreetPicAdapter
import com.selsano.www.mine.bean.VoiceListBean
import com.selsano.www.mine.presenter.VoicePresenter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.FileUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.antishake.AntiShake
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_STORAGE
import com.fenlenia.permission.utils.PermissionAnyUtils
import com.fenlenia.pictureselector.utils.PictureSelectorUtils

class GreetPicFragment : BaseTabFragment<FragmentGreetPicBinding, IBaseView, VoicePresenter>(),
        IBaseView, View.OnClickListener {
    companion object {
        fun newInstance(): GreetPicFragment {
            return GreetPicFragment()
        }
    }

    /**
     * Set by the host screen; receives the entry count after each list load or removal, and 0 when
     * only the placeholder row remains.
     */
    private var mOnDataChangeListener: GreetActivity.OnDataChangeListener? = null

    fun setOnDataChangeListener(listener: GreetActivity.OnDataChangeListener?) {
        this.mOnDataChangeListener = listener
    }

    private var mAdapter: GreetPicAdapter? = null

    /**
     * Scoped to this fragment, so it outlives view recreation while initUploadFile re-observes it
     * on each new view lifecycle.
     */
    private val mUploadFileViewModel: UploadFileViewModel by viewModels()

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentGreetPicBinding {
        return FragmentGreetPicBinding.inflate(inflater, parent, false)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): VoicePresenter {
        // Bound to the view lifecycle rather than the fragment, matching the LiveData observer in
        // initUploadFile.
        return VoicePresenter(getViewLifecycleOwner())
    }

    override fun initClickViews(): Array<View?>? {
        // Supplies the add button as a click target; onClick handles its id.
        return arrayOf(mViewBinding?.voiceAddSubmit!!)
    }

    override fun initView(v: View) {
        super.initView(v)
        addOnClickListener(this)

        mPictureSelectorUtils = PictureSelectorUtils(mContext, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                if (result == null) {
                    return
                }
                for (localMedia in result) {
                    LogUtils.debug("==PictureSelector==", "文件名：" + localMedia.fileName
                            + "，压缩：" + localMedia.compressPath
                            + "，裁剪：" + localMedia.cutPath
                            + "，沙盒：" + localMedia.sandboxPath)


                    // Picks the most processed copy first: compressed, then cropped, then sandbox
                    // copy, then the raw path. A photo that is both cropped and compressed uploads
                    // its compressPath.
                    val path = if (localMedia.isCompressed) {
                        localMedia.compressPath
                    } else if (localMedia.isCut) {
                        localMedia.cutPath
                    } else if (localMedia.isToSandboxPath) {
                        localMedia.sandboxPath
                    } else {
                        localMedia.path
                    }
                    // An empty path is reported to the user instead of starting an upload for that
                    // item.
                    if (!TextUtils.isEmpty(path)) {
                        uploadFileType(path)
                    } else {
                        ToastUtils.show("文件不存在")
                    }
                }
            }

            override fun onCancel() {
            }
        })

        val greetAddSubmit = mViewBinding?.voiceAddSubmit
        greetAddSubmit?.text = "+ 添加专属照片"


        // The adapter must exist before getVoice is called, since the list result writes into it.
        initRecyclerview()
        initUploadFile()

        presenter.getVoice("IMAGE")
    }

    private fun initUploadFile() {
        mUploadFileViewModel.mutableLiveData.observe(viewLifecycleOwner) {
            // Results arriving after the host activity is gone are dropped so nothing touches a
            // dead UI.
            if (AppUtils.isDestroy(mContext as Activity?)) {
                return@observe
            }
            // On success the data is asserted non-null, and the uploaded URL is registered as an
            // IMAGE entry. The presenter's CODE_VOICE_ADD result then reloads the list.
            if ("S_OK" == it.code) {
                val data = it.data!!

                LogUtils.debug("==uploadFile==", "${data.type}==UploadSuccessBean：" + data.fileUrl)
                presenter.addVoice("IMAGE", "", 0, data.fileUrl)
            } else {
                // Any code other than S_OK is treated as a failure and errdata is asserted
                // non-null.
                val errdata = it.errdata!!

                LogUtils.debug("==uploadFile==", "UploadFailedBean：" + errdata.errorMsg)

                ToastUtils.show("文件上传失败：" + errdata.errorMsg)
            }
        }
    }

    private fun uploadFileType(files: String) {
        mUploadFileViewModel.uploadFileType(null, this, true, 0, "greeting_img", FileUtils.getFileName(files), files, 0)
    }

    private var mPictureSelectorUtils: PictureSelectorUtils? = null

    override fun showLoading(apiName: Boolean) {
        // Maps the presenter's loading signals onto the base class's loading dialog.
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun <T : Any?, K : Any?> onSuccess(request: Int, type: Int, position: Int, keyId: String, logId: String, t: T, k: K) {
        when (request) {
            RequestCode.CODE_VOICE_ADD -> {
                ToastUtils.show(logId)
                // Reloads the list after a successful add so the new entry and counts come from
                // the server.
                presenter.getVoice("IMAGE")
            }
            RequestCode.CODE_VOICE_LIST -> {
                mViewBinding?.let {
                    // Stops the pull-to-refresh spinner, whether the load came from a pull or from
                    // code.
                    it.listSmartRefresh.finishRefresh()
                }
                // Unchecked cast: CODE_VOICE_LIST results are taken as a list of VoiceListBean.
                val list = t as List<VoiceListBean>
                if (list.isEmpty()) {
                    // Placeholder item so the list still shows the add entry
                    val mList = ArrayList<VoiceListBean>()
                    val voiceListBean = VoiceListBean()
                    mList.add(voiceListBean)

                    mAdapter?.setList(mList)

                    mViewBinding?.let {
                        it.voiceAddSubmit.isVisible = true
                    }

                    mOnDataChangeListener?.let {
                        mOnDataChangeListener?.onDataChange(0)
                    }
                    return
                }

                mViewBinding?.let {
                    it.voiceAddSubmit.isVisible = true
                }

                // Counts entries whose status is not -1. Statuses [0, -1, 1] give 2, and that
                // number goes to the host.
                var passCount = 0
                for (voiceListBean in list) {
                    if (voiceListBean.status != -1) {
                        passCount++
                    }
                }

                mAdapter?.setList(list)

                mOnDataChangeListener?.let {
                    mOnDataChangeListener?.onDataChange(passCount)
                }
            }
            RequestCode.CODE_VOICE_REMOVE -> {
                ToastUtils.show(logId)

                // The row at the position passed through removeVoice is dropped locally without
                // reloading from the server.
                val count = mAdapter?.data?.size
                if (count!! > 0) {
                    mAdapter?.let {
                        mAdapter?.remove(mAdapter?.data!![position])
                    }
                }

                // When the last row goes, a blank bean is put back so the list keeps a row to
                // show, and the host is told 0.
                if (mAdapter?.data.isNullOrEmpty()) {
                    mAdapter?.addData(VoiceListBean())
                    mViewBinding?.let {
                        it.voiceAddSubmit.isVisible = true
                    }
                    mOnDataChangeListener?.let {
                        mOnDataChangeListener?.onDataChange(0)
                    }
                    return
                }

                // After a removal the host receives the full row count, not a status-filtered
                // count.
                mOnDataChangeListener?.let {
                    val count = mAdapter?.data?.size
                    mOnDataChangeListener?.onDataChange(count!!)
                }
            }
        }
    }

    override fun <K : Any?> onFailed(request: Int, type: Int, position: Int, keyId: String, logId: String, k: K) {
        // Also stops the refresh spinner on failure, so a failed pull does not keep spinning.
        mViewBinding?.let {
            it.listSmartRefresh.finishRefresh()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.recycler_empty_btn, R.id.voice_add_submit -> {
                // Adding is refused when the first row has a positive id and a status other than
                // -1. A first row with id 12 and status 0 shows the limit toast. A first row with
                // status -1 goes on to the permission request.
                if (mAdapter != null && mAdapter?.data?.size!! >= 1 && mAdapter?.data?.get(0)?.id!! > 0
                        && mAdapter?.data?.get(0)?.status != -1) {
                    ToastUtils.show("最多设置1条专属照片")
                    return
                }

                requestPermissions(1)
            }
        }
    }

    private fun initRecyclerview() {
        (mViewBinding?.listRecycler?.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        mViewBinding?.listRecycler?.setHasFixedSize(true)

        mAdapter = GreetPicAdapter()
        mViewBinding?.listRecycler?.adapter = mAdapter
        mAdapter?.setHeaderView(getHeadView())

        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (AntiShake.check(view.id)) return@setOnItemChildClickListener

            when (view.id) {
                R.id.ivAdd -> {
                    // Routes the in-row add button through onClick so it gets the same one-photo
                    // limit check.
                    mViewBinding!!.voiceAddSubmit.performClick()
                }

                R.id.ivDelete -> {
                    val dialog = CommDialog(mContext)
                    dialog.show()
                    dialog.setDialogContent("是否删除专属照片")
                    dialog.setDialogCancel("否")
                    dialog.setDialogConfirm("是")
                    dialog.setOnDialogListener(object : OnDialogListener() {
                        override fun onConfirm(dialog: AppCompatDialog?, vararg bundle: String?): Boolean {
                            // The tapped position is passed along so CODE_VOICE_REMOVE in
                            // onSuccess can remove that same row.
                            presenter.removeVoice(mAdapter?.data?.get(position)?.id!!, "IMAGE", position)
                            return super.onConfirm(dialog, *bundle)
                        }
                    })
                }
            }
        }

        mViewBinding?.listSmartRefresh?.
                setOnRefreshListener {
                    presenter.getVoice("IMAGE")
                }
    }

    private fun getHeadView(): View {
        // Inflated against the RecyclerView without attaching, so its layout params fit the list
        // before the adapter adds it as a header.
        val headTipBinding = RecyclerHeadGreetBinding.inflate(layoutInflater, mViewBinding?.listRecycler, false)
        headTipBinding.headGreetTip.text = getString(R.string.greeting_tips)
        return headTipBinding.root
    }

    private fun requestPermissions(requestCode: Int) {
        // Only request code 1 is handled; it gates the photo picker on storage permission.
        when (requestCode) {
            1 -> {
                PermissionAnyUtils.requestPermissions(this, PERMISSION_STORAGE,
                        "你还没有开启存储/照片权限，开启后即可上传照片",
                        object : OnPermissionListener() {
                            override fun onAgree(action: Int, result: Map<String, Boolean>,
                                                 agreeList: List<String>, refuseList: List<String>) {
                                super.onAgree(action, result, agreeList, refuseList)
                                // The picker opens only after permission is granted; its results
                                // come back through the callback set up in initView.
                                mPictureSelectorUtils?.selectPicture(1, false, null)
                            }
                        })
            }
        }
    }

    /**
     * These string-code callbacks do nothing here; list and delete results come through the
     * request-code overloads, and upload results come through the LiveData observer.
     */
    override fun <K : Any?> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {
    }

    override fun <T : Any?, K : Any?> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {
    }
}

/*
 * Shows a bottom sheet for sharing a moment, either to WeChat chat or WeChat Moments or directly
 * to one of the user's friends. A static show call first asks DynamicViewModel for share info for
 * the given moment id. On success it creates the dialog and passes that info to setData. setData
 * keeps the info and builds the grid from two fixed WeChat entries followed by one entry per
 * friend. The item click handler then reads the stored info, either to build a WeChat share or to
 * send the moment to the chosen friend through shareInto.
 */
package com.selsano.www.dialog

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.DynamicViewModel
import com.selsano.www.base.BaseUserBean
import com.selsano.www.bean.DynamicShareInfoBean
import com.selsano.www.bean.ShareBean
import com.selsano.www.databinding.DialogShareDynamicBinding
import com.selsano.www.dialog.adapter.ShareDynamicAdapter
import com.selsano.www.utils.WechatUtils
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.dialog.CommVerticalDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.BitmapUtils
import com.fenlenia.comm.utils.BitmapUtils2
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.diffTime
import com.fenlenia.comm.utils.hideLoadingDialogFragment
import com.fenlenia.comm.utils.showLoadingDialogFragment
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.launch

/**
 * 动态分享弹窗
 */
@SuppressLint("ResourceType")
class ShareDynamicDialog(private val mActivity: FragmentActivity) : BaseAppCompatDialog<DialogShareDynamicBinding>(mActivity) {

    companion object {
        private const val TAG = "ShareDynamicDialog"
        /**
         * Holds the model from the most recent fragment or activity show call; it is separate from
         * the instance model field below.
         */
        private var mDynamicViewModel: DynamicViewModel? = null

        @JvmStatic
        fun show(fragment: Fragment, momentId: Long?) {
            // The model is scoped to the fragment, but the fragment's activity is what gets passed
            // on; if the fragment is detached that activity is null and nothing is shown.
            mDynamicViewModel = ViewModelProvider(fragment)[DynamicViewModel::class.java]
            show(fragment.activity, mDynamicViewModel, momentId)
        }

        @JvmStatic
        fun show(activity: FragmentActivity, momentId: Long?) {
            mDynamicViewModel = ViewModelProvider(activity)[DynamicViewModel::class.java]
            show(activity, mDynamicViewModel, momentId)
        }

        /**
         * Does nothing unless all three arguments are non-null; a null momentId skips the request
         * entirely.
         */
        @JvmStatic
        fun show(activity: FragmentActivity?, dynamicViewModel: DynamicViewModel?, momentId: Long?) {
            if (activity != null && dynamicViewModel != null && momentId != null) {
                // The loading indicator is opened in onStart and closed in onComplete, so it stays
                // up for the whole request.
                dynamicViewModel.shareInfo(activity, momentId, object : ResultCallBack() {

                    override fun onStart() {
                        super.onStart()
                        activity.showLoadingDialogFragment()
                    }

                    override fun onComplete(success: Boolean) {
                        super.onComplete(success)
                        activity.hideLoadingDialogFragment()
                    }

                    override fun <T : Any?, K : Any?> onSuccess(
                        type: Int,
                        code: String?,
                        message: String?,
                        data: T,
                        errData: K,
                        vararg objects: Any?,
                    ) {
                        super.onSuccess(type, code, message, data, errData, *objects)
                        // A dialog is only built when the response data is a DynamicShareInfoBean;
                        // any other payload opens no dialog.
                        if (data is DynamicShareInfoBean) {
                            val mDialog = ShareDynamicDialog(activity)
                            mDialog.show()
                            mDialog.setData(data)
                        }
                    }

                })
            }
        }
    }

    /**
     * Scoped to the host activity, so it can differ from the model the companion used to fetch the
     * share info.
     */
    private val mDynamicViewModel: DynamicViewModel by lazy { ViewModelProvider(mActivity)[DynamicViewModel::class.java] }
    private val mAdapter: ShareDynamicAdapter by lazy { ShareDynamicAdapter() }
    private var mShareInfoBean: DynamicShareInfoBean? = null

    override fun getViewBinding(): DialogShareDynamicBinding {
        return DialogShareDynamicBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Sets fields on the shared config instance: bottom gravity, a width of 0 and a width
        // ratio of 1.0.
        val config = BaseDialogConfig.getInstance()
        config.gravity = Gravity.BOTTOM
        config.width = 0
        config.widthRatio = 1.0F
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mAdapter.setActivity(mActivity)
        mViewBinding?.dialogShareList?.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position] as ShareBean
            // Index 1 is WeChat chat (true) and 2 is Moments (false); any other entry is treated
            // as a friend and goes through a confirmation dialog.
            when (bean.index) {
                1 -> {
                    shareToWechat(true)
                }
                2 -> {
                    shareToWechat(false)
                }
                else -> {
                    showTipsDialog(bean.uid, bean.text)
                }
            }
        }
    }

    /**
     * Always returns at least the two WeChat entries. With three friends the list has five items:
     * WeChat, Moments, then the friends in their given order.
     */
    private fun getDataList(users: List<BaseUserBean>?): List<ShareBean> {
        val dataList: MutableList<ShareBean> = mutableListOf()
        dataList.add(ShareBean(1, R.mipmap.yao_ic_weixin, "微信"))
        dataList.add(ShareBean(2, R.mipmap.yao_ic_pengyou, "朋友圈"))
        if (!users.isNullOrEmpty()) {
            users.forEach {
                // For friend entries the user id, avatar and name take the places that the index,
                // icon resource and label hold in the WeChat entries.
                dataList.add(ShareBean(it.userId, it.head, it.name))
            }
        }
        return dataList
    }

    /**
     * Must run before any item is clicked, because both share paths read mShareInfoBean.
     */
    fun setData(shareInfoBean: DynamicShareInfoBean) {
        mShareInfoBean = shareInfoBean
        mAdapter.setList(getDataList(shareInfoBean.friendList))
    }

    private fun showTipsDialog(uid: Long, name: String) {
        // The name is HTML-encoded so that characters such as < or & in it show as text and are
        // not parsed into the highlighted markup.
        val html = "是否分享动态给<font color='#9430FF'>${TextUtils.htmlEncode(name)}</font>"
        val dialog = CommVerticalDialog(mActivity)
        dialog.show()
        dialog.setContentFromHtml(html)
        dialog.setContentTextColor(R.color.color_FF262626)
        dialog.setContentTextSize(18f)
        dialog.setContentTextStyle(Typeface.BOLD)
        dialog.setConfirmText("确认分享")
        dialog.setOnDialogListener(object : OnDialogListener() {
            // The share request starts first, then the base handler's result is returned.
            override fun onConfirm(mDialog: AppCompatDialog?, vararg params: String?): Boolean {
                shareInto(uid)
                return super.onConfirm(mDialog, *params)
            }
        })
    }

    private fun shareInto(uid: Long) {
        // Falls back to moment id 0 when no share info has been set.
        val momentId = mShareInfoBean?.momentId ?: 0L
        mDynamicViewModel.shareInto(mActivity, momentId, uid, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                mActivity.showLoadingDialogFragment()
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                mActivity.hideLoadingDialogFragment()
            }

            override fun <T : Any?, K : Any?> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {
                super.onSuccess(type, code, message, data, errData, *objects)
                // Shows the server's message and closes the sheet only on success.
                ToastUtils.show(message)
                dismiss()
            }

        })
    }

    private fun shareToWechat(shareWXScene: Boolean) {
        // The sheet is closed before the share starts; the loading indicator is then shown on the
        // activity instead.
        dismiss()
        mShareInfoBean?.let {
            mActivity.showLoadingDialogFragment()
            val title = it.title
            val desc = it.subTitle
            val url = it.link
            val imgPath = it.url
            // A video has no ready thumbnail image, so its first frame is fetched over the network
            // inside a coroutine tied to the activity's lifecycle. Other types pass the image URL
            // straight to the URL share.
            if ("VIDEO" == it.fileType) {
                mActivity.lifecycleScope.launch {
                    val time = System.currentTimeMillis()
                    val bitmap = BitmapUtils2.getNetworkVideoFirstFrame(imgPath)
                    val thumbData = BitmapUtils.bitmapToByte(bitmap)
                    // The frame is first sampled down with the 400 and 400 limits and then
                    // quality-compressed at 60, which keeps the thumbnail bytes small.
                    val compress = BitmapUtils.imgQualityCompress(BitmapUtils.imgSampleCompress(thumbData, 400, 400), 60)
                    // 分享到微信
                    WechatUtils.getInstance().shareToWechat(mActivity, compress, title, desc, url, shareWXScene)
                    // Logs how long it took to fetch the frame, compress it and start the share.
                    LogUtils.debug("share_dynamic", "耗时：" + (System.currentTimeMillis() - time).diffTime())
                }
            } else {
                // 分享到微信
                WechatUtils.getInstance().shareUrlToWechat(mActivity, imgPath, title, desc, url, shareWXScene)
            }

        }
    }

}

/*
 * Shows one user's commemorative medal collection: the user id arrives as an intent extra, a
 * scaled background image is loaded, and every resume asks GiftViewModel for the medal list. A
 * successful reply writes the completed/total count into the header and hands the badge groups to
 * CommemorativeMedalAdapter1. mFirst is shared between the request callbacks so only the first
 * load shows the loading dialog. Back and rule views are the click targets, and onDestroyed
 * releases the adapter, the background image and the tip dialog.
 */
package com.selsano.www.mine.activity

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.WindowInsets
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.GiftViewModel
import com.selsano.www.base.BaseViewBindingActivity
import com.selsano.www.databinding.ActivityCommemorativeMedalBinding
import com.selsano.www.message.bean.CommemorativeMedalBean
import com.selsano.www.mine.adapter.CommemorativeMedalAdapter1
import com.selsano.www.web.UrlConfig
import com.fenlenia.comm.dialog.CommTipDialog
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.BitmapUtils2
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.LogUtils2
import com.fenlenia.comm.utils.capacityStr
import com.fenlenia.comm.utils.dp2px
import kotlin.math.roundToInt

/**
 * 描述：纪念勋章页面
 */
class CommemorativeMedalActivity : BaseViewBindingActivity<ActivityCommemorativeMedalBinding>(),
    View.OnClickListener {

    companion object {
        private const val KEY_UID = "key_uid"

        /**
         * Returns without launching when AppUtils.isDestroy reports the caller destroyed; the id
         * travels under KEY_UID and initView reads it back.
         */
        fun openActivity(activity: Activity?, tid: Long) {
            if (AppUtils.isDestroy(activity)) return
            val intent = Intent(activity, CommemorativeMedalActivity::class.java)
            intent.putExtra(KEY_UID, tid)
            activity?.startActivity(intent)
        }
    }

    private var mAdapter: CommemorativeMedalAdapter1? = null
    private var mCommTipDialog: CommTipDialog? = null

    private val mGiftViewModel: GiftViewModel by viewModels()
    /**
     * Target user id; stays 0 when the launch intent carried no KEY_UID extra.
     */
    private var mUserId: Long = 0
    /**
     * True until the first list request completes, so later onResume refreshes load without a
     * loading dialog.
     */
    private var mFirst: Boolean = true

    //////////////////////////////////////////////////////////////////////////////////
    override fun getViewBinding(): ActivityCommemorativeMedalBinding =
        ActivityCommemorativeMedalBinding.inflate(
            layoutInflater,
            mTitleBinding.root,
            true
        )

    override fun initWindowInsets(insets: WindowInsets?) {
        super.initWindowInsets(insets)
        // Missing insets count as 0, which skips the margin change below.
        val topInset = insets?.systemWindowInsetTop ?: 0
        // Only a top inset of 50 px or more moves the back button, e.g. an inset of 80 gives a top
        // margin of 80 plus 8 dp in pixels.
        if (topInset >= 50) {
            val lp = mViewBinding?.ivBack?.layoutParams
            if (lp is ConstraintLayout.LayoutParams) {
                lp.topMargin = (topInset + dp2px(8))
            }
            // Assigning the params back makes the view request a layout with the new margin.
            mViewBinding?.ivBack?.layoutParams = lp
        }
    }

    /**
     * The !! calls run only after the null check; without a binding the base class views are used.
     */
    override fun initClickViews(): Array<View> = if (mViewBinding != null) {
        arrayOf(
            mViewBinding!!.ivBack, // 返回
            mViewBinding!!.tvRule, // 规则
        )
    } else super.initClickViews()

    override fun initView() {
        super.initView()
        addOnClickListener(this)
        showTitle(false, false, false, true)

        mUserId = intent.getLongExtra(KEY_UID, 0)

        // Requests the background at 1.5 times 375 by 315, which rounds to 563 by 473 px (562.5
        // and 472.5 round up).
        GlideUtils2.loadDrawableImage(
            this,
            mViewBinding?.ivBg,
            R.mipmap.bg_commemorative_medal,
            (375.0f * 1.5f).roundToInt(),
            (315.0f * 1.5f).roundToInt()
        )

        if (AppUtils.isDebug()) {
            mViewBinding?.ivBg?.apply {
                // Deferred with post so the memory reading runs after initView has finished.
                post {
                    if (LogUtils2.mEnabled) {
                        val msg = "纪念章背景占用内存：${BitmapUtils2.getBitmapMemory(this).capacityStr()}"
                        if (msg.isNotBlank()) {
                            // long messages are logged in chunks of 3000 characters
                            if (msg.length > 3000) {
                                // For a 7000-character message the loop logs chunks at offsets 0,
                                // 3000 and 6000, each tag suffixed with its offset, the last chunk
                                // holding 1000 characters.
                                var i = 0
                                while (i < msg.length) {
                                    val end = i + 3000
                                    if (end < msg.length) {
                                        Log.d("loadDrawableImage$i", msg.substring(i, end))
                                    } else {
                                        Log.d("loadDrawableImage$i", msg.substring(i))
                                    }
                                    i = end
                                }
                            } else {
                                Log.d("loadDrawableImage", msg)
                            }
                        }
                    }
                }
            }
        }

        initRecyclerview()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list and count are fetched again whenever the page returns
        // to the foreground.
        getCommemorativeMedalList(mUserId)
    }

    override fun onDestroyed() {
        super.onDestroyed()
        mAdapter?.destroy()
        GlideUtils2.clear(this, mViewBinding?.ivBg)
        // Also drops the dialog reference held by this activity.
        hideCommDialog()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> finish()
            R.id.tvRule -> showWebFullDialog(UrlConfig.HTML_RULES_COMMEMORATIVE_MEDAL, 0L)
        }
    }

    /** 初始化列表 */
    private fun initRecyclerview() {
        mAdapter = CommemorativeMedalAdapter1()
        mViewBinding?.rvList?.apply {
            // The list's own size is declared independent of adapter content changes.
            setHasFixedSize(true)
            adapter = mAdapter
        }
    }

    /** 纪念章列表 */
    private fun getCommemorativeMedalList(tid: Long) {
        mGiftViewModel.getCommemorativeMedalList(this, tid, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                // Only the first request shows the loading dialog.
                if (mFirst) showLoadingDialog()
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                // Cleared on completion whether or not the request succeeded, so a failed first
                // load still hides the dialog and later loads stay silent.
                if (mFirst) {
                    mFirst = false
                    hideLoadingDialog()
                }
            }

            override fun <T, K> onSuccess(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *objects)
                // Other data types are ignored, leaving the count and list as they were; a bean
                // with completeNum 3 and total 10 shows "3/10".
                if (data is CommemorativeMedalBean) {
                    mViewBinding?.tvMedalCount?.text =
                        "%s/%s".format(data.completeNum, data.total)

                    // 显示列表
                    mAdapter?.setList(data.commemorativeBadgeGroupList)
                }
            }
        })
    }

    /** 显示规则说明内容 */
    private fun showCommDialog(content: String?) {
        // Null or blank content shows nothing.
        if (content.isNullOrBlank()) return
        // The dialog is created once and reused; its title, content and button text are set after
        // show.
        if (null == mCommTipDialog) mCommTipDialog = CommTipDialog(this)
        mCommTipDialog?.show()
        mCommTipDialog?.setDialogTitle("规则说明")
        mCommTipDialog?.setDialogContent(content)
        mCommTipDialog?.setDialogConfirm("我知道啦")
    }

    private fun hideCommDialog(){
        if(mCommTipDialog?.isShowing == true){
            mCommTipDialog?.dismiss()
        }
        // Clearing the reference means the next showCommDialog builds a fresh dialog.
        mCommTipDialog = null
    }


}

/*
 * Shows the anchor's end-of-live summary. openActivity puts the live and user IDs in the intent,
 * and initView reads them back and asks the presenter for the summary page. The presenter answers
 * through onSuccess or onFailed on this view. A CODE_LIVE_FINISH result carrying a LiveFinishBean
 * fills in the time, score, viewer, fan, name, ID, avatar and charm-level views. Any failure
 * closes the screen, and onDestroy then requests the application's finish-tips dialog.
 */
package com.selsano.www.live.activity

import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityLiveAnchorFinishBinding
import com.selsano.www.live.bean.LiveFinishBean
import com.selsano.www.live.presenter.LivePresenter
import com.selsano.www.utils.TimeUtils
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.live.chat.utils.LiveChatTagUtils

/**
 * Description: 直播结束
 */
class LiveAnchorFinishActivity : BaseAppCompatActivity<ActivityLiveAnchorFinishBinding,
        IBaseView, LivePresenter>(), IBaseView, View.OnClickListener {

    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    companion object {
        fun openActivity(activity: FragmentActivity, livingId: Long, livingUserId: Long) {
            // If either ID is zero there is nothing to summarise, so no screen opens; zero is also
            // the default that initView falls back to.
            if (livingUserId == 0L || livingId == 0L) return
            val intent = Intent(activity, LiveAnchorFinishActivity::class.java)
            intent.putExtra("livingId", livingId)
            intent.putExtra("livingUserId", livingUserId)
            activity.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()
        addOnClickListener(this)
        showTitle(false, false, false, false)
        val livingId = intent.getLongExtra("livingId", 0L)
        val livingUserId = intent.getLongExtra("livingUserId", 0L)
        presenter.liveEndPage(livingId, livingUserId, true)
    }

    override fun <T : Any?, K : Any?> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K
    ) {
        // 10145: end-of-live summary page
        if (requestCode == RequestCode.CODE_LIVE_FINISH && data is LiveFinishBean) {
            // liveTimeSeconds is passed in seconds to TimeUtils, which builds the displayed
            // duration string.
            mViewBinding.tvLiveTime.text = TimeUtils.getTimeString(data.liveTimeSeconds)
            mViewBinding.tvCharm.text = data.liveScore.toString()
            mViewBinding.tvWatchNum.text = data.watchedNum.toString()
            mViewBinding.tvFansNum.text = data.newAddFensiNum.toString()
            mViewBinding.tvName.text = data.getNameOrNickname()
            mViewBinding.tvUserId.text = "ID:${data.shortId}"
            GlideUtils.loadCircleBorder(mViewBinding.ivHead, data.head, SizeUtils.dp2px(1f), "#FFA7F1")
            mViewBinding.ivLabel.setImageResource(LiveChatTagUtils.getCharmLevelIcon(data.charmLevel))
        }
    }

    override fun <K : Any?> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        errData: K
    ) {
        // Any failed request, including the summary load, closes the screen instead of leaving the
        // fields empty.
        finish()
    }

    override fun getViewBinding(): ActivityLiveAnchorFinishBinding {
        // This inflates into the title bar's root with attach set to true, so the content sits
        // inside that container.
        return ActivityLiveAnchorFinishBinding.inflate(
            layoutInflater, mTitleBinding.root, true
        )
    }

    override fun createView() = this


    override fun createPresenter() = LivePresenter(this)

    override fun initClickViews(): Array<View?>? {
        return arrayOf(mViewBinding.ivBack)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, so the tips dialog is requested whether the back button or a
        // failed load closed the screen.
        LoveApplication.getInstance().showLiveFinishTipsDialog()
    }

    /**
     * Left empty: this screen acts only on the requestCode-based success and failure callbacks.
     */
    override fun <K : Any?> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K,
        vararg objects: Any?
    ) {
    }

    /**
     * Left empty for the same reason as the vararg failure callback above.
     */
    override fun <T : Any?, K : Any?> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K,
        vararg objects: Any?
    ) {
    }
}

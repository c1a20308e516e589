/*
 * Shows a guard status card for a user. It has an active state, with the head image and remaining
 * time, and an inactive state, with a looping banner or a static image. setData decides the state,
 * records the user in the GuardUtils guard list and wires the click handlers. Taps then open
 * either the guard dialog or an intimacy tip dialog, using the activity from init, the score from
 * setIntimacyScore and the user id from setData. The host drives the banner loop through resume
 * and pause.
 */
package com.selsano.www.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ViewUserGuardBinding
import com.selsano.www.dialog.GuardDialog
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.adapter.UserBannerAdapter
import com.selsano.www.utils.GuardUtils
import com.fenlenia.comm.dialog.CommTipDialog
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils

import org.apache.commons.lang3.StringUtils

class UserGuardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mViewBinding: ViewUserGuardBinding by lazy {
        ViewUserGuardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var mActivity: FragmentActivity? = null

    private var mGuardInfo: UserInfoBean.GuardInfoVO? = null

    /**
     * Compared against GuardUtils.intimacyLimit when the inactive card is tapped; a null score is
     * stored as 0.0.
     */
    private var mIntimacyScore: Double = 0.toDouble()

    private var mUserId: Long = 0

    init {
        mViewBinding.root.visibility = View.VISIBLE
    }

    fun init(activity: FragmentActivity) {
        mActivity = activity
    }

    fun setIntimacyScore(intimacyScore: Double?) {
        mIntimacyScore = intimacyScore ?: 0.0
    }

    private var mUserHead: String = ""
    private var mUserName: String = ""

    /**
     * Head and name are stored in either call order: if setData already showed an active guard,
     * the head loads here, otherwise setData loads the stored head later.
     */
    fun setUserInfo(head: String?, name: String?) {
        mUserHead = head ?: ""
        mUserName = name ?: ""

        mGuardInfo?.let {
            // Active means flagged as guard and an expiry time, in epoch milliseconds, not earlier
            // than now.
            if (it.isGuard && it.expireTime >= System.currentTimeMillis()) {
                if (StringUtils.isNotBlank(mUserHead)) {
                    GlideUtils.loadRoundImage(mViewBinding.ivHead, mUserHead)
                }
            }
        }
    }

    fun setData(guardInfo: UserInfoBean.GuardInfoVO?, userId: Long?) {
        // A null guardInfo leaves the view and all stored state untouched, and a destroyed
        // activity stops before anything is stored.
        guardInfo?.let { info ->
            if (AppUtils.isDestroy(mActivity)) {
                return
            }

            mGuardInfo = info

            mUserId = userId ?: 0

            // The guard list follows isGuard alone, even when the guard has expired, and a missing
            // or non-positive user id skips the update.
            if (mUserId > 0) {
                if (info.isGuard) {
                    GuardUtils.addGuardUid(mUserId)
                } else {
                    GuardUtils.removeGuardUid(mUserId)
                }
            }

            visibility = View.VISIBLE

            if (info.isGuard && info.expireTime >= System.currentTimeMillis()) {
                mViewBinding.clOpen.setOnClickListener { click(true) }
                mViewBinding.clClose.visibility = View.INVISIBLE
                mViewBinding.clOpen.visibility = View.VISIBLE

                if (StringUtils.isNotBlank(mUserHead)) {
                    GlideUtils.loadRoundImage(mViewBinding.ivHead, mUserHead)
                }
                mViewBinding.tvDesc.text = info.timeRemainDesc

                // The active state hides the banner, so its loop is stopped as well.
                pause()
                mViewBinding.banner.visibility = View.INVISIBLE
            } else {
                mViewBinding.clClose.setOnClickListener { click(false) }
                mViewBinding.clClose.visibility = View.VISIBLE
                mViewBinding.clOpen.visibility = View.INVISIBLE

                // The banner path needs both a non-blank background and a non-empty carousel. It
                // returns early, so the head-image fallback and the pause below run only when
                // either one is missing.
                if (StringUtils.isNotBlank(info.guardBackground)
                    && null != info.guardCarousel && info.guardCarousel?.isNotEmpty() == true
                ) {
                    info.guardCarousel?.let { banner ->
                        GlideUtils.loadRoundImage(
                            mViewBinding.ivBg, info.guardBackground, GlideUtils.optionNoPlaceholder
                        )

                        mViewBinding.banner.visibility = View.VISIBLE
                        initBanner(banner)

                        return
                    }
                }

                // Without a guard head image, the inactive card is hidden even though its click
                // listener stays set.
                if (StringUtils.isBlank(info.guardHead)) {
                    mViewBinding.clClose.visibility = View.INVISIBLE
                } else {
                    mViewBinding.clClose.visibility = View.VISIBLE
                    GlideUtils.loadRoundImage(
                        mViewBinding.ivBg, info.guardHead, GlideUtils.optionNoPlaceholder
                    )
                }

                pause()
                mViewBinding.banner.visibility = View.INVISIBLE
            }
        }
    }

    private fun initBanner(data: List<String>) {
        LogUtils.debug(TAG, "initBanner startLoop")

        // Swiping is turned off and the indicator is hidden, so the banner moves only through its
        // loop; a tap on any page acts like a tap on the inactive card.
        mViewBinding.banner.setAdapter(UserBannerAdapter())
            .setScrollDuration(500)
            .setPageStyle(0)
            .setUserInputEnabled(false)
            .setIndicatorVisibility(View.INVISIBLE)
            .setOnPageClickListener { _, _ ->
                click(false)
            }
            .create(data)
    }

    fun resume() {
        LogUtils.debug(TAG, "startLoop")
        mViewBinding.banner.startLoop()
    }

    fun pause() {
        LogUtils.debug(TAG, "stopLoop")
        mViewBinding.banner.stopLoop()
    }

    private fun showCommTipDialog() {
        mActivity?.let {
            val dialog = CommTipDialog(it)
            dialog.show()
            dialog.setDialogContent(String.format(
                "亲密度达到%s℃才能开通守护哦，快去找%s聊天提升亲密度吧~",
                GuardUtils.intimacyLimit,
                if (AppUserManager.getInstance().isBoy()) "她" else "他"
            ))
            dialog.setDialogConfirm("知道了")
        }
    }

    private fun showGuardDialog(guardType: String, uid: Long) {
        // A null or zero user id from setData leaves mUserId at 0 or below, so no dialog opens.
        if (uid <= 0) {
            return
        }

        mActivity?.let {
            val dialog = GuardDialog(it)
            dialog.show()
            dialog.setData(guardType, uid)
        }
    }

    private fun click(open: Boolean) {
        if (open) {
            showGuardDialog("GUARD", mUserId)
        } else {
            // An inactive card opens the guard dialog only when the score is at least the limit;
            // below it, the tip dialog shows the limit and a pronoun chosen by the current user's
            // gender.
            if (mIntimacyScore >= GuardUtils.intimacyLimit) {
                showGuardDialog("GUARD", mUserId)
            } else {
                showCommTipDialog()
            }
        }
    }

    companion object {
        private const val TAG = "UserGuardView"
    }
}

/*
 * Shows a centered, full-width dialog with the profile from a BestMeetBean. The look button opens
 * a RechargeVipDialog and closes this one, and the close button only dismisses. Each show lowers
 * the count passed in by the caller and saves it in MMKV under the current user's uid. It then
 * fills the name and info line and slides the ivDanmu image left for five seconds before hiding
 * it. The count is only written here, never read.
 */
package com.selsano.www.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selsano.www.R
import com.selsano.www.databinding.DialogLookHerBinding
import com.selsano.www.dialog.bean.BestMeetBean
import com.selsano.www.manager.AppUserManager
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.SizeUtils

class LookHerDialog(
    private val mActivity: FragmentActivity,
    private val mBestMeetBean: BestMeetBean,
    private var mShowCount: Int
) :
    BaseAppCompatDialog<DialogLookHerBinding>(mActivity), View.OnClickListener {

    override fun getViewBinding(): DialogLookHerBinding {
        return DialogLookHerBinding.inflate(
            layoutInflater
        )
    }

    override fun initView() {
        val baseDialogConfig = BaseDialogConfig.getInstance()
        baseDialogConfig.width = 0
        baseDialogConfig.widthRatio = 1f
        baseDialogConfig.gravity = Gravity.CENTER
        // Registers this dialog as the click handler, and onClick dispatches on the view id.
        addOnClickListener(this)
    }

    /**
     * The clickable views are returned only once the binding exists. Otherwise the base class
     * default is used.
     */
    override fun initClickViews(): Array<View?> {
        if (mViewBinding != null) {
            return arrayOf(
                mViewBinding!!.ivLook,
                mViewBinding!!.ivClose
            )
        }
        return super.initClickViews()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivLook -> {
                // The recharge dialog is shown before this one is dismissed.
                val rechargeVipDialog = RechargeVipDialog(mActivity, true, "谁看过我")
                rechargeVipDialog.show()
                dismiss()
            }

            R.id.ivClose -> dismiss()
        }
    }

    /**
     * Every call decrements and stores the count again, so showing the same instance twice takes
     * two off it.
     */
    override fun show() {
        super.show()
        // 存储数量-1
        mShowCount--
        MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "code_visit_dialog_total", mShowCount)
        setData(mBestMeetBean)
    }

    private fun setData(bean: BestMeetBean?) {
        GlideUtils.loadRoundImage(mViewBinding?.ivHead, bean!!.headImg)
        mViewBinding?.tvName?.text = bean.name
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(bean.city)) {
            builder.append(bean.city)
        }
        // The separator is added only when a city is present. For example, a city, age 25 and
        // level 3 give "city | 25岁 | 魅力 Lv.3" for a male viewer, and "25岁 | 魅力 Lv.3" with no city.
        val length = builder.length
        if (length > 0) {
            builder.append(" | ")
        }
        builder.append(String.format("%s岁", bean.age))
        if (!TextUtils.isEmpty(bean.level)) {
            builder.append(" | ")
            builder.append(
                String.format(
                    "%s Lv.%s",
                    if (AppUserManager.getInstance()
                            .isMan
                    ) "魅力" else "财富", bean.level
                )
            )
        }
        mViewBinding?.tvInfo?.text = builder

        //向左移动
        val translationX = mViewBinding?.ivDanmu?.translationX ?: 0f
        // The animation slides from the image's current offset to 369 dp left, converted to
        // pixels.
        val xOut = ObjectAnimator.ofFloat(
            mViewBinding?.ivDanmu, "translationX", translationX,
            -SizeUtils.dp2px(369f).toFloat()
        )
        xOut.addListener(object : AnimatorListenerAdapter() {
            // Hiding the image at the end keeps it from remaining visible at its off-screen
            // offset.
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                super.onAnimationEnd(animation, isReverse)
                mViewBinding?.ivDanmu?.visibility = View.GONE
            }
        })
        // The slide lasts 5000 ms.
        xOut.setDuration(5000)
        xOut.start()
    }
}

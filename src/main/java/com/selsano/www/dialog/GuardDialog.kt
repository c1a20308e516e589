/*
 * Shows a full-width dialog anchored to the bottom that fetches guard or invite offers for a
 * target user and lets the current user buy one of up to three price tiers. Calling the public
 * setData starts the flow: it fixes the mode and target, then requests the offer data. A success
 * fills the views through the private setData, while a failure or an empty menu closes the dialog.
 * Tapping a price row submits that tier's code using the same mode and target. The bottom button
 * switches mode and fetches again. Closing the dialog stops the pulse animation on the third tier.
 */
package com.selsano.www.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.GuardModel
import com.selsano.www.databinding.DialogGuardBinding
import com.selsano.www.dialog.adapter.GuardBenefitAdapter
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.bean.GuardPopBean
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.ToastUtils
import org.apache.commons.lang3.StringUtils

class GuardDialog(private val activity: FragmentActivity) : BaseAppCompatDialog<DialogGuardBinding>(activity), View.OnClickListener {
    /**
     * Scoped to the host activity through ViewModelProvider, so calls share the activity's
     * GuardModel instance rather than one owned by the dialog.
     */
    private val mGuardModel: GuardModel by lazy {
        ViewModelProvider(activity)[GuardModel::class.java]
    }
    /**
     * Holds "GUARD" or "INVITE" once setData has run, and is sent with both the fetch and the
     * submit requests.
     */
    private var mGuardType: String = ""
    private var mAdapter: GuardBenefitAdapter? = null
    /**
     * The last response that had a non-empty menu; submit reads tier codes from it and falls back
     * to code 0 while it is null.
     */
    private var mGuardData: GuardPopBean? = null
    private var mAnimatorSet: AnimatorSet? = null
    /**
     * The target user's id, set by setData and sent with both requests.
     */
    private var mTid: Long = 0

    override fun getViewBinding(): DialogGuardBinding {
        return DialogGuardBinding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<View> {
        return arrayOf(mViewBinding.llPrice1, mViewBinding.llPrice2, mViewBinding.llPrice3, mViewBinding.btnGuard)
    }

    override fun initView() {
        val config = BaseDialogConfig.getInstance()
        config.width = 0
        config.widthRatio = 1f
        config.gravity = Gravity.BOTTOM
        addOnClickListener(this)
        initRecyclerview()
    }

    /**
     * The animator loops forever, so it has to be cancelled when the dialog closes; stopAnima also
     * clears it so the next startAnima builds a fresh one.
     */
    override fun dismiss() {
        super.dismiss()
        stopAnima()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llPrice1 -> {
                submit(1)
            }
            R.id.llPrice2 -> {
                submit(2)
            }
            R.id.llPrice3 -> {
                submit(3)
            }
            R.id.btnGuard -> {
                // Flips the mode and reloads for the same target: "GUARD" becomes "INVITE", and
                // any other value, including the empty initial one, becomes "GUARD".
                setData(if ("GUARD" == mGuardType) "INVITE" else "GUARD", mTid)
            }
        }
    }

    private fun initRecyclerview() {
        mViewBinding?.rvList?.setHasFixedSize(true)
        mAdapter = GuardBenefitAdapter()
        mViewBinding?.rvList?.adapter = mAdapter
    }

    /**
     * A blank type is resolved from the current user: a boy defaults to "GUARD" and anyone else to
     * "INVITE". Every call issues a new network fetch.
     */
    fun setData(guardType: String?, uid: Long) {
        mGuardType = if (StringUtils.isBlank(guardType)) {
            if (AppUserManager.getInstance().isBoy) {
                "GUARD"
            } else {
                "INVITE"
            }
        } else {
            guardType!!
        }
        mTid = uid
        getGuardInfoPop()
    }

    private fun getGuardInfoPop() {
        // The loading dialog is shown in onStart and hidden in onComplete, so it wraps the request
        // whatever its outcome.
        mGuardModel.getGuardInfoPop(activity, mGuardType, mTid, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog(activity)
            }

            override fun onComplete(isSuccess: Boolean) {
                super.onComplete(isSuccess)
                hideLoadingDialog(activity)
            }

            override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K?, vararg
            objects: Any) {
                super.onSuccess(type, code, message, data, errData, *objects)
                // Only a GuardPopBean with at least one menu entry fills the views; a different
                // type, a null list or an empty list all fall through to the "no data" toast and
                // close the dialog.
                if (data is GuardPopBean) {
                    val guardPopBean: GuardPopBean = data
                    val guardMenuList = guardPopBean.guardMenuList
                    if (guardMenuList != null && guardMenuList.isNotEmpty()) {
                        setData(guardPopBean)
                        return
                    }
                }
                ToastUtils.show("暂无数据")
                dismiss()
            }

            override fun <T, K> onFailed(type: Int, code: String?, message: String?, data: T, errData: K?, vararg objects: Any) {
                super.onFailed(type, code, message, data, errData, *objects)
                // A failed fetch closes the dialog without a toast of its own.
                dismiss()
            }
        })
    }

    private fun setData(data: GuardPopBean) {
        mGuardData = data
        // Chooses the avatar order: for a girl user the target's head goes on the left and her own
        // on the right, and for everyone else the order is reversed.
        if (AppUserManager.getInstance().isGirl) {
            GlideUtils.loadRoundImage(mViewBinding?.ivHead1, data.head)
            GlideUtils.loadRoundImage(mViewBinding?.ivHead2, AppUserManager.getInstance().head)
        } else {
            GlideUtils.loadRoundImage(mViewBinding?.ivHead1, AppUserManager.getInstance().head)
            GlideUtils.loadRoundImage(mViewBinding?.ivHead2, data.head)
        }
        if (StringUtils.isNotBlank(data.title)) {
            mViewBinding?.ivState?.visibility = View.VISIBLE
            GlideUtils.loadRoundImage(mViewBinding?.ivState, data.title, GlideUtils.OPTION_ORIGINAL_RGB)
        } else {
            mViewBinding?.ivState?.visibility = View.GONE
        }
        mViewBinding?.tvContent?.text = data.desc
        if (StringUtils.isNotBlank(data.subTitle)) {
            mViewBinding?.tvTitle?.visibility = View.VISIBLE
            mViewBinding?.tvTitle?.text = data.subTitle
        } else {
            mViewBinding?.tvTitle?.visibility = View.GONE
        }
        // The label names the other mode, matching what the button switches to in onClick: in
        // INVITE mode it offers to guard the other person now, and in GUARD mode it offers to
        // invite them to guard.
        mViewBinding?.btnGuard?.text = if ("INVITE" == mGuardType) "立即守护对方" else "邀请对方守护"
        val guardBenefitList = data.guardBenefitList
        // A null list and an empty list both hide the benefits list; the null case also clears the
        // adapter.
        guardBenefitList?.let {
            mViewBinding?.rvList?.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            mAdapter?.setList(it)
        } ?: run {
            mViewBinding?.rvList?.visibility = View.GONE
            mAdapter?.setList(null)
        }
        val guardMenuList = data.guardMenuList
        // Price rows are filled according to the entry count. With three or more entries only the
        // first three are used, and any extra are ignored. Rows with no entry become INVISIBLE, so
        // they keep their space in the layout. When setData is reached from the fetch the list is
        // never empty, so the final else does not run on that path.
        if (guardMenuList != null) {
            if (guardMenuList.size >= 3) {
                val bean1 = guardMenuList[0]
                val bean2 = guardMenuList[1]
                val bean3 = guardMenuList[2]
                mViewBinding?.llPrice1?.visibility = View.VISIBLE
                mViewBinding?.llPrice2?.visibility = View.VISIBLE
                mViewBinding?.llPrice3?.visibility = View.VISIBLE
                mViewBinding?.tvPrice1Title?.text = bean1.guardDayDesc
                mViewBinding?.tvPrice1Content?.text = bean1.valueDesc
                mViewBinding?.tvPrice2Title?.text = bean2.guardDayDesc
                mViewBinding?.tvPrice2Content?.text = bean2.valueDesc
                mViewBinding?.tvPrice3Title?.text = bean3.guardDayDesc
                mViewBinding?.tvPrice3Content?.text = bean3.valueDesc
                // The third tier also fills the invite panel, so in INVITE mode the panel shows
                // the same day description and value as row 3.
                mViewBinding?.clInviteTitle?.text = bean3.guardDayDesc
                mViewBinding?.clInvitePrice?.text = bean3.valueDesc
                // GUARD shows the open panel and INVITE shows the invite panel. Any other type
                // leaves both panels as they were.
                if ("GUARD" == mGuardType) {
                    mViewBinding?.clOpen?.visibility = View.VISIBLE
                    mViewBinding?.clInvite?.visibility = View.INVISIBLE
                    // For example, an originalPrice of 120 shows "原价:120金币" struck through.
                    // Assigning the flags replaces every existing paint flag with just these two.
                    if (bean3.originalPrice > 0) {
                        mViewBinding?.tvPrice3Original?.visibility = View.VISIBLE
                        mViewBinding?.tvPrice3Original?.text = String.format("原价:%s金币", bean3.originalPrice)
                        mViewBinding?.tvPrice3Original?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    } else {
                        mViewBinding?.tvPrice3Original?.visibility = View.GONE
                    }
                } else if ("INVITE" == mGuardType) {
                    mViewBinding?.clOpen?.visibility = View.INVISIBLE
                    mViewBinding?.clInvite?.visibility = View.VISIBLE
                }
                // The discount label is set to INVISIBLE rather than GONE, so the layout does not
                // shift when there is no discount.
                if (StringUtils.isNotBlank(bean3.discount)) {
                    mViewBinding?.ivLabel?.visibility = View.VISIBLE
                    mViewBinding?.ivLabel?.text = bean3.discount
                } else {
                    mViewBinding?.ivLabel?.visibility = View.INVISIBLE
                }
                // The pulse only runs when there are at least three tiers, and it highlights row
                // 3.
                startAnima()
            } else if (guardMenuList.size == 2) {
                val bean1 = guardMenuList[0]
                val bean2 = guardMenuList[1]
                mViewBinding?.llPrice1?.visibility = View.VISIBLE
                mViewBinding?.llPrice2?.visibility = View.VISIBLE
                mViewBinding?.llPrice3?.visibility = View.INVISIBLE
                mViewBinding?.tvPrice1Title?.text = bean1.guardDayDesc
                mViewBinding?.tvPrice1Content?.text = bean1.valueDesc
                mViewBinding?.tvPrice2Title?.text = bean2.guardDayDesc
                mViewBinding?.tvPrice2Content?.text = bean2.valueDesc
            } else if (guardMenuList.size == 1) {
                val bean1 = guardMenuList[0]
                mViewBinding?.llPrice1?.visibility = View.VISIBLE
                mViewBinding?.llPrice2?.visibility = View.INVISIBLE
                mViewBinding?.llPrice3?.visibility = View.INVISIBLE
                mViewBinding?.tvPrice1Title?.text = bean1.guardDayDesc
                mViewBinding?.tvPrice1Content?.text = bean1.valueDesc
            } else {
                mViewBinding?.llPrice1?.visibility = View.INVISIBLE
                mViewBinding?.llPrice2?.visibility = View.INVISIBLE
                mViewBinding?.llPrice3?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Maps the tapped row 1 to 3 onto menu index 0 to 2. The code stays 0 when there is no data or
     * the list is too short for that row, so the error toast appears only when the chosen entry
     * carries a negative code.
     */
    private fun submit(type: Int) {
        var code = 0
        val data = mGuardData
        if (data != null) {
            val list = data.guardMenuList
            if (list != null) {
                when (type) {
                    1 -> {
                        if (list.size >= 1) {
                            code = list[0].code
                        }
                    }
                    2 -> {
                        if (list.size >= 2) {
                            code = list[1].code
                        }
                    }
                    3 -> {
                        if (list.size >= 3) {
                            code = list[2].code
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        if (code >= 0) {
            guardSubmit(code)
        } else {
            ToastUtils.show("code is error")
        }
    }

    private fun guardSubmit(code: Int) {
        // The request reuses the mode and target from the last setData. Only a success closes the
        // dialog; on failure the dialog stays open once the loading indicator is hidden.
        mGuardModel.guardSubmit(activity, mGuardType, mTid, code, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog(activity)
            }

            override fun onComplete(isSuccess: Boolean) {
                super.onComplete(isSuccess)
                hideLoadingDialog(activity)
            }

            override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K?, vararg
            objects: Any) {
                super.onSuccess(type, code, message, data, errData, *objects)
                dismiss()
            }
        })
    }

    /**
     * The set is built once and reused, pulsing the third row's scale 1 → 0.9 → 1 on both axes
     * together. The set's 1600 ms duration applies to each child animator. A repeat count of -1
     * makes the pulse loop until stopAnima cancels it.
     */
    private fun startAnima() {
        if (mAnimatorSet == null) {
            mAnimatorSet = AnimatorSet()
            val ofFloat1 = ObjectAnimator.ofFloat(mViewBinding?.llPrice3, "scaleX", 1f, 0.9f, 1f)
            val ofFloat2 = ObjectAnimator.ofFloat(mViewBinding?.llPrice3, "scaleY", 1f, 0.9f, 1f)
            ofFloat1.repeatCount = -1
            ofFloat2.repeatCount = -1
            if (mAnimatorSet != null) {
                mAnimatorSet!!.duration = 1600L
            }
            if (mAnimatorSet != null) {
                mAnimatorSet!!.playTogether(ofFloat1, ofFloat2)
            }
        }
        if (mAnimatorSet != null) {
            mAnimatorSet!!.start()
        }
    }

    /**
     * Clearing the field after cancel means the next startAnima builds a new set for the current
     * views instead of restarting the old one.
     */
    private fun stopAnima() {
        if (mAnimatorSet != null) {
            mAnimatorSet!!.cancel()
        }
        mAnimatorSet = null
    }
}

/*
 * Offers a dialog for turning on recommendation features as one link in the dialog-handler chain,
 * and hands control to TYPE_NEW_USER_SIGN afterwards. On TYPE_PRIVACY_RECOMMEND it reads a per-uid
 * timestamp from MMKV and skips to the sign step when that timestamp falls on today. Otherwise
 * AppRequestUtils.getSettingComm is given two callbacks: one continues the chain, and the other
 * receives three states that feed showPrivacyRecommendDialog. On confirm, those states become a
 * force value for openFateMatch, and the dialog's dismiss listener resumes the chain.
 */
package com.selsano.www.home.handler

import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.selsano.www.dialog.PrivacyRecommendDialog
import com.selsano.www.enums.DialogHandlerType
import com.selsano.www.manager.AppUserManager
import com.selsano.www.manager.NoticeManager
import com.selsano.www.utils.AppRequestUtils
import com.selsano.www.utils.TimeUtils
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils

// 官方服务推荐
class PrivacyRecommendHandler(val activity: FragmentActivity) : DialogHandler(activity) {
    // 推荐开启弹窗
    internal var mPrivacyRecommendDialog: PrivacyRecommendDialog? = null

    override fun handleRequest(type: Int, vararg objects: Any) {
        LogUtils.debug(TAG, "PrivacyRecommendHandler handleRequest：$type")
        if (type == DialogHandlerType.TYPE_PRIVACY_RECOMMEND) {
            // Timestamp stored per uid; when TimeUtils.isToday holds for it, the dialog is skipped
            // and the chain moves on at once.
            val mmkvUtils = MMKVUtils.decodeLongToUid(
                AppUserManager.getInstance().myUid,
                "mmkv_privacy_recommend_popup_time"
            )
            if (TimeUtils.isToday(mmkvUtils)) {// 当天不显示
                LogUtils.debug(TAG, "PrivacyRecommendHandler handleRequest：今日已显示")
                nextHandler?.handleRequest(DialogHandlerType.TYPE_NEW_USER_SIGN)
            } else {// 当天未显示
                // 1.获取配置信息
                AppRequestUtils.getSettingComm(activity, null, false, {
                    // 3.进入下一步
                    nextHandler?.handleRequest(DialogHandlerType.TYPE_NEW_USER_SIGN)
                }, { mFragRecommendState, mFragFoundState, mFateFoundState ->
                    // 2.显示开启弹窗
                    showPrivacyRecommendDialog(
                        mFragRecommendState,
                        mFragFoundState,
                        mFateFoundState
                    )

                })
            }
        } else {
            nextHandler?.handleRequest(type)
        }
    }

    private fun showPrivacyRecommendDialog(
        recommendOpen: Boolean,
        videoMateOpen: Boolean,
        msgMateOpen: Boolean
    ) {
        mPrivacyRecommendDialog = PrivacyRecommendDialog(activity)
        mPrivacyRecommendDialog?.show()

        mPrivacyRecommendDialog?.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                // 开启所有页面
                val force: Int
                // With videoMateOpen false, force is 2 only when both other states are true and 0
                // otherwise; with videoMateOpen true, force is 1 unless all three are true, which
                // gives -1. For example, recommendOpen=true, videoMateOpen=false, msgMateOpen=true
                // takes the fifth branch and yields 2.
                if (!videoMateOpen && !recommendOpen && !msgMateOpen) {
                    force = 0
                } else if (!videoMateOpen && !recommendOpen && msgMateOpen) {
                    force = 0
                } else if (!videoMateOpen && recommendOpen && !msgMateOpen) {
                    force = 0
                } else if (videoMateOpen && !recommendOpen && !msgMateOpen) {
                    force = 1
                } else if (!videoMateOpen && recommendOpen && msgMateOpen) {
                    force = 2
                } else if (videoMateOpen && !recommendOpen && msgMateOpen) {
                    force = 1
                } else if (videoMateOpen && recommendOpen && !msgMateOpen) {
                    force = 1
                } else if (videoMateOpen && recommendOpen && msgMateOpen) {
                    force = -1
                } else {
                    force = -1
                }

                // For -1 it toasts the value and returns the base onConfirm result without any
                // request, so nothing in this handler closes the dialog on this path.
                if (force == -1) {
                    ToastUtils.show("未知错误$force")
                    return super.onConfirm(dialog, *strings)
                }

                // Both callbacks end by dismissing and clearing the dialog, the second one through
                // updateData after it sets the flags; either dismissal fires the listener below.
                AppRequestUtils.openFateMatch(activity, null, true, force, {
                    mPrivacyRecommendDialog?.dismiss()
                    mPrivacyRecommendDialog = null
                }, {
                    // 开启成功修改本地数据
                    updateData()
                })

                return false
            }
        })

        // Dismissal from any path continues to TYPE_NEW_USER_SIGN, so the next step waits until
        // this dialog closes.
        mPrivacyRecommendDialog?.setOnDismissListener {
            nextHandler?.handleRequest(DialogHandlerType.TYPE_NEW_USER_SIGN)
        }
    }

    /**
     * Sets all four NoticeManager recommend flags to true before dismissing, so the flags are
     * already updated when the dismiss listener moves the chain on.
     */
    internal fun updateData() {
        ToastUtils.show("开启成功")

        NoticeManager.getInstance().setNoticeRecommend0(true)
        NoticeManager.getInstance().setNoticeRecommend1(true)
        NoticeManager.getInstance().setNoticeRecommend2(true)
        NoticeManager.getInstance().setNoticeRecommend3(true)

        mPrivacyRecommendDialog?.dismiss()
        mPrivacyRecommendDialog = null
    }

    companion object {
        private const val TAG = "PrivacyRecommendHandler"
    }
}

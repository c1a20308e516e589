/*
 * A debug screen whose buttons overwrite stored MMKV values so that one-time prompts, timers and
 * tips can be triggered again. Each of the 23 buttons goes through initClickViews and onClick to
 * its own btnN helper. Most helpers write the current user's value through MMKVUtils.encodeToUid
 * or encodeTimeToUid, keyed by AppUserManager's myUid. A few write through encodeApp, which takes
 * no uid. One helper sends a burst of broadcasts instead, and btn17 opens a dialog that edits a
 * ratio held by TestManager.
 */
package com.selsano.www.test.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.selsano.www.R
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityTestResetBinding
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.test.dialog.TestEdit2Dialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.manager.TestManager
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.ToastUtils

class TestResetActivity :
    BaseAppCompatActivity<ActivityTestResetBinding, IBaseView, UserPresenter>(), IBaseView,
    View.OnClickListener {
    companion object {
        private const val TAG = "TestResetActivity"

        fun openActivity(activity: Activity) {
            activity.startActivity(Intent(activity, TestResetActivity::class.java))
        }

    }

    /**
     * The layout is attached under the title container, as in the other test screens.
     */
    override fun getViewBinding(): ActivityTestResetBinding =
        ActivityTestResetBinding.inflate(layoutInflater, mTitleBinding.root, true)
    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    override fun showLoading(loading: Boolean) {

    }

    override fun hideLoading() {

    }

    override fun <T : Any?, K : Any?> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T?,
        errData: K
    ) {

    }

    override fun <K : Any?> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K
    ) {

    }

    /**
     * The order of this array does not matter, because onClick dispatches by view id. When the
     * binding is null, the base class's views are used instead.
     */
    override fun initClickViews(): Array<View> {
        return mViewBinding?.let {
            arrayOf<View>(
                it.btn1,
                it.btn2,
                it.btn3,
                it.btn4,
                it.btn5,
                it.btn6,
                it.btn7,
                it.btn8,
                it.btn9,
                it.btn10,
                it.btn11,
                it.btn12,
                it.btn13,
                it.btn14,
                it.btn15,
                it.btn16,
                it.btn17,
                it.btn18,
                it.btn19,
                it.btn20,
                it.btn21,
                it.btn22,
                it.btn23
            )
        } ?: super.initClickViews()
    }

    override fun initView() {
        super.initView()
        setTitleName("MMKV数据重置")
        addOnClickListener(this)
    }

    /**
     * Any click ends with the "成功" toast, even for btn17 (which only opens a dialog), for the
     * empty btn22 and btn23, and for ids with no branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn1 -> btn1()
            R.id.btn2 -> btn2()
            R.id.btn3 -> btn3()
            R.id.btn4 -> btn4()
            R.id.btn5 -> btn5()
            R.id.btn6 -> btn6()
            R.id.btn7 -> btn7()
            R.id.btn8 -> btn8()
            R.id.btn9 -> btn9()
            R.id.btn10 -> btn10()
            R.id.btn11 -> btn11()
            R.id.btn12 -> btn12()
            R.id.btn13 -> btn13()
            R.id.btn14 -> btn14()
            R.id.btn15 -> btn15()
            R.id.btn16 -> btn16()
            R.id.btn17 -> btn17()
            R.id.btn18 -> btn18()
            R.id.btn19 -> btn19()
            R.id.btn20 -> btn20()
            R.id.btn21 -> btn21()
            R.id.btn22 -> btn22()
            R.id.btn23 -> btn23()
        }
        ToastUtils.show("成功")
    }

    /**
     * 新手标签
     */
    private fun btn1() {
        // The isBoy branch writes only "code_newer_tips" with 1. The other branch writes that key
        // with 101 and also "code_newer_tips_head" with 105.
        if (AppUserManager.getInstance().isBoy) {
            MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "code_newer_tips", 1)
        } else {
            MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "code_newer_tips", 101)
            MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "code_newer_tips_head", 105)
        }
    }

    /**
     * 回访弹窗
     */
    private fun btn2() {
        // This key is set to 10 rather than cleared to 0.
        MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "code_visit_dialog_total", 10)
    }

    /**
     * 签到弹窗
     */
    private fun btn3() {
        MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "mmkv_sign_popup_time", 0)
    }

    /**
     * 撮合视频引导弹窗
     */
    private fun btn4() {
        MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "mmkv_guide_call_video", 0)
    }

    /**
     * 清空聊天
     */
    private fun btn5() {
        // Time keys use encodeTimeToUid with a Long 0L, while count and flag keys use encodeToUid
        // with Int or Boolean values.
        MMKVUtils.encodeTimeToUid(AppUserManager.getInstance().myUid, "code_clear_conversation_time", 0L)
    }

    /**
     * 清空系统私聊
     */
    private fun btn6() {
        MMKVUtils.encodeTimeToUid(AppUserManager.getInstance().myUid, "mmkv_clear_system_chat_time", 0L)
    }

    /**
     * 用户中心退出按钮
     */
    private fun btn7() {
        MMKVUtils.encodeTimeToUid(AppUserManager.getInstance().myUid, "mmkv_user_info_quit_time", 0L)
    }

    /**
     * 发布动态
     */
    private fun btn8() {
        MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "mmkv_enter_publish_dynamic_time", 0)
    }

    /**
     * 快捷回复弹窗
     */
    private fun btn9() {
        // Both quick-reply keys go through encodeApp, so no uid is involved in this reset.
        MMKVUtils.encodeApp("QuickReplyTipsPop1", 0)
        MMKVUtils.encodeApp("QuickReplyTipsPop2", 0)
    }

    /**
     * 聊天页问候弹出框
     */
    private fun btn10() {
        // This key holds a Boolean, so it is reset to false rather than 0.
        MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "mmkv_chat_greet_tips", false)
    }

    /**
     * 每日VIP
     */
    private fun btn11() {
        MMKVUtils.encodeTimeToUid(AppUserManager.getInstance().myUid, "code_vip_daily_time_", 0L)
    }

    /**
     * 守护通知
     */
    private fun btn12() {
        // The range 0..<50 runs i from 0 to 49, sending 50 identical broadcasts; i itself is not
        // used.
        for (i in 0..<50) {
            sendBroadcast(Intent("android.action.app.test.GUARD_REFRESH"))
        }
    }

    /**
     * 青少年模式
     */
    private fun btn13() {
        MMKVUtils.encodeTimeToUid(AppUserManager.getInstance().myUid, "mmkv_youth_mode_time", 0L)
    }

    /**
     * 引导完善信息
     */
    private fun btn14() {
        MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "mmkv_guide_edit_head", 0)
    }

    /**
     * 大额充值礼包
     */
    private fun btn15() {
        // This key is written through encodeApp, while btn16 resets the related close time per
        // user, so the pack has one button for each store.
        MMKVUtils.encodeApp("mmkv_recharge_remainder_packs_time", 0)
    }

    /**
     * 大额充值礼包
     */
    private fun btn16() {
        MMKVUtils.encodeTimeToUid(AppUserManager.getInstance().myUid, "mmkv_recharge_remainder_packs_close_time", 0L)
    }

    /**
     * 未回复的消息随机数比例
     */
    private fun btn17() {
        // The value returned for the fallback argument 0.3f is shown as the starting text of the
        // first field.
        val noReplyRatio = TestManager.getInstance().getNoReplyRatio(0.3f)
        val dialog = TestEdit2Dialog(this)
        dialog.show()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setDialogTitle("未回复消息随机文案比例")
        dialog.clearEditText()
        dialog.setDialogEditHint1("范围0.0-1.0")
        dialog.setDialogEditHint2("")
        dialog.setDialogEditText1("$noReplyRatio")
        dialog.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                // When no strings arrive, nothing is stored and the result of super.onConfirm is
                // returned unchanged.
                if (strings.isNotEmpty()) {
                    val ratio = strings[0]?.toFloatOrNull()
                    // The range check is inclusive, so 0.0 and 1.0 are accepted. Empty or
                    // non-numeric text is null here and is rejected as well.
                    if (ratio == null || ratio !in 0.0..1.0) {
                        ToastUtils.show("无效")
                        return false
                    }
                    // For example, "0.5" is stored as 0.5f, while "1.2" or "x" returns false
                    // before this line is reached.
                    TestManager.getInstance().setNoReplyRatio(ratio)
                }

                // The spread operator passes the same strings on to the base listener.
                return super.onConfirm(dialog, *strings)
            }
        })

    }

    /**
     * 视频特效
     */
    private fun btn18() {
        // btn18 and btn19 reset two separate keys for the same feature: a Boolean flag and an Int
        // timestamp.
        MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "mmkv_home_video_specials_small", false)
    }

    /**
     * 视频特效
     */
    private fun btn19() {
        MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "mmkv_home_video_specials_vap_time", 0)
    }

    /**
     * 通知请求弹窗
     */
    private fun btn20() {
        MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "mmkv_app_notification_request", false)

    }

    /**
     * 推荐页隐私弹窗
     */
    private fun btn21() {
        MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "mmkv_privacy_recommend_popup_time", 0)

    }

    /**
     * This method does nothing, but clicking it still shows the success toast from onClick.
     */
    private fun btn22() {
    }

    private fun btn23() {
    }

    override fun <T : Any?, K : Any?> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K,
        vararg objects: Any?
    ) {

    }

    override fun <K : Any?> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K,
        vararg objects: Any?
    ) {

    }
}

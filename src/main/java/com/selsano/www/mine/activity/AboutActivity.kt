/*
 * The About screen shows links to policy pages, the version text and hidden debug tools reached by
 * repeated taps. Each registered view's click goes to onClick. Most rows set a URL that is opened
 * in WebViewActivity. Logo taps feed a sliding window of timestamps in multiClick, which opens a
 * user-id prompt. Taps on the version and test views go through KeepClickUtils, which calls back
 * with an index and the debug flag. Each dialog is built on first use, kept in a field and reused,
 * and its listener is set again on every show. The IBaseView callbacks do nothing here.
 */
package com.selsano.www.mine.activity

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.selsano.www.R
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityAboutBinding
import com.selsano.www.dialog.SearchEditDialog
import com.selsano.www.manager.AppManager
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.test.activity.TestActivity
import com.selsano.www.test.dialog.DebugDialog
import com.selsano.www.test.dialog.ReleaseDialog
import com.selsano.www.test.dialog.TestEdit1Dialog
import com.selsano.www.web.UrlConfig
import com.selsano.www.web.activity.WebViewActivity
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.manager.AppChannelManager
import com.fenlenia.comm.manager.TestManager
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.KeepClickUtils
import com.fenlenia.comm.utils.ListUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import org.apache.commons.lang3.StringUtils
import java.util.concurrent.TimeUnit

class AboutActivity : BaseAppCompatActivity<ActivityAboutBinding, IBaseView, UserPresenter>(),
    IBaseView, View.OnClickListener {
    /**
     * These dialog fields stay null until their show method first runs; later shows reuse the same
     * instance, so the state of its fields carries over between openings.
     */
    private var mReleaseDialog: ReleaseDialog? = null
    private var mDebugDialog: DebugDialog? = null
    private var mTestEdit1Dialog: TestEdit1Dialog? = null

    private var mSize = 0
    /**
     * Holds the last CLICK_COUNT logo tap times from SystemClock.uptimeMillis, oldest at index 0;
     * a zero slot means that tap has not happened yet.
     */
    private var mClickArray = LongArray(CLICK_COUNT)

    private var mCommEditDialog: SearchEditDialog? = null
    private var mKeepClickUtils: KeepClickUtils? = null

    override fun getViewBinding(): ActivityAboutBinding {
        // Inflates into the title binding's root with attachToRoot true, so the page content sits
        // below the shared title bar; mTitleBinding must already exist when this runs.
        return ActivityAboutBinding.inflate(
            layoutInflater,
            mTitleBinding.root as ViewGroup,
            true
        )
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    override fun initView() {
        super.initView()
        setTitleName("关于我们")
        addOnClickListener(this)
        // The price row is hidden when the configured URL is null, empty or whitespace; onClick
        // reads the same config value when this row is tapped.
        mViewBinding?.aboutPriceLayout?.visibility = if (StringUtils.isBlank(
                AppManager.getInstance().appConfigBean.priceIllustrateUrl
            )
        ) View.GONE else View.VISIBLE
        mViewBinding?.aboutIcpTv?.text = String.format("%sAPP备案信息", "友恋")
        // Debug builds pass the channel name to String.format, while release builds use the
        // literal text as is.
        val sVersion: CharSequence = if (AppUtils.isDebug() == true) {
            String.format(
                "版本2.4.7 build202607021548-136",
                AppChannelManager.getInstance().appChannel
            )
        } else {
            "版本2.4.7 build202607021548-136"
        }
        mViewBinding?.aboutVersion?.text = sVersion

        // The callback receives the index given to keepClick and the debug flag. Index 1 comes
        // from the version view and opens the debug or the release dialog. Index 2 comes from
        // aboutTest1 and opens the message-cleanup settings only in debug builds.
        mKeepClickUtils = KeepClickUtils { index: Int, isDebug: Boolean ->
            when (index) {
                1 -> {
                    if (isDebug) {
                        showDebugDialog()
                    } else {
                        showReleaseDialog()
                    }
                }

                2 -> {
                    if (isDebug) {
                        showTestEditDialog()
                    }
                }
            }
        }
        // The test row starts visible only when this flag is on; the debug dialog can also show or
        // hide it later.
        if (TestManager.getInstance().isAnimTest) {
            mViewBinding?.aboutTestLayout?.visibility = View.VISIBLE
        }
    }

    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T,
        errData: K
    ) {
    }

    override fun <T, K : Any> onSuccess(
        type: Int, code: String?, message: String?, data: T, errData: K?,
        vararg objects: Any?
    ) {
    }

    override fun <K : Any> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K?
    ) {
    }

    override fun <K : Any> onFailed(
        type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?
    ) {
    }

    override fun showLoading(loading: Boolean) {
    }

    override fun hideLoading() {
    }

    /**
     * Uses !! on the binding, so this must only be called after the binding has been created.
     */
    override fun initClickViews(): Array<View> {
        return arrayOf(
            mViewBinding!!.aboutPrivacyLayout,
            mViewBinding!!.aboutAgreementLayout,
            mViewBinding!!.aboutLogo,
            mViewBinding!!.aboutRuleLayout,
            mViewBinding!!.aboutPriceLayout,
            mViewBinding!!.aboutPersonalLayout,
            mViewBinding!!.aboutOtherLayout,
            mViewBinding!!.aboutIcpLayout,
            mViewBinding!!.aboutTestLayout,
            mViewBinding!!.aboutVersion,
            mViewBinding!!.aboutTest1
        )
    }

    override fun onClick(v: View) {
        // Starts empty; the logo, test, version and aboutTest1 branches never set it, so those
        // taps open no web page.
        var url: String? = ""
        when (v.id) {
            R.id.about_rule_layout -> {
                url = UrlConfig.HTML_PLATFORM_RULE
            }
            R.id.aboutLogo -> {
                // 连续点击
                test()
            }
            R.id.about_privacy_layout -> url = UrlConfig.HTML_PRIVATE_PROTOCOL
            R.id.about_agreement_layout -> url = UrlConfig.HTML_SERVICE_PROTOCOL
            R.id.about_personal_layout -> url = UrlConfig.HTML_PERSONAL_COLLECT
            R.id.about_other_layout -> url = UrlConfig.HTML_OTHER_COLLECT

            R.id.about_price_layout -> {
                url = AppManager.getInstance().appConfigBean.priceIllustrateUrl
            }

            R.id.about_icp_layout -> {
                url = UrlConfig.HTML_APP_ICP
            }

            R.id.about_test_layout -> TestActivity.openActivity(this)

            R.id.about_version -> mKeepClickUtils?.keepClick(1, AppUtils.isDebug())

            R.id.aboutTest1 -> mKeepClickUtils?.keepClick(2, AppUtils.isDebug())
        }
        // TextUtils.isEmpty is true for both null and "", so the url!! below is only reached with
        // a non-empty string.
        if (!TextUtils.isEmpty(url)) {
            WebViewActivity.newIntent(mContext, url!!, 0L)
        }
    }


    private fun singleClick() {

    }

    /**
     * 连续点击
     */
    private fun test() {
        // In debug builds singleClick runs first; every logo tap in any build still feeds
        // multiClick.
        if (AppUtils.isDebug()) {
            singleClick()
        }
        multiClick()
    }

    private fun multiClick() {
        // Shifts the window left, dropping the oldest time, and then stores the current time in
        // the last slot. With CLICK_COUNT 6 and DURATION 2400, taps at 10000, 10400, 10800, 11200,
        // 11600 and 12000 leave 10000 in slot 0. Since 10000 >= 12000 - 2400 = 9600, the sixth tap
        // triggers. A slot still at 0 fails the test as long as uptime exceeds 2400 ms.
        System.arraycopy(mClickArray, 1, mClickArray, 0, mClickArray.size - 1)
        mClickArray[mClickArray.size - 1] = SystemClock.uptimeMillis()
        if (mClickArray[0] >= SystemClock.uptimeMillis() - DURATION) {
            // Clearing the window means a seventh tap cannot fire again at once; six new quick
            // taps are needed.
            mClickArray = LongArray(CLICK_COUNT)
            LogUtils.debug("==cilck==", "连续点击完成")
            showCommEditDialog()
        }
    }

    private fun showCommEditDialog() {
        if (mCommEditDialog == null) {
            mCommEditDialog = SearchEditDialog(
                mContext, 0
            )
        }
        // The listener is attached after show and replaced on each call, so only one confirm
        // handler is active at a time.
        mCommEditDialog?.show()
        mCommEditDialog?.setCanceledOnTouchOutside(false)
        mCommEditDialog?.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                // The first string is read as a numeric user id; blank input does nothing. Text
                // such as "12a" makes toLong throw NumberFormatException, which is caught and
                // shown as an invalid id toast.
                if (strings.isNotEmpty()) {
                    try {
                        val param0 = strings[0]
                        if (!param0.isNullOrBlank()) {
                            val id = param0.toLong()
                            UserInfoActivity.openActivity(mContext, id)
                        }
                    } catch (e: Exception) {
                        ToastUtils.show("用户id错误")
                    }
                }
                return false
            }
        })
    }

    private fun showDebugDialog() {
        if (mDebugDialog == null) {
            mDebugDialog = DebugDialog(this)
        }
        mDebugDialog?.show()
        mDebugDialog?.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                // Expects a key/value pair. For the key "test_anima", the value "1" shows the test
                // row and any other value hides it.
                if (strings.size > 1) {
                    if ("test_anima" == strings[0]) {
                        val open = strings[1]
                        mViewBinding?.aboutTestLayout?.visibility =
                            if ("1" == open) View.VISIBLE else View.GONE
                    }
                }
                return false
            }
        })
    }

    private fun showReleaseDialog() {
        if (mReleaseDialog == null) {
            mReleaseDialog = ReleaseDialog(this)
        }
        mReleaseDialog?.show()
    }

    private fun showTestEditDialog() {
        if (mTestEdit1Dialog == null) {
            mTestEdit1Dialog = TestEdit1Dialog(this)
        }
        mTestEdit1Dialog?.show()
        mTestEdit1Dialog?.setCanceledOnTouchOutside(false)
        mTestEdit1Dialog?.setDialogTitle("自动清理消息条件设置")
        mTestEdit1Dialog?.clearEditText()
        mTestEdit1Dialog?.setDialogEditHint1("时间(单位分钟，不输入默认5天)")
        mTestEdit1Dialog?.setDialogEditHint2("亲密度")

        mTestEdit1Dialog?.setDialogEditHint3("数据时间(单位分钟，7200为5天)")
        mTestEdit1Dialog?.setDialogEditHint4("数据数量")
        mTestEdit1Dialog?.setDialogEditHint5("数据亲密度")

        // Stored values are in milliseconds and are shown here as whole minutes; toMinutes
        // truncates, so 90000 ms shows as 1. Field 1 is filled when the value is zero or more; the
        // other fields only when it is positive.
        val decodeAppLong = MMKVUtils.decodeAppLong("mmkv_clear_invalid_chat_time")
        val dataTime = TimeUnit.MILLISECONDS.toMinutes(decodeAppLong)
        if (dataTime >= 0) {
            mTestEdit1Dialog?.setDialogEditText1(dataTime.toString())
        }

        val decodeAppDouble = MMKVUtils.decodeAppDouble("mmkv_clear_invalid_chat_intimacy")
        if (decodeAppDouble > 0) {
            mTestEdit1Dialog?.setDialogEditText2(decodeAppDouble.toString())
        }

        val decodeAppDouble5 =
            MMKVUtils.decodeAppDouble("mmkv_clear_invalid_chat_data_intimacy")
        if (decodeAppDouble5 > 0) {
            mTestEdit1Dialog?.setDialogEditText5(decodeAppDouble5.toString())
        }
        val decodeAppLong3 = MMKVUtils.decodeAppLong("mmkv_clear_invalid_chat_data_time")
        val decodeAppLong3Minute = TimeUnit.MILLISECONDS.toMinutes(decodeAppLong3)
        if (decodeAppLong3Minute > 0) {
            mTestEdit1Dialog?.setDialogEditText3(decodeAppLong3Minute.toString())
        }

        val decodeAppInt4 = MMKVUtils.decodeAppInt("mmkv_clear_invalid_chat_data_num", 0)
        if (decodeAppInt4 > 0) {
            mTestEdit1Dialog?.setDialogEditText4(decodeAppInt4.toString())
        }

        mTestEdit1Dialog?.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                // Only a two-value result is handled, giving a time in minutes and an intimacy
                // value. The default time is 5 days: 5 * 24 * 60 * 60 * 1000 = 432000000 ms.
                if (strings.size == 2) {
                    var timeInteger = 5 * 24 * 60 * 60 * 1000L
                    val time = strings[0]
                    // isNumeric accepts digits only, so a "-" sign or a decimal point skips this
                    // block and keeps the 5-day default. Of the digit-only inputs, only zero
                    // reaches the invalid-time toast. An input of "30" gives 30 * 60 * 1000 =
                    // 1800000 ms.
                    if (StringUtils.isNotBlank(time) && StringUtils.isNumeric(time)) {
                        val minutes = time!!.toLong()
                        if (minutes <= 0) {
                            ToastUtils.show("时间无效")
                            return false
                        }
                        timeInteger = minutes * 60 * 1000
                    }

                    val intimacy = strings[1]
                    var intimacyInteger = 0.0
                    // Null input becomes 0.0; text that fails to parse is caught and leaves 0.0. A
                    // negative value shows a toast and returns before anything is stored.
                    try {
                        intimacyInteger = intimacy?.toDouble() ?: 0.0
                        if (intimacyInteger < 0) {
                            ToastUtils.show("亲密度无效")
                            return false
                        }
                    } catch (e: Exception) {
                    }
                    // Both keys are written together only after both checks pass: the time as
                    // milliseconds and the intimacy as a Double, the same units that
                    // showTestEditDialog reads back to prefill the fields.
                    MMKVUtils.encodeApp("mmkv_clear_invalid_chat_time", timeInteger)
                    MMKVUtils.encodeApp("mmkv_clear_invalid_chat_intimacy", intimacyInteger)
                }

                // Unlike the other dialogs here, which always return false, this one returns the
                // base listener's result.
                return super.onConfirm(dialog, *strings)
            }
        })
    }

    /**
     * Builds six fixed sample users, each with an id, an avatar URL and a name, and passes the
     * list and size to ListUtils.subList.
     */
    private fun getList(size: Int): List<UserInfoBean.UserBean> {
        val list: MutableList<UserInfoBean.UserBean> = ArrayList()

        var bean = UserInfoBean.UserBean()
        bean.userId = 1759914L
        bean.head = "https://img.cdn.example/prod/default/girl.png?x-tos-process=image/resize,p_30"
        bean.name = "测试用户A"
        list.add(bean)

        bean = UserInfoBean.UserBean()
        bean.userId = 172812L
        bean.head = "https://img.cdn.example/test/172812/202401/09/19/1704800540901_9451.jpg?x-tos-process=image/resize,p_30"
        bean.name = "测试用户B"
        list.add(bean)

        bean = UserInfoBean.UserBean()
        bean.userId = 172766L
        bean.head = "https://img.cdn.example/test/172766/202307/21/16/1689929259208_9799.jpg?x-tos-process=image/resize,p_30"
        bean.name = "测试用户C"
        list.add(bean)

        bean = UserInfoBean.UserBean()
        bean.userId = 1739990L
        bean.head = "https://img.cdn.example/test/1739990/202303/27/16/1679907549200_6251.jpg?x-tos-process=image/resize,p_30"
        bean.name = "测试用户D"
        list.add(bean)

        bean = UserInfoBean.UserBean()
        bean.userId = 172757L
        bean.head = "https://img.cdn.example/prod/default/girl.png?x-tos-process=image/resize,p_30"
        bean.name = "测试用户E"
        list.add(bean)

        bean = UserInfoBean.UserBean()
        bean.userId = 1757608L
        bean.head = "https://img.cdn.example/test/1757608/202312/15/11/1702612676782_3533.jpg?x-tos-process=image/resize,p_30"
        bean.name = "测试用户F"
        list.add(bean)


        return ListUtils.subList(list, size)
    }

    companion object {
        /**
         * CLICK_COUNT is the number of logo taps needed, and DURATION is the window in
         * milliseconds that all of them must fall within.
         */
        private const val CLICK_COUNT = 6
        private const val DURATION = 2400L
    }
}

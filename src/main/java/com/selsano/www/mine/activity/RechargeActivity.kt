/*
 * Runs the recharge screen: it loads the package catalog through PayViewModel, lets the user pick
 * a package, and starts payment by handing the server's order to PayWebUtils. Each onResume calls
 * getRechargeList, whose success handler fills the list, banner and balances, and also starts
 * getRechargeRetain and getScoreExchangeList. The pay buttons go through getOrderInfo, then an
 * optional large-amount confirmation, then pay. Back presses may show a retain dialog, capped per
 * day by counters stored in MMKV under the user's uid. A banner strip and its per-day packs number
 * live in MMKV too, and EventBus messages can hide the banner or reload the data.
 */
package com.selsano.www.mine.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.PayViewModel
import com.selsano.www.app.AnalysisValue
import com.selsano.www.app.LoveApplication
import com.selsano.www.enums.RechargeSourceType
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.EmptyBean
import com.selsano.www.databinding.ActivityRechargeBinding
import com.selsano.www.databinding.RecyclerHeadRechargeBinding
import com.selsano.www.dialog.PayDialog
import com.selsano.www.dialog.RechargeAuthDialog
import com.selsano.www.dialog.RechargeRetainDialog
import com.selsano.www.event.ChatMessageEvent
import com.selsano.www.home.bean.BannersBean
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.adapter.RechargeAdapter
import com.selsano.www.mine.adapter.ScoreExchangeAdapter
import com.selsano.www.mine.bean.PayBean
import com.selsano.www.mine.bean.RechargeBean
import com.selsano.www.mine.bean.RechargeRetainBean
import com.selsano.www.mine.bean.ScoreExchangeBean
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.utils.CommTool
import com.selsano.www.utils.PayWebUtils
import com.selsano.www.utils.TimeUtils
import com.selsano.www.web.PageRouter
import com.selsano.www.web.UrlConfig
import com.selsano.www.web.activity.WebViewActivity
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.dialog.CommVerticalDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.dp2px
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * @Description : 充值页面
 */
class RechargeActivity : BaseAppCompatActivity<ActivityRechargeBinding, IBaseView, UserPresenter>(),
    IBaseView,
    View.OnClickListener {
    /**来源*/
    private var source: String? = ""
    /**
     * Read once in initView before rechargeAgreement runs; when it is blank, the customer-service
     * link is left out of the agreement text.
     */
    private var mYouthModeServiceUrl: String? = null
    /**
     * Every request method reads this, so it must be assigned in initView before any of them runs.
     */
    private lateinit var mPayViewModel: PayViewModel
    private var mAdapter: RechargeAdapter? = null
    /**
     * The latest payList response, replaced on each successful reload.
     */
    private var mRechargeBean: RechargeBean? = null
    /**
     * The package that the pay buttons charge for. It stays null until the first payList success,
     * and getOrderInfo reloads instead of paying while it is null.
     */
    private var mCatalogsBean: RechargeBean.CatalogsBean? = null
    /**
     * The first entry of the latest bannerList, or null when that list is empty; both updateBanner
     * and the ivBg click read it.
     */
    private var mBannersBean: BannersBean?=null
    /**
     * Used as an index into mAdapter.data and into the response's catalogs list.
     */
    private var mLastPosition = 0 // 默认选中第一个
    private var mPayWebUtils: PayWebUtils? = null //支付（微信支付宝）工具类
    private var mHeadRechargeBinding: RecyclerHeadRechargeBinding? = null

    /**
     * Set only by a successful getRechargeRetain. While it is null, a back press exits without any
     * retain dialog.
     */
    private var mRechargeRetainBean: RechargeRetainBean? = null
    /**
     * Kept so that showPayDialog can dismiss the retain dialog after the user picks a payment
     * type.
     */
    private var mRechargeRetainDialog: RechargeRetainDialog? = null
    /**
     * Counts retain dialogs shown by this activity instance. Once it is above zero, back exits
     * directly, so the dialog appears at most once per visit.
     */
    private var mRetainCount = 0

    /**
     * Adapter for the score-exchange list that sits inside the recycler header.
     */
    private var mScoreExchangeAdapter: ScoreExchangeAdapter? = null
    /**
     * Kept so that scoreExchange can dismiss the dialog when the request finishes, and so that
     * showScoreExchangeDialog can refuse to open a second one.
     */
    private var mScoreExchangeDialog: CommVerticalDialog? = null


    companion object {
        /**
         * 打开充值页面
         *
         * @param activity
         * @param source 来源
         */
        fun openActivity(activity: Activity, source: String?) {
            // The "source" extra is read back in initView. When it equals "mine" and a banner
            // deeplink marks a first charge, the first-recharge dialog opens.
            val intent = Intent(activity, RechargeActivity::class.java)
            intent.putExtra("source", source)
            activity.startActivity(intent)
        }
    }

    /** 绑定View */
    override fun getViewBinding(): ActivityRechargeBinding {
        // Attaches the content to the title binding's root (attachToParent = true), so the page is
        // laid out under the shared title bar.
        return ActivityRechargeBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    override fun initWindowInsets(insets: WindowInsets?) {
        super.initWindowInsets(insets)
        // Falls back to 45dp, converted to pixels, when no insets are supplied.
        val statusHeight: Int = insets?.systemWindowInsetTop ?: 45.dp2px()
        setStatusBarHeight(mViewBinding?.titleView?.statusBarView, statusHeight)
    }

    override fun initClickViews(): Array<View?> {
        // Returns the views whose clicks reach onClick below; if the binding is null, it uses the
        // base class list.
        return mViewBinding?.run {
            arrayOf(
                ivClose, ivRule, ivBg, rechargePayWechat, rechargePayZfb
            )
        } ?: super.initClickViews()
    }

    override fun initView() {
        super.initView()

        // Registered here and unregistered in onDestroy, so events are delivered only between
        // those two calls.
        EventBus.getDefault().register(this)

        //埋点统计： “充值”页面
        AnalysisHelper.onPageEvent(AnalysisEvent.M_MINE_CHARGE_PAGE)

        // May be null when the caller set no extra; TextUtils.equals then never matches "mine".
        source = intent.getStringExtra("source")

        // 初始化
        showTitle(false, true, false, true)
        // Configures the shared title bar. The right-hand text opens the trade record page, and
        // back goes through onBackPressed so the retain logic still runs.
        mViewBinding?.titleView?.apply {
            titleName.text = "充值"
            titleRightText.text = "消费记录"
            titleRightText.textSize = 15f
            titleRightText.setTextColor(ContextCompat.getColor(this@RechargeActivity, com.fenlenia.comm.R.color.base_font_normal))
            titleRightText.setOnClickListener {
                WebViewActivity.newIntent(
                    mContext,
                    UrlConfig.HTML_TRADE_RECORD,
                    0L
                )
            }
            titleBack.setOnClickListener { onBackPressed() }
        }

        addOnClickListener(this)

        // Scoped to this activity, so the same PayViewModel instance survives configuration
        // changes.
        mPayViewModel = ViewModelProvider(this).get(PayViewModel::class.java)
        mYouthModeServiceUrl = AppUserManager.getInstance().getYouthModeService()
        // Created before any pay call; pay uses it for analytics data and to show the payment
        // page.
        mPayWebUtils = PayWebUtils(this)
        // Shown until the first payList call completes; its onComplete hides the progress again.
        mViewBinding?.listProgress?.show()
        initRecyclerview()
        // Must run after mYouthModeServiceUrl is read, because that value decides whether the
        // service link is appended.
        rechargeAgreement() // 充值协议文字

        // Resets the stored daily retain count when the stored retain time is not today. Example:
        // the last write was yesterday with count 2, so the count becomes 0 on opening.
        if (TimeUtils.isToday(MMKVUtils.decodeLongToUid(AppUserManager.getInstance().getMyUid(), "mmkv_recharge_retain_time"))) {
            // 当日，不重置
        } else {
            // 非当日，重置
            ToastUtils.debugShow("非今日，重置次数")
            MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "mmkv_recharge_retain_count", 0)
        }
    }

    /**
     * handleRandomNumber runs before updateBanner so the banner shows the freshly decreased packs
     * number. The list reloads on every resume, for example after returning from a payment page.
     */
    override fun onResume() {
        super.onResume()
        handleRandomNumber()
        updateBanner()
        getRechargeList() // 获取是否首冲，数据是否更新
    }

    override fun onPause() {
        super.onPause()
        // Stops the adapter's countdowns while the screen is hidden; onDestroy passes true
        // instead.
        mAdapter?.destroyCountDown(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mAdapter?.destroyCountDown(true)
    }

    /**
     * The loading flag is not read; every call shows the same dialog.
     */
    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * The requests in this file report through ResultCallBack objects given to PayViewModel, and
     * these IBaseView callbacks have empty bodies.
     */
    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K
    ) {
    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {}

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

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {}

    override fun onClick(v: View) {
        when(v.id) {
            // 充值提醒
            R.id.ivBg-> {
                PageRouter.jump(
                    this,
                    mBannersBean?.deeplink,
                    0L
                )
            }

            //关闭充值提醒
            R.id.ivClose-> {
                // Hides the strip and stores the close time under the user's uid. updateBanner
                // checks that this time is today, so the strip stays hidden until the next day.
                mViewBinding?.clBanner?.visibility = View.GONE
                MMKVUtils.encodeTimeToUid(
                    AppUserManager.getInstance().getMyUid(),
                    "mmkv_recharge_remainder_packs_close_time",
                    System.currentTimeMillis()
                )
            }

            //充值规则
            R.id.ivRule-> WebViewActivity.newIntent(mContext, "${UrlConfig.HTML_COMM_TEXT}coin", 0L)

            //点击右下角微信支付
            R.id.rechargePayWechat-> {
                // Type 1 selects wechatCatalogCode in pay.
                getOrderInfo(1)
            }

            //点击右下角支付宝支付
            R.id.rechargePayZfb-> {
                // Type 0 selects alipayCatalogCode in pay.
                getOrderInfo(0)
            }

            else -> {}
        }
    }

    /**
     * Decides whether leaving should first show the retain dialog. Example: dailyPopNum 2 with a
     * stored count of 1 today raises the count to 2 and shows the dialog. The next back press in
     * this visit exits because mRetainCount is 1, and a later visit the same day exits at once
     * because 2 is not below 2.
     */
    override fun onBackPressed() {
        if (mRetainCount > 0) {
            super.onBackPressed()
            return
        }

        val bean = mRechargeRetainBean
        if (bean == null) {
            super.onBackPressed()
        } else {
            // A non-null bean means getRechargeRetain succeeded and stored the current time, so
            // the reset branch is reached only when the day has changed since that write.
            if (TimeUtils.isToday(MMKVUtils.decodeLongToUid(AppUserManager.getInstance().getMyUid(), "mmkv_recharge_retain_time"))) {
                // 当日，不重置
                var todayCount = MMKVUtils.decodeIntToUid(AppUserManager.getInstance().getMyUid(), "mmkv_recharge_retain_count")
                if (todayCount < bean.dailyPopNum) {
                    todayCount++
                    MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "mmkv_recharge_retain_count", todayCount)
                    ToastUtils.debugShow("每日次数：${bean.dailyPopNum}，今日次数：$todayCount")

                    // Incremented before the dialog shows, so any later back press in this visit
                    // exits directly.
                    mRetainCount++
                    showRechargeRetainDialog(bean)
                } else {
                    ToastUtils.debugShow("每日次数：${bean.dailyPopNum}，今日次数：$todayCount")
                    super.onBackPressed()
                }
            } else {
                // 非当日，重置
                ToastUtils.debugShow("非今日，重置次数")
                MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "mmkv_recharge_retain_count", 0)
                super.onBackPressed()
            }
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerview() {
        (mViewBinding?.listRecycler?.itemAnimator as? DefaultItemAnimator)?.run {
            supportsChangeAnimations = false
        }
        mViewBinding?.listRecycler?.setHasFixedSize(true)
        mAdapter = RechargeAdapter()
        mViewBinding?.listRecycler?.adapter = mAdapter
        val headView = getHeadView()
        // The header holds the score-exchange list; it is added only if inflation gave a root
        // view.
        if (headView != null) mAdapter?.setHeaderView(headView)
        // Clearing every isSelect flag before setting the clicked one leaves exactly one selected
        // item and keeps mCatalogsBean and the price text in step with it.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mLastPosition = position
            mCatalogsBean = mAdapter?.data!![mLastPosition]
            updatePrice(mAdapter?.data!![mLastPosition].price)
            for (bean in mAdapter?.data!!) bean.isSelect = false

            mAdapter?.data!![mLastPosition].isSelect = true
            // The start offset skips the header rows. The non-null payload makes RecyclerView pass
            // it to the bind call instead of doing a full rebind.
            mAdapter?.notifyItemRangeChanged(
                mAdapter?.headerLayoutCount ?: 0,
                mAdapter?.itemCount ?: 0,
                "123"
            )
        }

        // Pull-to-refresh reuses the same load; its onComplete ends the refresh spinner.
        mViewBinding?.refreshLayout?.setOnRefreshListener {
            getRechargeList()
        }
    }

    private fun getHeadView(): View? {
        // Inflated with the recycler as parent for layout params but not attached; setHeaderView
        // attaches it.
        mHeadRechargeBinding = RecyclerHeadRechargeBinding.inflate(layoutInflater, mViewBinding?.listRecycler, false)
        mHeadRechargeBinding?.rvList?.setHasFixedSize(true)
        mScoreExchangeAdapter = ScoreExchangeAdapter()
        mHeadRechargeBinding?.rvList?.adapter = mScoreExchangeAdapter
        // Uses the child-click listener, so only the item's registered child views open the
        // exchange dialog.
        mScoreExchangeAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (adapter is ScoreExchangeAdapter) {
                val item = adapter.getItem(position)
                showScoreExchangeDialog(item)
            }
        }

        return mHeadRechargeBinding?.root
    }

    private fun finishRefresh() {
        mViewBinding?.refreshLayout?.finishRefresh()
    }

    /**
     * 更新价格文字
     *
     * @param price 价格
     */
    private fun updatePrice(price: Int) {
        // The string resource's placeholder must accept an Int, or String.format throws.
        val priceTxt = String.format(getString(R.string.comm_price_text), price)
        mViewBinding?.rechargePayPrice?.text = priceTxt
    }

    /**
     * 充值协议
     */
    private fun rechargeAgreement() {
        // Builds the agreement sentence with one or two tappable spans, each covering only its own
        // bracketed or link text.
        val sb = SpannableStringBuilder()
        sb.append("未成年人禁止充值，充值即默认同意")
        val clickableSpanProtocol: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                updateTextView(ds)
            }

            override fun onClick(widget: View) {
                // 充值协议
                WebViewActivity.newIntent(mContext, UrlConfig.HTML_RECHARGE_PROTOCOL, 0L)
            }
        }
        // The span range is computed after appending. The first literal is 16 characters and the
        // title is 8, so the span covers 16 to 24.
        sb.append("《用户充值协议》").setSpan(
            clickableSpanProtocol,
            sb.length - "《用户充值协议》".length,
            sb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (StringUtils.isNotBlank(mYouthModeServiceUrl)) {
            sb.append("，如有疑问请联系")
            val clickableSpanService: ClickableSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    updateTextView(ds)
                }

                override fun onClick(widget: View) {
                    // 客服
                    PageRouter.jump(this@RechargeActivity, mYouthModeServiceUrl, 0L)
                }
            }
            // Same pattern: the range runs from the current length minus the link text length up
            // to the current length.
            sb.append("在线客服").setSpan(
                clickableSpanService,
                sb.length - "在线客服".length,
                sb.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // A transparent highlight removes the colored block that would otherwise show while a span
        // is pressed.
        mViewBinding?.rechargePayAgreement?.setHighlightColor(Color.TRANSPARENT) //背景色
        // Without LinkMovementMethod, taps never reach the ClickableSpan onClick handlers.
        mViewBinding?.rechargePayAgreement?.setMovementMethod(LinkMovementMethod.getInstance())
        mViewBinding?.rechargePayAgreement?.setText(sb)
    }

    /**
     * Shared by both spans: it sets the link color and removes the default underline that
     * ClickableSpan draws.
     */
    private fun updateTextView(ds: TextPaint) {
        ds.color = ContextCompat.getColor(mContext, com.fenlenia.comm.R.color.color_FF20A0FF)
        ds.isUnderlineText = false
    }

    /**
     * 获取充值列表
     */
    private fun getRechargeList() {
        // The same "full" value is stored on the application and passed as the payList type.
        LoveApplication.getInstance().setRechargeType("full")
        mPayViewModel.payList(this@RechargeActivity, "full", object : ResultCallBack() {
            // Runs for success and failure alike, so the progress bar and pull-to-refresh always
            // end.
            override fun onComplete(isShowToast: Boolean) {
                super.onComplete(isShowToast)
                mViewBinding?.listProgress?.hide()
                finishRefresh()
            }

            override fun <T : Any?, K : Any?> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                // Started first and independently, so the retain data refreshes on every
                // successful list load.
                getRechargeRetain() // 获取充值挽留数据

                mRechargeBean = data as RechargeBean
                mViewBinding?.tvCoin1?.text = mRechargeBean?.account?.coin.toString()
                mViewBinding?.tvCoin2?.text = mRechargeBean?.account?.freeCoin.toString()
                val catalogs = mRechargeBean?.catalogs
                // When catalogs is null or empty, nothing else in this block runs, so the banner,
                // price and list keep their earlier state.
                if (catalogs != null && catalogs.isNotEmpty()) {
                    // The last catalog flagged isSelect wins. If none is flagged, the previous
                    // mLastPosition is reused as the index, or the first when it is out of range.
                    if (mLastPosition !in catalogs.indices) mLastPosition = 0
                    // Example: three catalogs and a previous mLastPosition of 5 gives 0; if
                    // catalogs[1] is flagged, it becomes 1.
                    for (i in catalogs.indices) {
                        // 判断选中
                        if (catalogs[i].isSelect) mLastPosition = i
                    }

                    mCatalogsBean = catalogs[mLastPosition]
                    updatePrice(mCatalogsBean!!.price)

                    val bannerList = mRechargeBean?.bannerList
                    if (!bannerList.isNullOrEmpty()) {
                        mViewBinding?.clBanner?.visibility = View.VISIBLE
                        mBannersBean = bannerList[0]
                        // Called after mBannersBean is assigned, because updateBanner reads it.
                        updateBanner()

                        var isFirstRecharge = false
                        // Matches case-insensitively by lowercasing each deeplink. One match among
                        // any of the banners is enough.
                        for (bean in bannerList) {
                            if (bean.deeplink.lowercase(Locale.getDefault()).contains("appfirstcharge")) {
                                isFirstRecharge = true
                                break
                            }
                        }
                        // 判断如果是首充时，直接拉起首充弹窗
                        if (TextUtils.equals(source, "mine") && isFirstRecharge) {
                            // 弹出悬浮框
                            LoveApplication.getInstance().showFirstRechargeDialog()
                            // Cleared so that later reloads from onResume or events do not open
                            // the first-recharge dialog again in this visit.
                            source = ""
                        }
                    } else {
                        mViewBinding?.clBanner?.visibility = View.GONE
                        // Cleared so that updateBanner and the ivBg click do not use a banner from
                        // an older response.
                        mBannersBean = null
                    }

                    // 刷新列表前销毁倒计时
                    mAdapter?.destroyCountDown(true)
                    // Countdowns are destroyed first so that old timers do not keep running
                    // against the replaced rows.
                    mAdapter?.setList(mRechargeBean?.catalogs)
                }

                // Runs after every successful payList, even when catalogs is empty.
                getScoreExchangeList() // 重新获取积分兑换列表
            }
        })
    }

    /**
     * 获取充值订单
     *
     * @type = "0":支付宝支付
     * type = "1":微信支付
     */
    private fun getOrderInfo(type: Int) {
        // With no package loaded yet, it reloads and returns; the user has to tap again once data
        // arrives.
        if (mCatalogsBean == null) {
            ToastUtils.show("正在获取充值数据，请稍后...")
            getRechargeList()
            return
        }

        // For amounts that CommTool flags, payment waits for the dialog's confirm. Cancelling
        // leaves the selection as it was.
        if (CommTool.isShowLargeRechargeTips(mCatalogsBean)) {
            CommDialog(mContext).apply {
                show()
                setDialogTitle("温馨提示")
                setDialogContent("您选择的充值金额较大，为保护好个人财产安全，请确认是您本人操作")
                setDialogCancel("取消")
                setDialogConfirm("确认")
                setOnDialogListener(object :OnDialogListener() {
                    override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String): Boolean {
                        // Reads mCatalogsBean when confirm is tapped, so a reload in between
                        // charges the package selected at that moment.
                        pay(type, mCatalogsBean)
                        return super.onConfirm(dialog, *strings)
                    }
                })
            }
            return
        }

        // The path for amounts that CommTool does not flag: payment starts straight away, without
        // a dialog.
        pay(type, mCatalogsBean)
    }

    /**
     * 支付
     */
    private fun pay(type: Int, catalogsBean: RechargeBean.CatalogsBean?) {
        // Any type other than 0 or 1 leaves code empty, which ends in the error toast below.
        var code = ""
        if (type == 0) {
            code = catalogsBean?.alipayCatalogCode ?: ""
        } else if (type == 1) {
            code = catalogsBean?.wechatCatalogCode ?: ""
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("支付出现问题，请联系客服")

            if (type == 0) {
                AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_ALIPAY, catalogsBean?.price ?: 0, "full pay code is null", 1)
            } else if (type == 1) {
                AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_WECHAT, catalogsBean?.price ?: 0, "full pay code is null", 1)
            }
            return
        }
        // The recharge source and analytics data are set before the request, so the payment flow
        // can read them once it starts.
        LoveApplication.getInstance().setRechargeSource(RechargeSourceType.TYPE_RECHARGE)
        mPayWebUtils?.setAnalyticsData(
            type,
            1,
            catalogsBean?.price ?: 0,
            catalogsBean?.coin ?: 0,
            catalogsBean?.rewardFreeCoin ?: 0,
            System.currentTimeMillis()
        )

        if (type == 0) {
            AnalysisHelper.onPayClickEvent(AnalysisEvent.M_ALIPAY, catalogsBean?.price ?: 0, catalogsBean?.coin ?: 0, catalogsBean?.rewardFreeCoin ?: 0, 1, AnalysisValue.rechargeSourceText)
        } else if (type == 1) {
            AnalysisHelper.onPayClickEvent(AnalysisEvent.M_WECHAT, catalogsBean?.price ?: 0, catalogsBean?.coin ?: 0, catalogsBean?.rewardFreeCoin ?: 0, 1, AnalysisValue.rechargeSourceText)
        }
        // onStart and onComplete bracket the request with the loading dialog, whatever the
        // outcome.
        mPayViewModel.payCharge(this@RechargeActivity, code, 0, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoading(true)
            }

            override fun onComplete(isShowToast: Boolean) {
                super.onComplete(isShowToast)
                hideLoading()
            }

            override fun <T : Any?, K : Any?> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String,
                message: String,
                data: T,
                errData: K
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                // The empty checks below only report analytics events; showPayWx is still called
                // with the bean.
                val bean = data as PayBean
                if (type == 1) {
                    val payWxUrl = bean.payUrl
                    if (TextUtils.isEmpty(payWxUrl.trim { it <= ' ' })) {
                        AnalysisHelper.onPayFailedEvent(
                            AnalysisEvent.M_WECHAT,
                            catalogsBean?.price ?: 0,
                            "full pay url is null",
                            1
                        )
                    }
                    val refer = bean.referer
                    if (TextUtils.isEmpty(refer.trim { it <= ' ' })) {
                        AnalysisHelper.onPayFailedEvent(
                            AnalysisEvent.M_WECHAT,
                            catalogsBean?.price ?: 0,
                            "full pay referer is null",
                            1
                        )
                    }
                    mPayWebUtils?.showPayWx(bean)
                } else if (type == 0) {
                    val payWxUrl = bean.payUrl
                    if (TextUtils.isEmpty(payWxUrl.trim { it <= ' ' })) {
                        AnalysisHelper.onPayFailedEvent(
                            AnalysisEvent.M_ALIPAY,
                            catalogsBean?.price ?: 0,
                            "full pay url is null",
                            1
                        )
                    }
                    // Type 0 passes only payUrl; the referer is not used on this path.
                    mPayWebUtils?.showHtmlPayView(bean.payUrl)
                }
            }

            override fun <T : Any?, K : Any?> onFailed(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String,
                message: String,
                data: T,
                errData: K
            ) {
                // Each failure is reported to analytics under the chosen type before the code is
                // checked.
                super.onFailed(requestCode, requestType, position, code, message, data, errData)
                if (type == 1) {
                    AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_WECHAT,catalogsBean?.price ?: 0, message, 1)
                } else if (type == 0) {
                    AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_ALIPAY,catalogsBean?.price ?: 0, message, 1)
                }
                // 充值授权
                if ("F_CHARGE_AUTH" == code) {
                    if (errData is EmptyBean) {
                        val dialog = RechargeAuthDialog(this@RechargeActivity)
                        dialog.show()
                        dialog.setData(errData?.errMsg)
                    }
                }
            }
        })
    }

    /**
     * On success it stamps the current time and stores the bean, and any other payload clears it.
     * Failures are not overridden here, so an earlier bean stays in place.
     */
    private fun getRechargeRetain() {
        mPayViewModel.getRechargeRetain(this@RechargeActivity, object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(
                type: Int,
                code: String?,
                message: String?,
                data: T,
                errData: K,
                vararg objects: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *objects)
                if (data is RechargeRetainBean) {
                    // 刷新时间
                    MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "mmkv_recharge_retain_time", System.currentTimeMillis())
                    // 保存数据
                    mRechargeRetainBean = data
                } else {
                    mRechargeRetainBean = null
                }
            }
        })
    }

    /**
     * 展示充值挽留弹框
     */
    private fun showRechargeRetainDialog(data: RechargeRetainBean) {
        // Kept in a field because showPayDialog dismisses it after the user picks a payment type.
        mRechargeRetainDialog = RechargeRetainDialog(this).apply {
            show()
            setData(data)
            setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String): Boolean {
                    // 点击立即充值
                    showPayDialog(data)
                    return false
                }

                override fun onCancel(dialog: AppCompatDialog?, vararg strings: String): Boolean {
                    // 点击我再想想
                    finish()
                    return super.onCancel(dialog, *strings)
                }
            })
        }
    }

    /**
     * 展示立即充值支付选择框
     */
    private fun showPayDialog(data: RechargeRetainBean) {
        PayDialog(this).apply {
            show()
            setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String): Boolean {
                    // Only a single type tag starts payment. Any other input skips payment but
                    // still dismisses the retain dialog.
                    if (strings.size == 1) {
                        if ("type_pay_zfb" == strings[0]) {
                            // Charges the retain offer's chargeCatalog, not the package selected
                            // in the list.
                            pay(0, data.chargeCatalog)
                        } else if ("type_pay_wechat" == strings[0]) {
                            pay(1, data.chargeCatalog)
                        }
                    }
                    mRechargeRetainDialog?.dismiss()
                    return super.onConfirm(dialog, *strings)
                }
            })
        }
    }

    /**
     * Fills the header's exchange list. The account's creditScore is copied into every item so the
     * confirmation text can show the available score.
     */
    private fun getScoreExchangeList() {
        mPayViewModel.scoreExchangeList(this, object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {
                super.onSuccess(type, code, message, data, errData, *objects)
                if (data is ScoreExchangeBean) {
                    val exchangeCatalogList = data.scoreExchangeCatalogList
                    if (exchangeCatalogList.isNullOrEmpty()) {
                        mHeadRechargeBinding?.rvList?.visibility = View.GONE
                    } else {
                        mHeadRechargeBinding?.rvList?.visibility = View.VISIBLE
                        val account = data.friendtoAccount
                        if (account != null) {
                            for (item in exchangeCatalogList) {
                                item.totalScore = account.creditScore
                            }
                        }
                    }
                    // Given the list even when it is null or empty, which clears any old rows.
                    mScoreExchangeAdapter?.setList(data.scoreExchangeCatalogList)
                } else {
                    mHeadRechargeBinding?.rvList?.visibility = View.GONE
                    mScoreExchangeAdapter?.setList(null)
                }
            }
        })
    }

    /**
     * onComplete dismisses the exchange dialog on success or failure. Success then reloads
     * payList, which refreshes the balances and, through it, the exchange list.
     */
    private fun scoreExchange(code: String) {
        mPayViewModel.scoreExchange(this, code, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onComplete(isShowToast: Boolean) {
                super.onComplete(isShowToast)
                hideLoadingDialog()
                if (mScoreExchangeDialog?.isShowing == true) {
                    mScoreExchangeDialog?.dismiss()
                }
            }

            override fun <T : Any?, K : Any?> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {
                super.onSuccess(type, code, message, data, errData, *objects)
                ToastUtils.show(message)

                getRechargeList() // 重新获取数据，检查数据变化
            }
        })
    }

    private fun showScoreExchangeDialog(data: ScoreExchangeBean.ExchangeListBean) {
        // Blocks a second dialog while one is already showing.
        if (mScoreExchangeDialog?.isShowing == true) return

        // Four %s slots take the score, the amount, the exchange type and the available score, in
        // that order.
        val text = String.format(
            "确定花费%s积分兑换%s%s吗？（当前可用积分：%s）",
            data.score,
            data.exchangeAmount,
            data.exchangeType,
            data.totalScore,
        )
        mScoreExchangeDialog = CommVerticalDialog(this).apply {
            show()
            setTitleText("温馨提示")
            setContentText(text)
            setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String): Boolean {
                    scoreExchange(data.code)
                    return false
                }
            })
        }
    }

    /**
     * 处理随机数
     */
    private fun handleRandomNumber() {
        // Picks a new number once per day, then lowers the stored value on every resume by the
        // result of AppUtils.getRandom(1, 3), never below 1. Example: stored 5 minus 2 gives 3;
        // stored 2 minus 3 gives -1, which is stored as 1. A stored 1 is left unchanged. These
        // keys are app-wide, not per uid.
        var num: Int
        if (TimeUtils.isToday(MMKVUtils.decodeAppLong("mmkv_recharge_remainder_packs_time"))) {
            num = MMKVUtils.decodeAppInt("mmkv_recharge_remainder_packs_num")
        } else {
            MMKVUtils.encodeApp("mmkv_recharge_remainder_packs_time", System.currentTimeMillis())

            num = AppUtils.getRandom(1, 300, 500)
            MMKVUtils.encodeApp("mmkv_recharge_remainder_packs_num", num)
        }
        LogUtils.debug("RandomNumber", "生成随机数：$num")
        if (num > 1) {
            val decrease = AppUtils.getRandom(1, 3)
            val reduce = num - decrease
            LogUtils.debug("RandomNumber", "减少：$decrease，剩余：$reduce")
            MMKVUtils.encodeApp("mmkv_recharge_remainder_packs_num", if (reduce >= 1) reduce else 1)
        }
    }

    private fun updateBanner() {
        // The close time is stored per uid, while the packs number is shared app-wide.
        if (TimeUtils.isToday(MMKVUtils.decodeTimeToUid(AppUserManager.getInstance().getMyUid(), "mmkv_recharge_remainder_packs_close_time"))) {
            // 今日点击了关闭小条，不显示
            mViewBinding?.clBanner?.visibility = View.GONE
            return
        }

        // Cleared first, so a blank or failing description never leaves older text on screen.
        mViewBinding?.tvContent?.text = null
        // Only "limit_pack" banners fill the description's %s with the remaining packs number
        // followed by a suffix. A null mBannersBean takes the else branch and hides the strip,
        // because its image is null.
        if ("limit_pack" == mBannersBean?.code) {
            if (mBannersBean?.image.isNullOrBlank()) {
                // 无bg
                mViewBinding?.clBanner?.visibility = View.GONE
            } else {
                mViewBinding?.clBanner?.visibility = View.VISIBLE
                // 有bg
                GlideUtils2.loadImage(this, mViewBinding?.ivBg, mBannersBean?.image, options = GlideUtils2.OptionBanner())

                // An exception from String.format or the HTML parsing leaves tvContent empty. One
                // example is a description with a %d slot, which is given a String argument.
                try {
                    val remainingPacks = MMKVUtils.decodeAppInt("mmkv_recharge_remainder_packs_num")
                    val string = mBannersBean?.description
                    if (!string.isNullOrBlank()) {
                        if (string.contains("%s")) {
                            mViewBinding?.tvContent.let {
                                val text = String.format(string, "${remainingPacks}份")
                                it?.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
                            }
                        } else {
                            mViewBinding?.tvContent.let {
                                it?.text = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_COMPACT)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        } else {
            if (mBannersBean?.image.isNullOrBlank()) {
                // 无bg
                mViewBinding?.clBanner?.visibility = View.GONE
            } else {
                mViewBinding?.clBanner?.visibility = View.VISIBLE
                // 有bg
                GlideUtils2.loadImage(this, mViewBinding?.ivBg, mBannersBean?.image, options = GlideUtils2.OptionBanner())
            }
        }
    }

    /**
     * Delivered on the main thread, so views can be changed directly. A first-charge message hides
     * the strip, and a recharge success reloads the data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveChatMessage(event: ChatMessageEvent<*>) {
        when (event.type) {
            ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_FIRST_CHARGE -> mViewBinding?.clBanner?.visibility = View.GONE
            ChatMessageEvent.EVENT_TYPE_RECHARGE_SUCCESS -> getRechargeList() // 重新获取数据，检查数据变化
            else -> {}
        }
    }
}

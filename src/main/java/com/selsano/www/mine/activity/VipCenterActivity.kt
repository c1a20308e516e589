/*
 * Implements the VIP membership screen: it asks the presenter for VIP info, copies the result into
 * the shared user profile and fills the header, the price list and the privilege list. The
 * selected price, held in mCurrentPrice, drives the bottom bar through changeBtn and changeBtn2,
 * which show either the coupon-discounted total with a live countdown to coupon expiry or the
 * plain total. When the countdown finishes, the page reloads. EventBus events for recharge
 * success, coupon tips and refresh-with-plan-name trigger reloads or dialogs; the subscription
 * starts in initView and ends in onDestroy. The pay-way and coupon dialogs are kept in fields that
 * their own lifecycle callbacks clear.
 */
package com.selsano.www.mine.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.LifecycleOwner
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityVipCenterBinding
import com.selsano.www.dialog.RechargeVipDialog
import com.selsano.www.dialog.UserCouponDialog
import com.selsano.www.dialog.UserCouponTipsDialog
import com.selsano.www.dialog.VipPayWayDialog
import com.selsano.www.event.ChatMessageEvent
import com.selsano.www.manager.AppManager
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.bean.MsgUserCouponTipsBean
import com.selsano.www.mine.adapter.VipPriceAdapter
import com.selsano.www.mine.adapter.VipPrivilegeAdapter
import com.selsano.www.mine.bean.CouponBean
import com.selsano.www.mine.bean.VipBean
import com.selsano.www.mine.bean.VipPriceBean
import com.selsano.www.mine.bean.VipPrivilegeBean
import com.selsano.www.mine.presenter.VipPresenter
import com.selsano.www.utils.Time2Utils
import com.selsano.www.utils.TimeUtils
import com.selsano.www.web.UrlConfig
import com.selsano.www.web.activity.WebViewActivity
import com.selsano.www.widget.RxCountDownTimer
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.SpannableUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.addItemDecoration
import com.fenlenia.comm.utils.dp2px
import com.fenlenia.comm.widget.divider.LinearDividerItemDecoration
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipCenterActivity : BaseAppCompatActivity<ActivityVipCenterBinding, IBaseView, VipPresenter>(),
    IBaseView,
    View.OnClickListener {
    private var vipPrivilegeAdapter: VipPrivilegeAdapter? = null
    /**
     * Selected price entry; it stays null until a non-empty price list arrives. It is read by the
     * buy button, the coupon dialog and the privilege dialog, and its coupon and couponCount are
     * changed in place.
     */
    private var mCurrentPrice: VipPriceBean? = null
    private var mVipPriceAdapter: VipPriceAdapter? = null
    private var mUserCouponDialog: UserCouponDialog? = null
    private var mVipPayWayDialog: VipPayWayDialog? = null
    /**
     * Plan name from a REFRESH_VIP_PAGE event; initRvPrice clears it only when a plan with exactly
     * that name is found.
     */
    private var mVipName: String? = null
    /**
     * Rebuilt on every start, because stopCountDown sets it to null.
     */
    private var mCountDownTimer: RxCountDownTimer? = null

    companion object {
        fun openActivity(activity: Activity?) {
            if (AppUtils.isDestroy(activity)) {
                return
            }
            val intent = Intent(activity, VipCenterActivity::class.java)
            activity?.startActivity(intent)
        }
    }

    private val mUserViewModel by viewModels<UserViewModel>()

    /**
     * Inflated into the base title container with attach set to true, so the page content lives
     * inside that root.
     */
    override fun getViewBinding(): ActivityVipCenterBinding =
        ActivityVipCenterBinding.inflate(layoutInflater, mTitleBinding.root, true)


    override fun createView(): IBaseView = this

    override fun createPresenter(): VipPresenter = VipPresenter(this)


    /**
     * These views get the listener from addOnClickListener; onClick routes them by id.
     */
    override fun initClickViews(): Array<View?> =
        arrayOf(
            mViewBinding!!.titleBack,
            mViewBinding!!.tvCardBuy,
            mViewBinding!!.includeOpenBtn.llConfirmBtn,
            mViewBinding!!.includeOpenBtn.ivBtn
        )

    override fun initView() {
        super.initView()
        showTitle(false, false, false, true)
        // The title layout is padded down by the status bar height so its content sits below the
        // status bar.
        val currStatusBar = AppManager.getInstance().statusBarHeight
        val titleLayout = mViewBinding?.titleLayout
        titleLayout?.setPadding(0, currStatusBar, 0, 0)

        addOnClickListener(this)
        // Paired with the unregister call in onDestroy; events posted before this line are not
        // received.
        EventBus.getDefault().register(this)

        //VIP充值协议
        SpannableUtils().initRechargeVipSpannable(mViewBinding?.tvProtocol) {
            WebViewActivity.newIntent(
                this,
                UrlConfig.HTML_VIP_PROTOCOL,
                0L
            )
        }

        // The request is asynchronous and its result comes back through onSuccess with
        // CODE_GET_VIP_INFO. Meanwhile the button image is set from the cached VIP flag.
        getPresenter()?.getVipInfo()
        setBtnImg(AppUserManager.getInstance().isVip)
    }

    override fun hideLoading() {

    }

    override fun showLoading(loading: Boolean) {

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
        // Only the VIP info request is handled here; other request codes fall through with no
        // effect.
        if (RequestCode.CODE_GET_VIP_INFO == requestCode) {
            if (data is VipBean) {
                // The server values are written into the shared profile before initMyself reads
                // it. If info is null, the header is drawn from the cached profile unchanged.
                data.info?.let {
                    AppUserManager.getInstance().userInfo.head = it.head
                    AppUserManager.getInstance().userInfo.name = it.name
                    AppUserManager.getInstance().userInfo.vipInfo.setIsVip(it.isVip)
                    AppUserManager.getInstance().userInfo.vipInfo.expiresTime = it.expiresTime
                    AppUserManager.getInstance().userInfo.vipInfo.vipContent = it.vipContent

                    // Here the VIP flag is an int where 1 means VIP, while initMyself reads
                    // vipInfo.isVip as a boolean.
                    val haveVip = it.isVip == 1
                    setBtnImg(haveVip)
                }

                val myself = AppUserManager.getInstance().userInfo
                initMyself(myself)

                val chargeList = data.chargeList
                initRvPrice(chargeList)

                val powerList = data.powerList
                initRvPrivilege(powerList)
            }
        }
    }

    override fun <K> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K,
        vararg objects: Any?
    ) {

    }

    override fun <T, K> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K,
        vararg objects: Any?
    ) {

    }

    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K
    ) {

    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.titleBack -> {
                finish()
            }
            // Before the pay dialog opens, changeBtn re-checks coupon expiry so that an expired
            // coupon is removed from the price bean the dialog receives.
            R.id.tvCardBuy,R.id.ivBtn -> {
                changeBtn(false)

                showVipPayWayDialog(mCurrentPrice)
            }
            R.id.llConfirmBtn ->{
                showUserCouponDialog()
            }
            else -> {

            }
        }
    }


    /*
   充值成功、优惠券提示、刷新VIP页面
    */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveChatMessage(event: ChatMessageEvent<*>) {
        // After a recharge, both the user profile and the VIP info are reloaded.
        if (ChatMessageEvent.EVENT_TYPE_RECHARGE_VIP_SUCCESS == event.type) {
            ToastUtils.debugShow("充值成功，刷新VIP信息")

            getSelfUserInfo()
            getPresenter()?.getVipInfo()
        } else if (event.type == ChatMessageEvent.USER_COUPON_TIPS) {
            val data = event.data
            if (data is MsgUserCouponTipsBean)
                showUserCouponTipsDialog(data)
        } else if (event.type == ChatMessageEvent.REFRESH_VIP_PAGE) {
            val data = event.data
            // If the data is not a String, mVipName is left as it was, but the reload still runs
            // and initRvPrice uses whatever name is stored.
            if (data is String)
                mVipName = data
            getPresenter()?.getVipInfo()
        }
    }


    /*
    *
    * 付款方式弹窗
     */
    internal fun showVipPayWayDialog(vipPriceBean: VipPriceBean?) {
        // This is null when no price list has loaded or the loaded list was empty.
        if (vipPriceBean == null) {
            ToastUtils.show("请选择商品")
            return
        }
        // Any dialog already showing is dismissed before it is replaced, so the field holds only
        // the newest one.
        if (mVipPayWayDialog?.isShowing == true) {
            mVipPayWayDialog?.dismiss()
        }
        mVipPayWayDialog =
            VipPayWayDialog(this, vipPriceBean, object : OnDialogListener() {
                override fun onDestroy(dialog: AppCompatDialog, owner: LifecycleOwner) {
                    super.onDestroy(dialog, owner)
                    // Clearing the field when the dialog's lifecycle ends keeps the isShowing
                    // check from pointing at a dialog that is already gone.
                    mVipPayWayDialog = null
                }
            })

        mVipPayWayDialog?.show()
    }


    private fun getSelfUserInfo() {
        mUserViewModel.getUserInfo(
            this,
            AppUserManager.getInstance().myUid,
            false,
            object : ResultCallBack() {
                override fun <T, K> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String,
                    message: String,
                    data: T,
                    errData: K
                ) {
                    super.onSuccess(
                        requestCode,
                        requestType,
                        position,
                        code,
                        message,
                        data,
                        errData
                    )
                    // This is an unchecked cast. The bean is saved to the shared manager first and
                    // then its user is shown in the header.
                    val userInfoBean = data as UserInfoBean
                    AppUserManager.getInstance().saveUserInfo(userInfoBean)
                    initMyself(userInfoBean.user)
                }
            })
    }


    /**
     * With refresh false, an expired usable coupon also takes one off couponCount. Example: count
     * 2 with an expired coupon gives count 1 and coupon null, so changeBtn2 shows one available
     * coupon. With refresh true the count is kept, because the coupon dialog has just set it.
     */
    private fun changeBtn(refresh: Boolean) {
        mCurrentPrice?.let { price ->
            var mCoupon: CouponBean? = price.coupon
            if (price.couponCount <= 0) {
                price.coupon = null
                mCoupon = null
            } else if (mCoupon != null && mCoupon.isCanUse() && mCoupon.expireTime <= System.currentTimeMillis()) {
                ToastUtils.debugShow("优惠券过期")
                LogUtils.debug("==couponCount==", "before " + price.couponCount)
                if (!refresh && price.couponCount > 0)
                    price.couponCount--
                LogUtils.debug("==couponCount==", "after " + price.couponCount)
                price.coupon = null
                mCoupon = null
            }

            if (mCoupon != null && mCoupon.hasCoupon()) {
                // Example: amount 30 and coupon money 50 give -20, which is clamped to 0, so the
                // bar shows ¥0.
                var amount: Int = (price.amount - mCoupon.money)
                if (amount < 0) amount = 0
                mViewBinding?.includeOpenBtn?.tvTotal?.text = "券后合计:"
                mViewBinding?.includeOpenBtn?.tvPrice?.let { tvPrice ->
                    tvPrice.text = String.format("¥%s", amount)
                }
                mViewBinding?.includeOpenBtn?.tvCoupon?.let { tvCoupon ->
                    tvCoupon.text = String.format("优惠券-¥%s", mCoupon.money)
                }
                mViewBinding?.llCountDown?.visibility = View.VISIBLE
                // expireTime is compared with currentTimeMillis, so it is in milliseconds.
                // Example: 90500 ms left becomes 90 seconds after integer division.
                startCountDown((mCoupon.expireTime - System.currentTimeMillis()) / 1000)
            } else {
                // This branch covers no coupon, a coupon dropped above, or a coupon whose
                // hasCoupon returns false.
                changeBtn2()
            }
        }
    }

    private fun changeBtn2() {
        // INVISIBLE keeps the countdown's layout space. Stopping the timer keeps its onFinish from
        // triggering a reload.
        mViewBinding?.llCountDown?.visibility = View.INVISIBLE
        stopCountDown()
        mCurrentPrice?.let { price ->
            mViewBinding?.includeOpenBtn?.tvTotal?.text = "合计:"
            mViewBinding?.includeOpenBtn?.tvPrice?.let { tvPrice ->
                tvPrice.text = String.format("¥%s", price.amount)
            }
            // A positive count shows the number of usable coupons; zero or less shows that none
            // are available.
            val couponStr = price.couponCount.let { count ->
                if (count > 0) "${count}个可用优惠券"
                else "无可用优惠券"
            }
            mViewBinding?.includeOpenBtn?.tvCoupon?.text = couponStr
        }
    }


    /**
     * Fills the header from the bean's VIP flag: icon, buy-button text, and either the expiry date
     * formatted as yyyy-MM-dd or the not-opened text.
     */
    fun initMyself(userBean: UserInfoBean.UserBean) {
        userBean.vipInfo.let { vip ->
            val vipRes =
                if (vip.isVip) R.mipmap.icon_vip else R.mipmap.icon_vip_center_vip_normal
            mViewBinding?.ivVip?.setImageResource(vipRes)
            mViewBinding?.tvCardBuy?.text = if (vip.isVip) "续费会员" else "立即开通"
            if (vip.isVip) {
                val formatTime = TimeUtils.getFormatTime(vip.expiresTime, "yyyy-MM-dd")
                mViewBinding?.tvTime?.text = String.format("%s 到期", formatTime)
            } else {
                mViewBinding?.tvTime?.text = "暂未开通会员"
            }
        }

        mViewBinding?.tvName?.text = userBean.name
        GlideUtils.loadCircleBorderWhite(mViewBinding?.ivHead, userBean.head)
    }

    private fun initRvPrice(list: List<VipPriceBean>) {
        if (list.isNotEmpty()) {
            // Selection order: first an exact, case-sensitive match on mVipName; otherwise the
            // first plan whose name contains 月. If neither matches, index 0 becomes current
            // without its isSelect flag being set. If mVipName is set but unmatched, the 月 search
            // is skipped and the name is kept.
            var selectItemIndex = 0

            if (StringUtils.isNotBlank(mVipName)) {
                for (position in list.indices) {
                    val bean = list[position]
                    if (mVipName.equals(bean.vipName, false)) {
                        selectItemIndex = position
                        mVipName = null
                        bean.isSelect = true
                        break
                    }
                }
            } else {
                for (position in list.indices) {
                    val bean = list[position]
                    if (bean.vipName.contains("月")) {
                        selectItemIndex = position
                        bean.isSelect = true
                        break
                    }
                }
            }
            // An empty list leaves mCurrentPrice at its previous value.
            mCurrentPrice = list[selectItemIndex]
        }

        // The divider decoration is added only on the first call, although initRvPrice runs on
        // every getVipInfo result.
        if (mVipPriceAdapter == null) mViewBinding?.rvPrice.addItemDecoration(
            LinearDividerItemDecoration(
                dp2px(
                    6
                )
            )
        )
        // A new adapter is created on every call and replaces the one bound to the RecyclerView.
        mVipPriceAdapter = VipPriceAdapter().also {
            mViewBinding?.rvPrice?.adapter = it
            it.setList(list)
        }

        // A tap clears every flag, selects the tapped item, redraws the whole list and recomputes
        // the bottom bar for the new price.
        mVipPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            if (adapter is VipPriceAdapter) {
                adapter.data.forEach {
                    it.isSelect = false
                }
                mCurrentPrice = adapter.getItem(position)
                mCurrentPrice?.isSelect = true

                adapter.notifyDataSetChanged()
                changeBtn(false)
            }

        }

        //默认选中
        changeBtn(false)
    }

    private fun initRvPrivilege(privilegeList: List<VipPrivilegeBean>) {
        vipPrivilegeAdapter = VipPrivilegeAdapter().also {
            mViewBinding?.rvPrivilege?.adapter = it
        }
        // The URLs are collected in list order, so the tapped position indexes the same
        // privilege's banner in RechargeVipDialog.
        val urls: MutableList<String> = ArrayList()
        privilegeList.forEach { bean ->
            bean.banner.let { banner ->
                urls.add(banner)
            }
        }

        vipPrivilegeAdapter?.setList(privilegeList)
        vipPrivilegeAdapter?.setOnItemClickListener { adapter, view, position ->
            //权益描述弹窗
            RechargeVipDialog(this, urls, mCurrentPrice, position).show()
        }
        //会员特权数量
        mViewBinding?.tvPrivilege?.let { tvPrivilege ->
            tvPrivilege.text = String.format("会员特权${privilegeList.size}项")
        }
    }

    /**
     * The timer is stopped so that its tick and finish callbacks do not touch views after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        stopCountDown()
    }

    private fun showUserCouponTipsDialog(data: MsgUserCouponTipsBean) {
        // On confirm, the pay dialog opens for the tip's own charge bean rather than
        // mCurrentPrice. If chargeBean is null, no dialog opens.
        UserCouponTipsDialog(this).let {
            it.show()
            it.setData(data)
            it.setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(
                    dialog: AppCompatDialog?,
                    vararg strings: String
                ): Boolean {
                    data.chargeBean?.let { bean ->
                        showVipPayWayDialog(bean)
                    }
                    return super.onConfirm(dialog, *strings)
                }
            })
        }
    }

    private fun showUserCouponDialog() {
        if (mCurrentPrice == null) {
            ToastUtils.show("请选择商品")
            return
        }
        if (mUserCouponDialog?.isShowing == true) {
            mUserCouponDialog?.dismiss()
        }
        // The confirm callback expects one argument. A CouponBean is applied to the selected
        // adapter item and to mCurrentPrice. Any other value clears the coupon on both, and the
        // bar then shows the plain total.
        mUserCouponDialog = UserCouponDialog(this, object : OnDialogListener() {
            override fun onConfirmNew(dialog: AppCompatDialog, vararg objects: Any?): Boolean {
                if (objects?.size == 1) {
                    val result = objects[0]

                    val vipPriceAdapter = mVipPriceAdapter
                    if (vipPriceAdapter != null) {
                        vipPriceAdapter.data.firstOrNull { it.isSelect }?.coupon = (result as? CouponBean)

                        vipPriceAdapter.notifyDataSetChanged()
                    }

                    mCurrentPrice?.coupon = (result as? CouponBean)

                    if (result is CouponBean) {
                        changeBtn(false)
                    } else {
                        changeBtn2()
                    }
                }
                return super.onConfirmNew(dialog, *objects)
            }

            // An Int argument is the updated coupon count. It is written to both beans, and
            // changeBtn(true) runs so that the expiry check does not take one off the count again.
            override fun onCancelNew(dialog: AppCompatDialog, vararg objects: Any?): Boolean {
                if (objects?.size == 1) {
                    val result = objects[0]

                    if (result is Int) {
                        val vipPriceAdapter = mVipPriceAdapter
                        if (vipPriceAdapter != null) {
                            vipPriceAdapter.data.firstOrNull { it.isSelect }?.couponCount = result
                        }

                        mCurrentPrice?.couponCount = result

                        changeBtn(true)
                    }
                }
                return super.onCancelNew(dialog, *objects)
            }

            override fun onDestroy(dialog: AppCompatDialog, owner: LifecycleOwner) {
                super.onDestroy(dialog, owner)
                mUserCouponDialog = null
            }

        })
        mUserCouponDialog?.show()

        // The not-null assertion holds because of the null check at the top. setData is called
        // after show.
        mUserCouponDialog?.setData(mCurrentPrice!!)
    }


    private fun setBtnImg(vip: Boolean) {
        // The renew image is shown for VIP users and the open image for everyone else.
        val btnRes = if (vip) R.mipmap.ic_vip_renew_btn else R.mipmap.ic_vip_open_btn
        mViewBinding?.includeOpenBtn?.ivBtn?.setImageResource(btnRes)
    }

    /**
     * 开始倒计时
     * @param second 单位：秒
     */
    private fun startCountDown(second: Long) {
        // stopCountDown also sets the field to null, so the check below always builds a new timer.
        stopCountDown()
        LogUtils.debug("==CountDown==", "start：$second")
        if (mCountDownTimer == null) {
            mCountDownTimer = RxCountDownTimer(object : RxCountDownTimer.OnCountDownListener {
                override fun onStart() {

                }

                override fun onTick(second: Long) {
                    if (AppUtils.isDestroy(this@VipCenterActivity))
                        return
                    //second 秒 转换成 时分秒
                    val time = Time2Utils.getInstance().secondToTimeString(second)
                    // The code reads three parts, so the time string must contain two colons.
                    val ss = TextUtils.split(time, ":")

                    //设置倒计时时间
                    mViewBinding?.tvHour?.text = ss[0]
                    mViewBinding?.tvMin?.text = ss[1]
                    mViewBinding?.tvSecond?.text = ss[2]
                }

                // When the coupon window ends, the VIP info is reloaded so prices and coupon
                // counts are refreshed.
                override fun onFinish() {
                    mViewBinding?.llCountDown?.visibility = View.INVISIBLE
                    getPresenter()?.getVipInfo()
                }
            })
        }
        mCountDownTimer?.startCountDown(second)
    }

    /**
     * 停止倒计时
     */
    private fun stopCountDown() {
        LogUtils.debug("==CountDown==", "stop")
        mCountDownTimer?.stopCountDown()
        // Setting the field to null makes the next startCountDown build a new instance.
        mCountDownTimer = null
    }

}

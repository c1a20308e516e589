/*
 * Shows a bottom dialog in a live room where the anchor sets up a wish list of gifts and the
 * audience helps by sending those gifts. initView builds the two lists and the view models and
 * picks the first state. setData, and later refresh, fill the views from a LiveWishInfoBean. Two
 * separate switches drive the views: changeState sets the buttons for the role and step (mState),
 * and changeUI picks one of three panels (wish list, helper ranking, rule web page). Each server
 * action goes through LiveViewModel or GiftViewModel with a ResultCallBack that shows a loading
 * dialog on start and hides it on complete; successful results update mWishOpenState and report it
 * to OnLiveWishListener.
 */
package com.selsano.www.dialog

import android.view.Gravity
import android.view.View
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.GiftViewModel
import com.selsano.www.api.model.LiveViewModel
import com.selsano.www.enums.RechargeSourceType
import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.EmptyBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.DialogLiveWishBinding
import com.selsano.www.dialog.adapter.LiveWishAdapter
import com.selsano.www.dialog.adapter.WishAssistanceAdapter
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.live.bean.LiveWishInfoBean
import com.selsano.www.live.bean.LiveWishUserBean
import com.selsano.www.manager.AppUserManager
import com.selsano.www.web.UrlConfig
import com.tencent.smtt.sdk.WebViewClient
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.dialog.CommTipDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.manager.AppChannelManager
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.addItemDecoration
import com.fenlenia.comm.utils.dp2px
import com.fenlenia.comm.widget.divider.LinearDividerItemDecoration
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import androidx.appcompat.app.AppCompatDialog
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

/**
 * mAnchor picks the mode for the whole dialog: true is the anchor's view with open, update,
 * refresh and close controls, false is an audience view that can only send gifts. mActivity scopes
 * the view models, hosts the loading and confirm dialogs, and is checked with AppUtils.isDestroy
 * before each request.
 */
class LiveWishDialog(
    private val mActivity: FragmentActivity,
    private val mAnchor: Boolean
) : BaseAppCompatDialog<DialogLiveWishBinding>(mActivity), View.OnClickListener {
    companion object {
        /**
         * Tag for the debug logs that print each gift id before it is submitted.
         */
        private const val TAG = "LiveWishDialog"

        /**
         * These four values are the ViewState values kept in mState. The WISH_STATE pair below
         * reuses 1 and 2, so a bare number does not tell which set it belongs to.
         */
        const val AUDIENCE_NORMAL = 1
        const val ANCHOR_NORMAL = 2
        const val ANCHOR_OPEN = 3
        const val ANCHOR_UPDATE = 4
        /**
         * Values kept in mWishOpenState and passed to OnLiveWishListener.onWishOpenState.
         */
        const val WISH_STATE_CLOSE = 1
        const val WISH_STATE_OPEN = 2
    }

    //界面状态
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        AUDIENCE_NORMAL,
        ANCHOR_NORMAL,
        ANCHOR_OPEN,
        ANCHOR_UPDATE
    )
    /**
     * Source-retained IntDef, so lint limits changeState's argument to the four view states; it
     * has no effect at runtime.
     */
    private annotation class ViewState

    /**
     * Stays 0 until the first changeState call. refresh reads it so it leaves the list alone while
     * the anchor is editing (ANCHOR_UPDATE), and the random-gift callback reads it to set
     * mClickRefresh.
     */
    private var mState = 0

    /**
     * Latest bean from setData or refresh. The helper-layout click reads its assistanceNum to
     * decide whether the ranking panel may open.
     */
    private var mLiveWishInfoBean: LiveWishInfoBean? = null

    /**
     * The live room id is passed to sendGift. mUserId is the anchor whose ranking is loaded and
     * who receives gifts; if it is 0 or below, liveWishUserRank and sendGift return without a
     * request.
     */
    private var mLiveId: Long = 0
    private var mUserId: Long = 0
    private var mUserHead = ""
    private var mUserName = ""

    /**
     * Both are fetched from ViewModelProvider(mActivity), so they are the activity-scoped
     * instances and not owned by this dialog.
     */
    private var mLiveViewModel: LiveViewModel? = null
    private var mGiftViewModel: GiftViewModel? = null

    /**
     * The wish adapter's data is both what is shown and the source of the giftSaleId list sent
     * when opening or confirming an update.
     */
    private var mLiveWishAdapter: LiveWishAdapter? = null
    private var mWishAssistanceAdapter: WishAssistanceAdapter? = null

    //心愿开启状态
    private var mWishOpenState = 0 //心愿开启状态：1关闭，2开启

    /**
     * Called after a successful switch, update or gift send, always with the current
     * mWishOpenState.
     */
    private var mOnLiveWishListener: OnLiveWishListener? = null

    /**
     * Stores the listener in the base dialog's mOnDialogListener field.
     */
    fun setOnDialogListener(listener: OnDialogListener?){
        mOnDialogListener = listener
    }

    fun setOnLiveWishListener(listener: OnLiveWishListener?){
        mOnLiveWishListener = listener
    }

    /**
     * Receives WISH_STATE_OPEN or WISH_STATE_CLOSE. After a gift send the value is unchanged and
     * the call only signals that the wish data moved.
     */
    interface OnLiveWishListener {
        fun onWishOpenState(state: Int)
    }

    override fun getViewBinding(): DialogLiveWishBinding {
        return DialogLiveWishBinding.inflate(layoutInflater)
    }

    /**
     * These views are the click targets handled by onClick. The binding is dereferenced with !!,
     * so it must already exist when this runs.
     */
    override fun initClickViews(): Array<View> {
        return mViewBinding!!.run {
            arrayOf(
                dialogWishBack,
                dialogWishRule,
                dialogWishAssistanceLayout,

                dialogWishOpen,
                dialogWishUpdate,
                dialogWishClose,
                dialogWishRefresh,
                dialogWishConfirm
            )
        }
    }

    override fun initView() {
        // Sets the config object to full-width (width 0 with ratio 1.0) and bottom gravity.
        val baseDialogConfig = BaseDialogConfig.getInstance()
        baseDialogConfig.width = 0
        baseDialogConfig.widthRatio = 1.0f
        baseDialogConfig.gravity = Gravity.BOTTOM

        addOnClickListener(this)

        // ViewModels are taken before the lists are built, because later clicks in those lists
        // call into them.
        mLiveViewModel = ViewModelProvider(mActivity).get(LiveViewModel::class.java)
        mGiftViewModel = ViewModelProvider(mActivity).get(GiftViewModel::class.java)

        // The adapters must exist before changeState(ANCHOR_NORMAL) below resets their progress,
        // and before setData fills them; if they are still null, those steps are skipped through
        // ?. calls.
        initLiveWishRecyclerView()
        initAssistanceRecyclerView()

        // The first title image is sized by role: anchor 74dp high with a 16dp top margin,
        // audience 64dp with a 10dp margin.
        mViewBinding?.dialogWishTitleImg1?.let { titleImg ->
            (titleImg.layoutParams as? ConstraintLayout.LayoutParams).let {
                if (it != null) {
                    it.height = SizeUtils.dp2px(if (mAnchor) 74F else 64F)
                    it.topMargin = SizeUtils.dp2px(if (mAnchor) 16F else 10F)
                }
                titleImg.layoutParams = it
            }
        }
        // Only the audience view shows the anchor's head and name, which setData fills in.
        if (mAnchor) {
            //主播
            mViewBinding?.dialogWishHead?.visibility = View.GONE
            mViewBinding?.dialogWishNameLayout?.visibility = View.GONE
            changeState(ANCHOR_NORMAL)
        } else {
            //观众
            mViewBinding?.dialogWishHead?.visibility = View.VISIBLE
            mViewBinding?.dialogWishNameLayout?.visibility = View.VISIBLE
            changeState(AUDIENCE_NORMAL)
        }
    }

    /**
     * Back goes one panel back: from the rule page (3) to the ranking (2), or from the ranking to
     * the wish list (1); on panel 1 it does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialogWishBack -> {
                if (mViewBinding?.dialogWishLayout3?.visibility == View.VISIBLE) {
                    changeUI(2)
                } else if (mViewBinding?.dialogWishLayout2?.visibility == View.VISIBLE) {
                    changeUI(1)
                }
            }
            // Panel 3 holds the rule web view, which setData loads.
            R.id.dialogWishRule -> {
                changeUI(3)
            }
            R.id.dialogWishAssistanceLayout -> {
                // Opens the ranking only when at least one helper is counted, then loads it for
                // mUserId; with no bean or a count of 0 the click is ignored.
                if (mLiveWishInfoBean != null && mLiveWishInfoBean!!.assistanceNum > 0) {
                    changeUI(2)
                    liveWishUserRank(mUserId)
                }
            }

            //主播暂无心愿点击开启心愿
            R.id.dialogWishOpen -> {
                //开启
                if (mWishOpenState == WISH_STATE_CLOSE) {
                    // Only acts while the wish is closed. The ids are the giftSaleIds currently
                    // shown, normally the random set from liveWishRandomGift; if the adapter is
                    // null the click returns.
                    val ids = mLiveWishAdapter?.data?.map {
                        it.giftSaleId
                    } ?: return
                    ids.forEach {
                        LogUtils.debug(TAG, "id $it")
                    }
                    liveWishSwitch(true, ids)
                }
            }
            //主播修改心愿设置
            R.id.dialogWishUpdate -> {
                // Shows the bottom bar with the auto switch, refresh and confirm, and hides the
                // helper block while editing.
                changeState(ANCHOR_UPDATE)
            }
            //关闭
            R.id.dialogWishClose -> {
                // Asks for confirmation and then calls liveWishSwitch(false, empty list).
                showCloseDialog(false, ArrayList())
            }
            R.id.dialogWishRefresh->{
                //随机更替心愿
                liveWishRandomGift()
            }
            //修改心愿 提交
            R.id.dialogWishConfirm -> {
                // If the gifts were rerolled during this edit, the new ids need a confirmation
                // because progress restarts. Otherwise only the auto-open flag is sent, with an
                // empty id list.
                if (mClickRefresh) {
                    val ids = mLiveWishAdapter?.data?.map {
                        it.giftSaleId
                    } ?: return
                    ids.forEach {
                        LogUtils.debug(TAG, "id $it")
                    }
                    showUpdateDialog(
                        mViewBinding?.dialogWishAutoSwitch?.isChecked ?: false,
                        ids
                    )
                } else {
                    //不更换心愿
                    liveWishUpdate(
                        mViewBinding?.dialogWishAutoSwitch?.isChecked ?: false, ArrayList()
                    )
                }
            }

        }
    }

    /**
     * The adapter takes mAnchor so it can differ by role. A child click sends one unit of that
     * item's gift to mUserId.
     */
    private fun initLiveWishRecyclerView() {
        mLiveWishAdapter = LiveWishAdapter(mAnchor)
        mViewBinding?.dialogWishList?.apply {
            setHasFixedSize(true)
            adapter = mLiveWishAdapter
        }
        mLiveWishAdapter?.run {
            setOnItemChildClickListener { adapter, _, position ->
                val bean = adapter.data[position] as? LiveWishInfoBean.LiveWishGiftBean ?: return@setOnItemChildClickListener
                sendGift(mUserId, bean.giftSaleId)
            }

        }
    }

    /**
     * True only after a random-gift fetch succeeds while the wish is open and mState is
     * ANCHOR_UPDATE. Every changeState resets it, so leaving and re-entering the edit state needs
     * a new reroll before confirm sends ids.
     */
    private var mClickRefresh = false

    /**
     * Helper ranking list with a 10dp divider. Tapping a helper posts a LIVE_USER_INFO
     * MessageEvent carrying that user's id on the default EventBus and then closes this dialog.
     */
    private fun initAssistanceRecyclerView() {
        mWishAssistanceAdapter = WishAssistanceAdapter()
        mViewBinding?.dialogWishAssistanceList?.setHasFixedSize(true)
        addItemDecoration(
            mViewBinding?.dialogWishAssistanceList,
            LinearDividerItemDecoration(dp2px(10))
        )
        mViewBinding?.dialogWishAssistanceList?.adapter = mWishAssistanceAdapter
        mWishAssistanceAdapter?.run {
            setOnItemClickListener { adapter, _, position ->
                val bean = (adapter.data[position] as? UserInfoBean.UserBean)
                    ?: return@setOnItemClickListener
                EventBus.getDefault().post(MessageEvent().apply {
                    eventCode = MessageEventCode.LIVE_USER_INFO
                    id = bean.userId.toLong()
                })
                dismiss()
            }
        }
    }

    /**
     * Records a page event each time the dialog is shown.
     */
    override fun show() {
        super.show()
        AnalysisHelper.onPageEvent("直播心愿礼物")
    }

    override fun dismiss() {
        super.dismiss()
        // The rule web view is released after the dialog is dismissed.
        mViewBinding?.dialogWishRuleWeb?.release();
    }

    /**
     * Empty client passed to the rule page's loadUrl.
     */
    private val mWebViewClient: WebViewClient = object : WebViewClient() {}

    /**
     * All fields are stored even when data is null, and then the method returns. The open state
     * comes only from whether liveWishListGiftList has items: a list of three gifts gives
     * WISH_STATE_OPEN, and null or empty gives WISH_STATE_CLOSE.
     */
    fun setData(
        data: LiveWishInfoBean?, liveId: Long, userId: Long, head: String, name: String
    ) {
        mLiveWishInfoBean = data
        mLiveId = liveId
        mUserId = userId
        mUserHead = head
        mUserName = name
        data ?: return
        mWishOpenState = if (!data.liveWishListGiftList.isNullOrEmpty()) {
            WISH_STATE_OPEN
        } else {
            WISH_STATE_CLOSE
        }
        // A closed anchor wish shows Open and fetches a random preview set to open with. An open
        // one shows the saved gifts with the Update button.
        if (mAnchor) { //主播
            if (mWishOpenState == WISH_STATE_CLOSE) {
                changeState(ANCHOR_NORMAL)
                liveWishRandomGift()
            }else if (mWishOpenState == WISH_STATE_OPEN) {
                changeState(ANCHOR_OPEN)
                mLiveWishAdapter?.setList(data.liveWishListGiftList)
            }
        } else { //观众
            changeState(AUDIENCE_NORMAL)
            mViewBinding?.apply {
                // Head and name are set only when not blank, so blank input keeps whatever the
                // views already show.
                if (dialogWishHead != null && StringUtils.isNotBlank(mUserHead)) {
                    GlideUtils.loadRoundImage(dialogWishHead, mUserHead)
                }
                if (StringUtils.isNotBlank(mUserName)) {
                    dialogWishName.text = mUserName
                }
            }
            mLiveWishAdapter?.setList(data.liveWishListGiftList)
        }
        //累计积分显示
        if (data.wishScore > 0 && mWishOpenState == WISH_STATE_OPEN) {
            // Total score appears only with a positive score and an open wish; for example
            // wishScore 120 shows "共120积分".
            mViewBinding?.dialogWishIntegral?.visibility = View.VISIBLE
            mViewBinding?.dialogWishIntegral?.text =
                String.format("共%s积分", data.wishScore)
        } else {
            mViewBinding?.dialogWishIntegral?.visibility = View.GONE
        }
        //刷新按钮显示
        if (mAnchor) {
            // Only an anchor with a closed wish sees refresh, so the preview gifts can be rerolled
            // before opening.
            if (mWishOpenState == WISH_STATE_OPEN) {
                mViewBinding?.dialogWishRefresh?.visibility = View.GONE
            } else {
                mViewBinding?.dialogWishRefresh?.visibility = View.VISIBLE
            }
        } else {
            mViewBinding?.dialogWishRefresh?.visibility = View.GONE
        }
        //自动开启是否选中显示
        mViewBinding?.dialogWishAutoSwitch?.isChecked = data.autoOpenLiveWishList
        //人助力
        if (mWishOpenState == WISH_STATE_OPEN) {
            // Helper count text: 0 or less says nobody has helped and hides the arrow; above 100
            // it is capped, so 250 shows "100+人已助力"; otherwise the count is shown, so 37 shows
            // "37人已助力".
            mViewBinding?.dialogWishAssistanceLayout?.visibility = View.VISIBLE
            if (data.assistanceNum <= 0) {
                mViewBinding?.dialogWishAssistance?.text = "暂无人助力"
                mViewBinding?.dialogWishNextImg?.visibility = View.GONE
            } else if (data.assistanceNum > 100) {
                mViewBinding?.dialogWishAssistance?.text = "100+人已助力"
                mViewBinding?.dialogWishNextImg?.visibility = View.VISIBLE
            } else {
                mViewBinding?.dialogWishAssistance?.text = "${data.assistanceNum}人已助力"
                mViewBinding?.dialogWishNextImg?.visibility = View.VISIBLE
            }
            // The list is reversed first, so the last URL in assistanceUserHead goes to
            // dialogWishHead1. Only the first three after reversing are drawn and extra entries
            // are ignored. Head views are hidden first and only the drawn ones are shown again.
            mViewBinding?.dialogWishHead1?.visibility = View.GONE
            mViewBinding?.dialogWishHead2?.visibility = View.GONE
            mViewBinding?.dialogWishHead3?.visibility = View.GONE
            data.assistanceUserHead?.reversed()?.forEachIndexed { index, s ->
                when (index) {
                    0 -> mViewBinding?.dialogWishHead1?.let {
                        it.visibility = View.VISIBLE
                        GlideUtils.loadRoundImage(it, s)
                    }
                    1 -> mViewBinding?.dialogWishHead2?.let {
                        it.visibility = View.VISIBLE
                        GlideUtils.loadRoundImage(it, s)
                    }
                    2 -> mViewBinding?.dialogWishHead3?.let {
                        it.visibility = View.VISIBLE
                        GlideUtils.loadRoundImage(it, s)
                    }
                    else -> {}
                }
            }
        } else {
            mViewBinding?.dialogWishAssistanceLayout?.visibility = View.GONE
        }

        // The rule page is loaded again on each setData call, with the current user's token, uid
        // and app channel.
        mViewBinding?.dialogWishRuleWeb?.loadUrl(
            UrlConfig.HTML_WISH_RULE,
            AppUserManager.getInstance().token,
            AppUserManager.getInstance().myUid,
            0L,
            AppChannelManager.getInstance().appChannel,
            0,
            mWebViewClient
        )
    }

    /**
     * Stores the new bean but never recomputes mWishOpenState, and does nothing more unless the
     * wish is already open. While the anchor is in ANCHOR_UPDATE the list and helper block are
     * left alone so a rerolled, unconfirmed set is not replaced; the score is still updated.
     */
    fun refresh(data: LiveWishInfoBean?) {
        mLiveWishInfoBean = data
        data ?: return
        if (mWishOpenState == WISH_STATE_OPEN) {
            if (mState != ANCHOR_UPDATE) {
                mLiveWishAdapter?.setList(data.liveWishListGiftList)
                // This branch runs only while the wish is open, so the refresh button ends up
                // hidden for both roles.
                if (mAnchor) {
                    if (mWishOpenState == WISH_STATE_OPEN) {
                        mViewBinding?.dialogWishRefresh?.visibility = View.GONE
                    } else {
                        mViewBinding?.dialogWishRefresh?.visibility = View.VISIBLE
                    }
                } else {
                    mViewBinding?.dialogWishRefresh?.visibility = View.GONE
                }
                //人助力
                if (mWishOpenState == WISH_STATE_OPEN) {
                    // Same count rules and reversed three-head display as in setData.
                    mViewBinding?.dialogWishAssistanceLayout?.visibility = View.VISIBLE
                    if (data.assistanceNum <= 0) {
                        mViewBinding?.dialogWishAssistance?.text = "暂无人助力"
                        mViewBinding?.dialogWishNextImg?.visibility = View.GONE
                    } else if (data.assistanceNum > 100) {
                        mViewBinding?.dialogWishAssistance?.text = "100+人已助力"
                        mViewBinding?.dialogWishNextImg?.visibility = View.VISIBLE
                    } else {
                        mViewBinding?.dialogWishAssistance?.text = "${data.assistanceNum}人已助力"
                        mViewBinding?.dialogWishNextImg?.visibility = View.VISIBLE
                    }
                    mViewBinding?.dialogWishHead1?.visibility = View.GONE
                    mViewBinding?.dialogWishHead2?.visibility = View.GONE
                    mViewBinding?.dialogWishHead3?.visibility = View.GONE
                    data.assistanceUserHead?.reversed()?.forEachIndexed { index, s ->
                        when (index) {
                            0 -> mViewBinding?.dialogWishHead1?.let {
                                it.visibility = View.VISIBLE
                                GlideUtils.loadRoundImage(it, s)
                            }
                            1 -> mViewBinding?.dialogWishHead2?.let {
                                it.visibility = View.VISIBLE
                                GlideUtils.loadRoundImage(it, s)
                            }
                            2 -> mViewBinding?.dialogWishHead3?.let {
                                it.visibility = View.VISIBLE
                                GlideUtils.loadRoundImage(it, s)
                            }
                            else -> {}
                        }
                    }
                } else {
                    mViewBinding?.dialogWishAssistanceLayout?.visibility = View.GONE
                }
            }
            // The open check is already made above, so any positive score is shown here.
            if (data.wishScore > 0) {
                mViewBinding?.dialogWishIntegral?.visibility = View.VISIBLE
                mViewBinding?.dialogWishIntegral?.text =
                    String.format("共%s积分", data.wishScore)
            } else {
                mViewBinding?.dialogWishIntegral?.visibility = View.GONE
            }
        }

    }

    /**
     * Switches the three stacked panels: 1 is the wish list with back and rule hidden, 2 is the
     * helper ranking with both shown, and 3 is the rule page with back only. INVISIBLE keeps each
     * panel's space, and any other value leaves the views unchanged.
     */
    private fun changeUI(type: Int) {
        when (type) {
            1 -> {
                mViewBinding?.dialogWishBack?.visibility = View.INVISIBLE
                mViewBinding?.dialogWishRule?.visibility = View.INVISIBLE
                mViewBinding?.dialogWishTitleImg1?.visibility = View.VISIBLE
                mViewBinding?.dialogWishTitleImg2?.visibility = View.INVISIBLE
                mViewBinding?.dialogWishTitleImg3?.visibility = View.INVISIBLE
                mViewBinding?.dialogWishLayout1?.visibility = View.VISIBLE
                mViewBinding?.dialogWishLayout2?.visibility = View.INVISIBLE
                mViewBinding?.dialogWishLayout3?.visibility = View.INVISIBLE
            }
            2 -> {
                mViewBinding?.dialogWishBack?.visibility = View.VISIBLE
                mViewBinding?.dialogWishRule?.visibility = View.VISIBLE
                mViewBinding?.dialogWishTitleImg1?.visibility = View.INVISIBLE
                mViewBinding?.dialogWishTitleImg2?.visibility = View.VISIBLE
                mViewBinding?.dialogWishTitleImg3?.visibility = View.INVISIBLE
                mViewBinding?.dialogWishLayout1?.visibility = View.INVISIBLE
                mViewBinding?.dialogWishLayout2?.visibility = View.VISIBLE
                mViewBinding?.dialogWishLayout3?.visibility = View.INVISIBLE
            }
            3 -> {
                mViewBinding?.dialogWishBack?.visibility = View.VISIBLE
                mViewBinding?.dialogWishRule?.visibility = View.INVISIBLE
                mViewBinding?.dialogWishTitleImg1?.visibility = View.INVISIBLE
                mViewBinding?.dialogWishTitleImg2?.visibility = View.INVISIBLE
                mViewBinding?.dialogWishTitleImg3?.visibility = View.VISIBLE
                mViewBinding?.dialogWishLayout1?.visibility = View.INVISIBLE
                mViewBinding?.dialogWishLayout2?.visibility = View.INVISIBLE
                mViewBinding?.dialogWishLayout3?.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    /**
     * 状态变化
     * @param state Int
     */
    private fun changeState(@ViewState state: Int) {
        // Any state change drops a pending reroll, and mState records the new state for refresh
        // and the random-gift callback.
        mClickRefresh = false
        mState = state
        when (state) {
            AUDIENCE_NORMAL -> { //观众
                mViewBinding?.dialogWishOpen?.visibility = View.GONE
                mViewBinding?.dialogWishUpdate?.visibility = View.GONE
                mViewBinding?.dialogWishBottomLayout?.visibility = View.GONE
            }
            // Back to the anchor's not-open view: progress on every shown gift is set to 0 and the
            // score is hidden, so leftovers from the last wish are not shown.
            ANCHOR_NORMAL -> { //主播
                mViewBinding?.dialogWishOpen?.visibility = View.VISIBLE
                mViewBinding?.dialogWishUpdate?.visibility = View.GONE
                mViewBinding?.dialogWishBottomLayout?.visibility = View.GONE
                mViewBinding?.dialogWishIntegral?.visibility = View.GONE
                mLiveWishAdapter?.data?.let { list ->
                    list.forEach {
                        it.progressNum = 0
                    }
                    mLiveWishAdapter?.notifyDataSetChanged()
                }

            }
            // Open anchor view: the only action left is Update, which leads to ANCHOR_UPDATE.
            ANCHOR_OPEN -> { //主播
                mViewBinding?.dialogWishOpen?.visibility = View.GONE
                mViewBinding?.dialogWishUpdate?.visibility = View.VISIBLE
                mViewBinding?.dialogWishBottomLayout?.visibility = View.GONE
            }
            // Edit mode shows the bottom bar and the refresh button and hides the helper block,
            // which stays hidden until setData or refresh shows it again.
            ANCHOR_UPDATE -> { //主播 更新
                mViewBinding?.dialogWishOpen?.visibility = View.GONE
                mViewBinding?.dialogWishUpdate?.visibility = View.GONE
                mViewBinding?.dialogWishBottomLayout?.visibility = View.VISIBLE
                mViewBinding?.dialogWishAssistanceLayout?.visibility = View.GONE
                mViewBinding?.dialogWishRefresh?.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }


    /**
     * Skipped if the activity is destroyed. On success the returned gifts replace the adapter
     * list, and a non-list result leaves the list as it is.
     */
    private fun liveWishRandomGift() {
        if (AppUtils.isDestroy(mActivity)) {
            return
        }
        mLiveViewModel?.liveWishRandomGift(mActivity, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog(mActivity)
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                hideLoadingDialog(mActivity)
            }

            override fun <T, K> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                // Set before the list is swapped, so confirm sends new ids only for a reroll made
                // during the edit.
                mClickRefresh = mWishOpenState == WISH_STATE_OPEN && mState == ANCHOR_UPDATE
                (data as? List<LiveWishInfoBean.LiveWishGiftBean>)?.run {
                    mLiveWishAdapter?.setList(this)
                }
            }
        })
    }

    /**
     * 开启/暂停
     * @param enable Boolean
     * @param ids List<Int>
     */
    private fun liveWishSwitch(enable: Boolean, ids: List<Int>) {
        if (AppUtils.isDestroy(mActivity)) {
            return
        }
        mLiveViewModel?.liveWishSwitch(mActivity, enable, ids, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog(mActivity)
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                hideLoadingDialog(mActivity)
            }

            override fun <T, K> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                if (requestType == 1) { //1:开启
                    changeState(ANCHOR_OPEN)
                    mWishOpenState = WISH_STATE_OPEN
                } else {
                    changeState(ANCHOR_NORMAL)
                    mWishOpenState = WISH_STATE_CLOSE
                }
                mOnLiveWishListener?.onWishOpenState(mWishOpenState)
            }
        })
    }


    /**
     * 更新心愿（一般用于主播开启后还需要修改心愿设置时）
     * @param auto Boolean
     * @param ids List<Int>
     */
    private fun liveWishUpdate(auto: Boolean, ids: List<Int>) {
        if (AppUtils.isDestroy(mActivity)) {
            return
        }
        mLiveViewModel?.liveWishUpdate(mActivity, auto, ids, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog(mActivity)
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                hideLoadingDialog(mActivity)
            }

            override fun <T, K> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                changeState(ANCHOR_OPEN)
                mWishOpenState = WISH_STATE_OPEN
                mOnLiveWishListener?.onWishOpenState(mWishOpenState)
            }
        })
    }

    /**
     * On success with a LiveWishUserBean, the header reads for example "感谢12位助力观众" for 12 helpers,
     * and the list shows assistanceUserList; other result types change nothing.
     */
    private fun liveWishUserRank(userId: Long) {
        if (userId <= 0 || AppUtils.isDestroy(mActivity)) {
            return
        }
        mLiveViewModel?.liveWishUserRank(mActivity, userId, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog(mActivity)
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                hideLoadingDialog(mActivity)
            }

            override fun <T, K> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                if (data is LiveWishUserBean) {
                    mViewBinding?.dialogWishAssistance2?.text =
                        String.format("感谢%s位助力观众", data.assistanceNum)
                    mWishAssistanceAdapter?.setList(data.assistanceUserList)
                }
            }
        })
    }

    /**
     * 送礼物，增加心愿进度
     * @param userId Long
     * @param gid Int
     */
    private fun sendGift(userId: Long, gid: Int) {
        if (userId <= 0 || gid <= 0 || AppUtils.isDestroy(mActivity)) {
            return
        }
        mGiftViewModel?.sendGift(
            mActivity,
            2,
            userId,
            gid,
            1,
            0,
            mLiveId,
            0,
            object : ResultCallBack() {
                override fun onStart() {
                    super.onStart()
                    showLoadingDialog(mActivity)
                }

                override fun onComplete(success: Boolean) {
                    super.onComplete(success)
                    hideLoadingDialog(mActivity)
                }

                override fun <T, K> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String?,
                    message: String?,
                    data: T?,
                    errData: K?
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
                    // Progress is raised by 1 on the first shown gift whose giftSaleId equals the
                    // callback's requestType, without waiting for new data; if none matches, only
                    // the listener is called.
                    mLiveWishAdapter?.let {
                        //本地+1
                        it.data.firstOrNull { bean ->
                            bean.giftSaleId == requestType
                        }?.run {
                            progressNum += 1
                            it.notifyDataSetChanged()
                        }
                    }
                    //通知更新心愿数据
                    mOnLiveWishListener?.onWishOpenState(mWishOpenState)
                }

                override fun <T, K> onFailed(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String?,
                    message: String?,
                    data: T?, errData: K?
                ) {
                    super.onFailed(requestCode, requestType, position, code, message, data, errData)
                    // A balance or bean-limit failure sets the recharge source to gift and opens
                    // the app-level recharge dialog.
                    if ("F_BALANCE" == code || "F_CALL_BEAN_LIMIT" == code) {
                        LoveApplication.getInstance().rechargeSource = RechargeSourceType.TYPE_GIFT
                        LoveApplication.getInstance().showRechargeDialog(true)
                    }
                    // A send warning shows a tip dialog only when the error body is an EmptyBean
                    // with non-blank text.
                    if ("F_SEND_GIFT_WARN" == code && errData is EmptyBean) {
                        val tip = errData.data
                        if (StringUtils.isBlank(tip)) {
                            return
                        }
                        CommTipDialog(mActivity).apply {
                            show()
                            setCanceledOnTouchOutside(false)
                            setDialogTitle("温馨提示")
                            setDialogContent(tip)
                            setDialogConfirm("我知道啦")
                        }
                    }
                }
            })
    }

    /**
     * 修改心愿弹窗
     * @param auto Boolean
     * @param ids List<Int>
     */
    private fun showUpdateDialog(auto: Boolean, ids: List<Int>) {
        if (AppUtils.isDestroy(mActivity)) {
            return
        }
        CommDialog(mActivity).apply {
            show()
            setDialogContent("修改的心愿将重新计值")
            setDialogConfirm("确定修改")
            setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(
                    dialog: AppCompatDialog?,
                    vararg strings: String
                ): Boolean {
                    liveWishUpdate(auto, ids)
                    return super.onConfirm(dialog, *strings)
                }
            })
        }
    }

    /**
     * 关闭弹窗
     * @param on Boolean
     * @param ids List<Int>
     */
    private fun showCloseDialog(on: Boolean, ids: List<Int>) {
        if (AppUtils.isDestroy(mActivity)) {
            return
        }
        CommDialog(mActivity).apply {
            show()
            setDialogContent("关闭心愿后，下次开播时不会为你自动开启心愿。")
            setDialogConfirm("确定关闭")
            setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(
                    dialog: AppCompatDialog?,
                    vararg strings: String
                ): Boolean {
                    liveWishSwitch(on, ids)
                    return super.onConfirm(dialog, *strings)
                }
            })
        }
    }
}

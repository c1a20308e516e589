/*
 * A collapsible card shows another user's profile summary in a chat screen: name, age, city,
 * marriage, height, photo previews, and the lit counts of a gift wall and a medal wall. The host
 * first calls one of the init overloads to supply the page, the gift view model and the wall
 * callbacks, then calls setUserInfo. That call stores the like and VIP-greeting state, fills the
 * fields through setUser, fills the photo list through setPhoto, and requests both counts, whose
 * success callbacks refresh the two labels. Taps switch between expanded and collapsed, and the
 * choice is saved in MMKV per current user. setPhoto restores that saved choice unless hide has
 * collapsed the card after a list scroll; reset clears that scroll flag.
 */
package com.selsano.www.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.GiftViewModel
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.bean.UserInfoBean.DetailBean
import com.selsano.www.bean.UserInfoBean.UserBean
import com.selsano.www.databinding.ViewChatUserInfoCardBinding
import com.selsano.www.listener.OnCallBack2
import com.selsano.www.manager.AppUserManager
import com.selsano.www.manager.RecyclerViewClickHelper
import com.selsano.www.message.adapter.ChatUserInfoCardPhotoAdapter
import com.selsano.www.message.bean.CommemorativeMedalBean
import com.selsano.www.message.bean.GiftWallListBean
import com.selsano.www.mine.activity.PreviewPictureActivity
import com.selsano.www.mine.activity.UserInfoActivity
import com.selsano.www.mine.bean.PreviewDataBean
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.LogUtils2
import com.fenlenia.comm.utils.dp2px
import com.fenlenia.comm.utils.gone
import com.fenlenia.comm.utils.isDestroy
import com.fenlenia.comm.utils.isVisible
import com.fenlenia.comm.utils.visible
import com.fenlenia.comm.utils.antishake.AntiShake
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * 用户信息卡片
 */
class ChatUserInfoCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ChatUserInfoCardView"
    }

    /**
     * Passing this as the parent puts the layout's views straight under this ConstraintLayout, so
     * they sit inside the padding and background that init sets.
     */
    private val mBinding: ViewChatUserInfoCardBinding = ViewChatUserInfoCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created lazily, on the first setPhoto call, by initRecyclerView; it stays null until then.
     */
    private var mAdapter: ChatUserInfoCardPhotoAdapter? = null

    /**
     * Only the gift and medal count requests use it; while it is null those requests are skipped.
     */
    private var mGiftViewModel: GiftViewModel? = null

    private var mClickListener: OnCallBack2? = null

    /**
     * Weak references keep the card from holding the page alive. When get() returns null, the
     * photo preview gets a null page and openUserInfoActivity returns without opening anything.
     */
    private var mActivityRef: WeakReference<FragmentActivity>? = null              // 注入FragmentActivity，请同步注销
    /**
     * When set, this fragment's viewLifecycleOwner is used as the request owner ahead of the
     * activity.
     */
    private var mFragmentRef: WeakReference<Fragment>? = null                      // 注入Fragment，请同步注销

    private var mUserBean: UserBean? = null                                        // 用户基本信息
    private var mIsVip = false                                                     // 是否是会员
    /**
     * setUser sets this from the photo count; switchExpand reads it to show the collapsed photo
     * strip only when there is at least one photo.
     */
    private var mShowPhoto = false                                                 // 是否显示头像
    /**
     * This value and the next two are set only by setUserInfo, and are passed to the preview page
     * when a photo is tapped.
     */
    private var mIsPhotoLike = false                                               // 是否喜欢头像
    private var mPhotoLikeNum = 0                                                  // 已喜欢头像数
    private var mIsUseVipSayHi = false                                             // 是否使用VIP打招呼

    /**
     * Once true, setPhoto no longer applies the saved expansion, so a user loaded after a
     * scroll-collapse stays collapsed until reset is called.
     */
    private var mScrollHide = false                                                // 列表是否滚动关闭
    /**
     * Time in milliseconds of the last hide call that was accepted; hide compares new calls
     * against it.
     */
    private var mLastTime = 0L                                                     // 上次隐藏时间（防止快速触发）

    init {
        this.setBackgroundResource(R.drawable.bg_chat_user_info_card)
        this.setPadding(dp2px(12), dp2px(12), dp2px(12), dp2px(12))
        this.clipToPadding = false
        // The card starts hidden; setUserInfo is what makes it visible.
        this.visibility = GONE

        this.setOnClickListener {
            // AntiShake is keyed on the view id and drops repeated taps.
            if (AntiShake.check(it.id)) {
                return@setOnClickListener
            }
            // A tap on the expanded card opens the profile page; a tap on the collapsed card
            // expands it. toggleExpand must run before switchExpand so the transition records the
            // old layout and animates the visibility changes.
            if (isShow()) {
                openUserInfoActivity()
            } else {
                LogUtils2.d(TAG, "点击展开")
                toggleExpand(this)
                switchExpand(true)
                // Saving true means the next setPhoto call, for example for the next user, opens
                // the card expanded.
                MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "mmkv_chat_user_info_card_expansion", true)
            }
        }

        mBinding.ivCollapse.setOnClickListener {
            if (AntiShake.check(it.id)) {
                return@setOnClickListener
            }
            LogUtils2.d(TAG, "点击收起")
            toggleExpand(this)
            switchExpand(false)
            // Saving false makes later setPhoto calls open the card collapsed until the user
            // expands it again.
            MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "mmkv_chat_user_info_card_expansion", false)
        }

        // Taps on the photo list area open the profile page, the same as a tap on the expanded
        // card.
        RecyclerViewClickHelper.setOnRecyclerViewClickListener(mBinding.rvList) {
            openUserInfoActivity()
        }
    }

    /**
     * 初始化
     * @param activity              页面
     * @param giftViewModel         礼物viewModel
     * @param listener              回调监听
     * @param giftWall              打开礼物墙
     * @param medalWall             打开纪念勋章墙
     */
    fun init(activity: FragmentActivity, giftViewModel: GiftViewModel, listener: OnCallBack2? = null, giftWall: () -> Unit, medalWall: () -> Unit) {
        mGiftViewModel = giftViewModel
        mClickListener = listener
        // Calling init again replaces the wall click actions and the stored references.
        mActivityRef = WeakReference(activity)
        mBinding.clGiftWall.setOnClickListener {
            giftWall()
        }
        mBinding.clMedalWall.setOnClickListener {
            medalWall()
        }
    }

    /**
     * 初始化
     * @param fragment              页面
     * @param giftViewModel         礼物viewModel
     * @param listener              回调监听
     * @param giftWall              打开礼物墙
     * @param medalWall             打开纪念勋章墙
     */
    fun init(fragment: Fragment, giftViewModel: GiftViewModel, listener: OnCallBack2? = null, giftWall: () -> Unit, medalWall: () -> Unit) {
        mGiftViewModel = giftViewModel
        mClickListener = listener
        mFragmentRef = WeakReference(fragment)
        // If the fragment is not attached, fragment.activity is null, and actions that need the
        // activity then do nothing.
        mActivityRef = WeakReference(fragment.activity)
        mBinding.clGiftWall.setOnClickListener {
            giftWall()
        }
        mBinding.clMedalWall.setOnClickListener {
            medalWall()
        }
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        // The null check makes this safe to call on every setPhoto; the adapter and the item
        // listener are set up only once.
        if (mAdapter == null) {
            LogUtils2.d(TAG, "create adapter")

            mAdapter = ChatUserInfoCardPhotoAdapter()

            mBinding.rvList.setHasFixedSize(true)
            mBinding.rvList.adapter = mAdapter

            // 头像列表Item点击事件
            mAdapter?.setOnItemClickListener { adapter, _, position ->
                if (adapter is ChatUserInfoCardPhotoAdapter) {
                    // The adapter's current list is copied, so the preview gets a snapshot whose
                    // indexes match position.
                    val dataList = ArrayList(adapter.data)
                    // Bundles the cached user and like state from the last setUserInfo call for
                    // the preview page.
                    val previewDataBean = PreviewDataBean(mUserBean, mIsPhotoLike, mPhotoLikeNum, mIsUseVipSayHi)
                    PreviewPictureActivity.openActivity(mActivityRef?.get(), dataList, position, false, previewDataBean)
                }
            }
        }
    }

    /**
     * 查询礼物收藏列表
     * @param userId               用户ID
     */
    private fun getGiftWallList(userId: Long) {
        (mFragmentRef?.get()?.viewLifecycleOwner ?: mActivityRef?.get())?.let {
            // Nothing is requested when the view model is null, or when both the fragment and the
            // activity are gone.
            mGiftViewModel?.getGiftWallList(it, userId, object : ResultCallBack() {
                override fun <T : Any, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String?, message: String?, data: T?, errData: K?) {
                    super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                    // Only a GiftWallListBean payload updates the label. setUserInfo does not
                    // reset it, so the previous user's count stays until this response arrives.
                    if (data is GiftWallListBean) {
                        setGiftWall(data)
                    }
                }
            })
        }
    }

    /**
     * 查询纪念勋章列表
     * @param userId               用户ID
     */
    private fun getCommemorativeMedalList(userId: Long) {
        (mFragmentRef?.get()?.viewLifecycleOwner ?: mActivityRef?.get())?.let {
            mGiftViewModel?.getCommemorativeMedalList(it, userId, object : ResultCallBack() {
                override fun <T : Any, K> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {
                    super.onSuccess(type, code, message, data, errData, *objects)
                    // As with the gift wall, only a CommemorativeMedalBean payload updates the
                    // medal label.
                    if (data is CommemorativeMedalBean) {
                        setCommemorativeMedal(data)
                    }
                }
            })
        }
    }

    /**
     * 注销
     */
    fun destroy() {
        // Only the page references and the listener are cleared. After this, count requests, photo
        // previews and opening the profile do nothing, while the wall click actions stay attached.
        mActivityRef = null
        mFragmentRef = null
        mClickListener = null
    }

    /**
     * 设置用户
     * @param userBean              用户基础信息
     * @param detailBean            用户其它信息
     * @param resetPhoto            是否重置头像列表
     * @param resetGiftWall         是否重置礼物墙
     * @param resetCommemorativeMedal 是否重置纪念勋章
     */
    fun setUser(userBean: UserBean?, detailBean: DetailBean?, resetPhoto: Boolean = true, resetGiftWall: Boolean = true, resetCommemorativeMedal: Boolean = true) {
        this.mUserBean = userBean
        val name = this.mUserBean?.name
        // A missing user or age falls back to 20, so the card shows "20岁".
        val age = this.mUserBean?.age ?: 20
        val ageText = "${age}岁"
        val city = this.mUserBean?.city
        val marriage = detailBean?.marriage
        val cm = detailBean?.cm
        // This flag drives the selected states and the name colour below, and switchExpand reads
        // it to decide whether to show the VIP badge.
        mIsVip = this.mUserBean?.vipInfo?.isVip ?: false

        // 昵称
        mBinding.tvName.text = name

        // 年龄
        mBinding.tvAge.text = ageText

        // 城市
        mBinding.tvCity.visibility = if (city.isNullOrBlank()) GONE else VISIBLE
        mBinding.tvCity.text = city

        // 婚姻状况
        mBinding.tvMarriage.visibility = if (marriage.isNullOrBlank()) GONE else VISIBLE
        mBinding.tvMarriage.text = marriage

        // 身高
        mBinding.tvCm.visibility = if (cm.isNullOrBlank()) GONE else VISIBLE
        mBinding.tvCm.text = cm

        // 年龄·城市
        if (city.isNullOrBlank()) {
            // Example: age 25 with a blank city gives "25岁"; with city X it gives "25岁·X".
            mBinding.tvAgeCity.text = ageText
        } else {
            mBinding.tvAgeCity.text = "${ageText}·${city}"
        }

        // 头像预览及数量
        val count = detailBean?.photoList?.count() ?: 0
        mShowPhoto = count > 0
        mBinding.tvPhoto.text = "+${count}"
        when (count) {
            0 -> {
                mBinding.ivPhoto1.gone()
                mBinding.ivPhoto2.gone()
            }
            // With exactly one photo, that photo goes into the second slot and the first slot is
            // hidden.
            1 -> {
                mBinding.ivPhoto1.gone()
                mBinding.ivPhoto2.visible()
                val url2 = detailBean?.photoList?.get(0)
                mActivityRef?.get().let {
                    // A live page is passed to the loader; otherwise the overload without a page
                    // is used.
                    if (!it.isDestroy()) {
                        GlideUtils2.loadRoundImage(it, mBinding.ivPhoto2, url2)
                    } else {
                        GlideUtils2.loadRoundImage(mBinding.ivPhoto2, url2)
                    }
                }
            }
            else -> {
                mBinding.ivPhoto1.visible()
                mBinding.ivPhoto2.visible()
                // Only the first two URLs are previewed; the count label covers the rest.
                val url1 = detailBean?.photoList?.get(0)
                val url2 = detailBean?.photoList?.get(1)
                mActivityRef?.get().let {
                    if (!it.isDestroy()) {
                        GlideUtils2.loadRoundImage(it, mBinding.ivPhoto1, url1)
                        GlideUtils2.loadRoundImage(it, mBinding.ivPhoto2, url2)
                    } else {
                        GlideUtils2.loadRoundImage(mBinding.ivPhoto1, url1)
                        GlideUtils2.loadRoundImage(mBinding.ivPhoto2, url2)
                    }
                }
            }
        }

        // The card, both wall blocks, ivPhoto3 and tvPhoto all take their selected state from the
        // VIP flag.
        this.isSelected = mIsVip
        mBinding.clGiftWall.isSelected = mIsVip
        mBinding.clMedalWall.isSelected = mIsVip

        if (mIsVip) {
            mBinding.tvName.setTextColor(0xFFFF3A3A.toInt())
            // The badge is shown here only while the card is expanded. Collapsing hides it, and
            // switchExpand shows it again on expand if the user is a VIP.
            if (isShow()) {
                mBinding.ivVip.visible()
            }
            mBinding.ivPhoto3.isSelected = true
            mBinding.tvPhoto.isSelected = true
        } else {
            mBinding.tvName.setTextColor(0xFF000000.toInt())
            mBinding.ivVip.gone()
            mBinding.ivPhoto3.isSelected = false
            mBinding.tvPhoto.isSelected = false
        }
        // The defaults clear the photo list and set both walls to 0/0. setUserInfo passes false
        // for all three because it fills them itself right after.
        if (resetPhoto) {
            setPhoto(null)
        }
        if (resetGiftWall) {
            setGiftWall(null)
        }
        if (resetCommemorativeMedal) {
            setCommemorativeMedal(null)
        }
    }

    /**
     * 设置用户
     */
    fun setUserInfo(userInfoBean: UserInfoBean) {
        // Every new profile makes the card visible again.
        this.visibility = VISIBLE
        this.mUserBean = userInfoBean.user
        this.mIsPhotoLike = userInfoBean.detail?.isPhotoLike ?: false
        this.mPhotoLikeNum = userInfoBean.detail?.photoLikeNum ?: 0
        this.mIsUseVipSayHi = userInfoBean.isUseVipSayHi
        // 实名认证状态
        val status = userInfoBean.privacy?.auth?.status
        // Only the exact status "pass" shows the verified badge; null or any other value hides it.
        val pass = "pass" == status
        mBinding.ivAuth.visibility = if (pass) VISIBLE else GONE
        // 设置用户
        setUser(this.mUserBean, userInfoBean.detail, resetPhoto = false, resetGiftWall = false, resetCommemorativeMedal = false)
        // 设置头像
        setPhoto(userInfoBean.detail?.photoList)
        // A null, zero or negative userId skips both count requests, so the labels keep their
        // earlier text.
        this.mUserBean?.userId?.let { userId ->
            if (userId > 0) {
                // 查询礼物收藏列表
                getGiftWallList(userId)
                // 查询纪念勋章列表
                getCommemorativeMedalList(userId)
            }
        }
    }

    /**
     * 设置头像
     * @param photoList             头像
     */
    private fun setPhoto(photoList: MutableList<String>?) {
        // The adapter must exist before setList is called below.
        initRecyclerView()
        val myUid = AppUserManager.getInstance().myUid
        // With no saved value the default is true, so a first-time viewer sees the card expanded.
        val decodeBooleanToUid = MMKVUtils.decodeBooleanToUid(myUid, "mmkv_chat_user_info_card_expansion", true)
        LogUtils2.d(TAG, "是否展开：$decodeBooleanToUid 是否列表滚动关闭：$mScrollHide")
        // While the card is scroll-collapsed, the saved choice is ignored and the card stays
        // collapsed.
        if (!mScrollHide) {
            switchExpand(decodeBooleanToUid)
        }
        if (photoList.isNullOrEmpty()) {
            mBinding.rvList.gone()
        } else {
            mBinding.rvList.visible()
        }
        mAdapter?.setList(photoList)
    }

    /**
     * 设置礼物墙
     */
    private fun setGiftWall(giftWall: GiftWallListBean?) {
        // A null bean shows 0/0. Example: haveGifts 5 and totalGifts 20 give "已点亮 5/20", with
        // "5/20" coloured.
        val haveGifts = giftWall?.haveGifts ?: 0
        val totalGifts = giftWall?.totalGifts ?: 0
        // fromHtml turns the font tag into a colour span on the count only.
        val content = HtmlCompat.fromHtml(String.format(Locale.getDefault(), "已点亮 <font color='#FF4986'>%s/%s</font>", haveGifts, totalGifts), HtmlCompat.FROM_HTML_MODE_COMPACT)
        mBinding.ivGiftContent.text = content
    }

    /**
     * 设置纪念勋章
     */
    private fun setCommemorativeMedal(medal: CommemorativeMedalBean?) {
        val completeNum = medal?.completeNum ?: 0
        val total = medal?.total ?: 0
        val content = HtmlCompat.fromHtml(String.format(Locale.getDefault(), "已点亮 <font color='#FF7449'>%s/%s</font>", completeNum, total), HtmlCompat.FROM_HTML_MODE_COMPACT)
        mBinding.ivMedalContent.text = content
    }

    /**
     * The card counts as expanded exactly when clContent is visible.
     */
    fun isShow() = mBinding.clContent.isVisible()

    fun hide() {
        val currentTimeMillis = System.currentTimeMillis()
        // Calls within 500 ms of the last accepted one are dropped. Example: calls at 1000 and
        // 1300 ms, so the second is skipped; mLastTime stays at 1000.
        if (currentTimeMillis - mLastTime < 500) {
            LogUtils2.d(TAG, "快速触发，跳过")
            return
        }
        mLastTime = currentTimeMillis

        LogUtils2.d(TAG, "scroll hide")
        // Unlike the collapse button, this does not save anything to MMKV, so the user's saved
        // choice is kept.
        mScrollHide = true
        toggleExpand(this)
        switchExpand(false)
    }

    fun reset() {
        LogUtils2.d(TAG, "reset")
        // This only clears the flag and does not expand the card; the next setPhoto applies the
        // saved state again.
        mScrollHide = false
    }

    /**
     * 切换展开/收起状态
     */
    private fun switchExpand(show: Boolean) {
        // Expanded shows the content and the collapse icon and hides the age-city row and the
        // photo strip; collapsed does the reverse.
        if (show) {
            mBinding.clContent.visible()
            if (mIsVip) {
                mBinding.ivVip.visible()
            }
            mBinding.ivExpand.gone()
            mBinding.ivCollapse.visible()
            mBinding.llAgeCity.gone()
            mBinding.clPhoto.gone()
        } else {
            mBinding.clContent.gone()
            mBinding.ivVip.gone()
            mBinding.ivExpand.visible()
            mBinding.ivCollapse.gone()
            mBinding.llAgeCity.visible()
            // The photo strip appears in the collapsed state only when the last setUser call found
            // at least one photo.
            if (mShowPhoto) {
                mBinding.clPhoto.visible()
            } else {
                mBinding.clPhoto.gone()
            }
        }
    }

    /**
     * 切换信息展开的过渡动画
     * @param container 需要应用动画的布局容器
     */
    private fun toggleExpand(container: ViewGroup?) {
        // With no container, the change happens without animation.
        if (container == null) {
            return
        }

        // 创建一个动画集合
        val transition = TransitionSet()
        // 动画同时执行
        transition.ordering = TransitionSet.ORDERING_TOGETHER
        // 主要是 ChangeBounds 处理尺寸和位置变化
        transition.addTransition(ChangeBounds())
        // 添加淡入淡出
        transition.addTransition(Fade(Fade.IN or Fade.OUT))
        transition.duration = 200
        // 开始延迟动画
        TransitionManager.beginDelayedTransition(container, transition)
    }

    private fun openUserInfoActivity() {
        // Returns without opening if the page is gone; a missing userId is sent as 0.
        UserInfoActivity.openActivity(mActivityRef?.get() ?: return, mUserBean?.userId ?: 0L)
    }

}

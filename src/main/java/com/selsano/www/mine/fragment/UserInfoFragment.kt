/*
 * Shows the profile-details tab of a user page: the ID, bio, self-introduction with its media,
 * rows of basic facts, level badges, a gift-wall banner and task hint bubbles. The host pushes
 * data in through setData, setGiftWall and setTaskData once the view binding exists, and each call
 * rebuilds its own section from the bean it gets. The mSelf flag, read from the arguments in
 * onCreate, decides throughout whether this is the current user's own profile. On their own
 * profile, clicks open editors and level pages; on someone else's, they open that user's gift
 * wall. The last UserInfoBean and user id are kept in fields so onClick can act on them later.
 */
package com.selsano.www.mine.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.IPlayer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selsano.www.R
import com.selsano.www.bean.ImageInfoBean
import com.selsano.www.bean.SelfBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.FragmentUserInfoBinding
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.activity.GiftWallActivity
import com.selsano.www.message.bean.GiftWallListBean
import com.selsano.www.message.bean.GiftWallListBean.GiftWallBean
import com.selsano.www.mine.activity.MySelfEditActivity
import com.selsano.www.mine.activity.PreviewPictureActivity
import com.selsano.www.mine.activity.PreviewVideoActivity
import com.selsano.www.mine.activity.UserInfoEditActivity
import com.selsano.www.mine.adapter.GiftWallBannerAdapter
import com.selsano.www.mine.adapter.UserInfoDetailsAdapter
import com.selsano.www.mine.adapter.UserLevelAdapter
import com.selsano.www.mine.bean.UserInfoDetailsBean
import com.selsano.www.mine.bean.UserLevelBean
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.task.bean.TaskDetailsBean
import com.selsano.www.utils.AliPlayerHelper2
import com.selsano.www.web.PageRouter
import com.selsano.www.web.UrlConfig
import com.selsano.www.web.activity.WebViewActivity
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.MaterialShapeDrawableUtils
import com.fenlenia.comm.utils.ToastUtils
import java.io.Serializable
import java.util.stream.Collectors
import kotlin.math.ceil
import org.apache.commons.lang3.StringUtils

class UserInfoFragment : BaseTabFragment<FragmentUserInfoBinding, IBaseView, UserPresenter>(), IBaseView,
    View.OnClickListener {

    /**
     * Created lazily, so a player helper exists only once something touches it; initPlayer
     * configures it and guards against doing that twice.
     */
    private val mAliPlayer: AliPlayerHelper2 by lazy { AliPlayerHelper2() }

    /**
     * Both adapters are created in initRecyclerView and stay null until initView has run.
     */
    private var mInfoAdapter: UserInfoDetailsAdapter? = null
    private var mLevelAdapter: UserLevelAdapter? = null
    /**
     * Reused backing lists: each setter clears them and refills them before handing them to an
     * adapter or to the banner.
     */
    private val mInfoList: MutableList<UserInfoDetailsBean> = ArrayList()
    private val mLevelList: MutableList<UserLevelBean> = ArrayList()
    /**
     * Holds the lit gifts, possibly repeated by setGiftWall so that the count divides into full
     * pages of three.
     */
    private val mNewLightGiftList: MutableList<GiftWallBean> = ArrayList()
    /**
     * One inner list per banner page, each holding at most three gifts cut from mNewLightGiftList.
     */
    private val mBannerDataList: MutableList<List<GiftWallBean>> = ArrayList()

    /**
     * Set by setGiftWall; zero means no user is known yet, and both gift-wall click paths require
     * a value above zero.
     */
    private var mUserId: Long = 0
    /**
     * True when the fragment shows the signed-in user's own profile; it must be read before
     * initView because UserLevelAdapter takes it at construction.
     */
    private var mSelf = false
    /**
     * Becomes true after the first initPlayer call, so later introductions with a video reuse the
     * configured player.
     */
    private var mInitPlayer = false
    /**
     * The last bean passed to setData; onClick reads it to fill edit screens and to collect media
     * URLs for preview.
     */
    private var mUserInfoBean: UserInfoBean? = null

    companion object {

        const val KEY_USER_SELF = "key_user_self"

        /**
         * Stores the self flag in the arguments bundle so that onCreate can read it back.
         */
        fun newInstance(self: Boolean): UserInfoFragment {
            val bundle = Bundle()
            bundle.putBoolean(KEY_USER_SELF, self)
            val fragment = UserInfoFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUserInfoBinding? {
        return FragmentUserInfoBinding.inflate(inflater, container, false)
    }

    override fun createView(): IBaseView? {
        return this
    }

    /**
     * Hands the presenter the view lifecycle owner rather than the fragment itself, so its scope
     * follows the view's lifetime.
     */
    override fun createPresenter(): UserPresenter? {
        return UserPresenter(viewLifecycleOwner)
    }

    /**
     * The non-null assertions throw if the binding has not been inflated, so this may only be
     * called after getViewBinding has produced a binding.
     */
    override fun initClickViews(): Array<View>? {
        return arrayOf(
            mViewBinding?.userInfoBioEdit!!,
            mViewBinding?.userIntroduceLayout!!,
            mViewBinding?.userIntroduceEmpty!!,
            mViewBinding?.userIntroduceImg1!!,
            mViewBinding?.userIntroduceImg2!!,
            mViewBinding?.userIntroduceSingleImg!!,
            mViewBinding?.userIntroduceVideoPlayer!!,
            mViewBinding?.userGiftLayout!!
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or key falls back to false, which means a stranger's profile.
        mSelf = arguments?.getBoolean(KEY_USER_SELF) ?: false
    }

    override fun initView(view: View?) {
        super.initView(view)
        // The listener is registered before the adapters and banner are built; all click routing
        // goes through onClick below.
        addOnClickListener(this)
        initRecyclerView()
        initGiftBanner()
    }

    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
    }

    override fun onStopLoad() {
        super.onStopLoad()
    }

    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K
    ) {

    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {

    }

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String?, message: String?, errData: K) {

    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {

    }

    override fun showLoading(boolean: Boolean) {

    }

    override fun hideLoading() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.userInfoBioEdit -> {
                // Nothing happens until setData has supplied a bean, because the edit screen needs
                // the current info.
                mUserInfoBean ?: return
                if (mSelf) {
                    val intent = Intent(mContext, UserInfoEditActivity::class.java)
                    intent.putExtra("key_user_edit_source", "BIO")
                    intent.putExtra("key_user_edit_info", mUserInfoBean as Serializable?)
                    startActivity(intent)
                }
            }

            R.id.userIntroduceLayout -> {
                if (mSelf) {
                    // The isSelected flag is set by setIntroduce and cleared only when the
                    // introduction status is 3. While it is cleared, a click shows a toast instead
                    // of opening the editor.
                    if (!mViewBinding?.userIntroduceLayout?.isSelected!!) {
                        ToastUtils.show("您已提交自我介绍，正在审核中")
                        return
                    } else {
                        MySelfEditActivity.openActivity(mContext as Activity, mUserInfoBean?.selfBean)
                    }
                }
            }

            R.id.userIntroduceEmpty -> {
                if (mSelf) {
                    // The empty-state prompt is only made visible for one's own profile, so this
                    // opens the editor with a possibly null selfBean.
                    MySelfEditActivity.openActivity(mContext as Activity, mUserInfoBean?.selfBean)
                }
            }

            // Media URLs are collected with null mapped to empty and blank entries dropped. The
            // preview starts at index 0 for the first or single image; the second image starts at
            // 1.
            R.id.userIntroduceImg1, R.id.userIntroduceSingleImg -> {
                mUserInfoBean?.selfBean?.mediaInfoList?.let {
                    val filter = it.stream().map { bean -> bean.url ?: "" }.filter { s ->
                        StringUtils.isNotBlank(s)
                    }.collect(Collectors.toList())
                    if (filter.isNotEmpty()) {
                        PreviewPictureActivity.openActivity(mContext as Activity, ArrayList(filter), 0)
                    }
                }
            }

            R.id.userIntroduceImg2 -> {
                mUserInfoBean?.selfBean?.mediaInfoList?.let {
                    val filter = it.stream().map { bean -> bean.url ?: "" }.filter { s ->
                        StringUtils.isNotBlank(s)
                    }.collect(Collectors.toList())
                    if (filter.isNotEmpty()) {
                        PreviewPictureActivity.openActivity(mContext as Activity, ArrayList(filter), 1)
                    }
                }
            }

            // The video preview gets the same filtered URL list, starting at position 0.
            R.id.userIntroduceVideoPlayer -> {
                mUserInfoBean?.selfBean?.mediaInfoList?.let {
                    val filter = it.stream().map { bean -> bean.url ?: "" }.filter { s ->
                        StringUtils.isNotBlank(s)
                    }.collect(Collectors.toList())
                    if (filter.isNotEmpty()) {
                        PreviewVideoActivity.openActivity(mContext as Activity, 0, ArrayList(filter), false)
                    }
                }
            }

            R.id.userGiftLayout -> {
                // Only a stranger's gift wall is opened, and only after setGiftWall has stored
                // their id. The route string is built from a scheme and a host and passed with the
                // id to PageRouter.
                if (!mSelf && mUserId > 0) {
                    val format = String.format(
                        "%s://%s",
                        "friendto",
                        "giftwall"
                    )
                    PageRouter.jump(mContext, format, mUserId)
                }
            }
        }
    }

    /**
     * A null bean is ignored and leaves the previous content in place. Otherwise the bean is
     * stored and the four sections are redrawn in turn.
     */
    fun setData(userInfoBean: UserInfoBean?) {
        userInfoBean ?: return
        mUserInfoBean = userInfoBean
        // Debug builds show the full userId, while other builds show the shorter shortId.
        val userId = if (AppUtils.isDebug()) userInfoBean.user.userId else userInfoBean.user.shortId
        mViewBinding?.userInfoId?.text = String.format("ID: %s", userId)
        setBio(userInfoBean)
        setIntroduce(userInfoBean)
        setInfoDetails(userInfoBean)
        setLevel(userInfoBean)
    }

    /**
     * Both lists declare a fixed size so item changes do not trigger a re-measure of the
     * RecyclerView itself.
     */
    private fun initRecyclerView() {
        mViewBinding?.userInfoList?.setHasFixedSize(true)
        mInfoAdapter = UserInfoDetailsAdapter()
        mViewBinding?.userInfoList?.adapter = mInfoAdapter

        mViewBinding?.userLevelList?.setHasFixedSize(true)
        mLevelAdapter = UserLevelAdapter(mSelf)
        mViewBinding?.userLevelList?.adapter = mLevelAdapter
        // Item type 2 is the wealth badge and type 1 the charm badge, matching the UserLevelBean
        // values built in setLevel. Only the owner's taps open the matching web page.
        mLevelAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val item = mLevelAdapter?.data?.get(position)
            if (item?.type == 2) {
                if (mSelf) {
                    WebViewActivity.newIntent(mContext as Activity?, UrlConfig.HTML_GRADE_WEALTH, 0)
                }
            } else if (item?.type == 1) {
                if (mSelf) {
                    WebViewActivity.newIntent(mContext as Activity?, UrlConfig.HTML_GRADE_CHARM, 0)
                }
            }
        }
    }

    /**
     * For the owner, a blank bio shows the edit prompt layout and hides the text. For others, the
     * prompt is always hidden and a blank bio simply hides the text.
     */
    private fun setBio(userInfoBean: UserInfoBean) {
        if (mSelf) {
            if (StringUtils.isBlank(userInfoBean.user.bio)) {
                mViewBinding?.userInfoBioLayout?.visibility = View.VISIBLE
                mViewBinding?.userInfoBioTv?.visibility = View.GONE
            } else {
                mViewBinding?.userInfoBioLayout?.visibility = View.GONE
                mViewBinding?.userInfoBioTv?.visibility = View.VISIBLE
                // The bio is wrapped in HTML so the label and the dark-coloured bio text render as
                // one styled line.
                val bio = String.format("真爱宣言:&#8195;<font color='#0F071A'>%s</font>", userInfoBean.user.bio)
                mViewBinding?.userInfoBioTv?.text = HtmlCompat.fromHtml(bio, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
        } else {
            mViewBinding?.userInfoBioLayout?.visibility = View.GONE
            if (StringUtils.isBlank(userInfoBean.user.bio)) {
                mViewBinding?.userInfoBioTv?.visibility = View.GONE
            } else {
                mViewBinding?.userInfoBioTv?.visibility = View.VISIBLE
                val bio = String.format("真爱宣言:&#8195;<font color='#0F071A'>%s</font>", userInfoBean.user.bio)
                mViewBinding?.userInfoBioTv?.text = HtmlCompat.fromHtml(bio, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
        }
    }

    /**
     * Draws the introduction section. A missing introduction shows an empty prompt only for the
     * owner, and an unapproved one is skipped for strangers. Two or more media give side-by-side
     * images, and a single one is a sized image or video. The owner also gets a review-status
     * badge.
     */
    private fun setIntroduce(userInfoBean: UserInfoBean) {
        val selfBean: SelfBean? = userInfoBean.selfBean
        if (selfBean == null) {
            // 自我介绍为空
            if (mSelf) {
                mViewBinding?.userIntroduceLayout?.visibility = View.VISIBLE
                mViewBinding?.userIntroduceEmpty?.visibility = View.VISIBLE
                mViewBinding?.userIntroduceDataLayout?.visibility = View.GONE
                // Marks the layout as editable, so a tap on it passes the check in onClick.
                mViewBinding?.userIntroduceLayout?.isSelected = true
                mViewBinding?.userIntroduceContent?.text = ""
                mViewBinding?.userIntroduceState?.visibility = View.GONE
            }
            return
        }
        // A stranger only sees an introduction that has passed review; the owner always sees their
        // own.
        if (!selfBean.isPass && !mSelf) {
            return
        }
        val mediaInfoList = selfBean.mediaInfoList
        val introduce = selfBean.text
        // An introduction with no media and blank text hides the whole section and also skips the
        // status badge below.
        if (mediaInfoList.isNullOrEmpty() && StringUtils.isBlank(introduce)) {
            mViewBinding?.userIntroduceLayout?.visibility = View.GONE
            return
        } else {
            mViewBinding?.userIntroduceLayout?.visibility = View.VISIBLE
            mViewBinding?.userIntroduceEmpty?.visibility = View.GONE
            mViewBinding?.userIntroduceContent?.text = introduce
            if (mediaInfoList != null) {
                // Only the first two media are shown; any extra entries are ignored here but still
                // reach the preview from onClick.
                if (mediaInfoList.size >= 2) {
                    // 双图
                    mViewBinding?.userIntroduceDataLayout?.visibility = View.VISIBLE
                    mViewBinding?.userIntroduceSingleLayout?.visibility = View.GONE
                    mViewBinding?.userIntroduceImg1?.visibility = View.VISIBLE
                    mViewBinding?.userIntroduceImg2?.visibility = View.VISIBLE
                    GlideUtils.loadRoundImage(mViewBinding?.userIntroduceImg1, mediaInfoList[0].url)
                    GlideUtils.loadRoundImage(mViewBinding?.userIntroduceImg2, mediaInfoList[1].url)
                } else if (mediaInfoList.size == 1) {
                    // 单图
                    mViewBinding?.userIntroduceDataLayout?.visibility = View.VISIBLE
                    mViewBinding?.userIntroduceSingleLayout?.visibility = View.VISIBLE
                    mViewBinding?.userIntroduceImg1?.visibility = View.GONE
                    mViewBinding?.userIntroduceImg2?.visibility = View.GONE
                    val url = mediaInfoList[0].url
                    val width = mediaInfoList[0].width
                    val height = mediaInfoList[0].height
                    // The work is posted so it runs after layout, when the container's width is
                    // measured. That width is passed as both bounds, so the media is fitted inside
                    // a square as wide as the container.
                    mViewBinding?.userIntroduceSingleLayout?.let { view ->
                        view.post {
                            val info = getImageInfo(
                                view.width,
                                view.width,
                                width,
                                height
                            )
                            // A video sizes its card, shows the cover image loaded from the same
                            // URL and starts muted, looping playback in the player view.
                            if (selfBean.isVideo) {
                                val lp = mViewBinding?.userIntroduceCardVideo?.layoutParams
                                if (lp is ConstraintLayout.LayoutParams) {
                                    lp.width = info.maxWidth
                                    lp.height = info.maxHeight
                                    mViewBinding?.userIntroduceCardVideo?.layoutParams = lp
                                }
                                mViewBinding?.userIntroduceVideoCover?.visibility = View.VISIBLE
                                mViewBinding?.userIntroduceCardVideo?.visibility = View.VISIBLE
                                mViewBinding?.userIntroduceSingleImg?.visibility = View.GONE
                                GlideUtils.loadRoundImage(mViewBinding?.userIntroduceVideoCover, url)

                                initPlayer()
                                mAliPlayer.play(url)
                            } else {
                                val lp = mViewBinding?.userIntroduceSingleImg?.layoutParams
                                if (lp is ConstraintLayout.LayoutParams) {
                                    lp.width = info.maxWidth
                                    lp.height = info.maxHeight
                                    mViewBinding?.userIntroduceSingleImg?.layoutParams = lp
                                }
                                mViewBinding?.userIntroduceCardVideo?.visibility = View.GONE
                                mViewBinding?.userIntroduceSingleImg?.visibility = View.VISIBLE
                                GlideUtils.loadRoundImage(
                                    mViewBinding?.userIntroduceSingleImg,
                                    url,
                                    GlideUtils.optionPlaceholderGray
                                )
                            }
                        }
                    }
                } else {
                    // An empty, non-null media list hides the media area but keeps the text.
                    mViewBinding?.userIntroduceDataLayout?.visibility = View.GONE
                }
            }
        }
        // Status 2 shows a red badge and keeps the layout editable. Status 3 shows an orange badge
        // and clears isSelected, so onClick blocks editing. Any other status hides the badge.
        if (mSelf) {
            mViewBinding?.userIntroduceState?.visibility = View.VISIBLE
            mViewBinding?.userIntroduceLayout?.isSelected = true
            when (selfBean.status) {
                2 -> {
                    // 未通过
                    mViewBinding?.userIntroduceState?.text = "未通过"
                    mViewBinding?.userIntroduceState?.setTextColor(Color.parseColor("#FF1D1D"))
                    mViewBinding?.userIntroduceState?.setBackgroundResource(R.drawable.bg_self_state_2)
                }

                3 -> {
                    // 审核中
                    mViewBinding?.userIntroduceState?.text = "审核中"
                    mViewBinding?.userIntroduceLayout?.isSelected = false
                    mViewBinding?.userIntroduceState?.setTextColor(Color.parseColor("#FF611D"))
                    mViewBinding?.userIntroduceState?.setBackgroundResource(R.drawable.bg_self_state_0)
                }

                else -> mViewBinding?.userIntroduceState?.visibility = View.GONE
            }
        }
    }

    /**
     * Fits an image into the bounds by shrinking only the shorter side; the longer side keeps its
     * bound. For bounds of 600×600: a 1200×800 image gets 600×400, and an 800×1200 image gets
     * 400×600. A side ratio above 3 is clamped to 16:9, so 4000×1000 gets 600×337. A square image
     * keeps 600×600.
     */
    private fun getImageInfo(maxWidth: Int, maxHeight: Int, imgWidth: Int, imgHeight: Int): ImageInfoBean {
        var maxWidth = maxWidth
        var maxHeight = maxHeight
        LogUtils.debug(
            "test-Introduce",
            "maxWidth: " + maxWidth + "，maxHeight: " + maxHeight + "\nimgWidth: " + imgWidth + "，imgHeight: " + imgHeight
        )
        if (imgWidth > imgHeight) {
            // With a zero height and a positive width, the float ratio is infinite and so takes
            // the 16:9 branch. Equal sizes, including both being zero, skip both branches and
            // return the bounds unchanged.
            if (1.0f * imgWidth / imgHeight > 3) {
                maxHeight = (maxWidth * 1f / 16 * 9).toInt()
                LogUtils.debug("test-Introduce", "width / height > 3 => height: $maxHeight")
            } else {
                maxHeight = (maxWidth * 1f / imgWidth * imgHeight).toInt()
                LogUtils.debug("test-Introduce", "width > height => height: $maxHeight")
            }
        } else if (imgWidth < imgHeight) {
            if (1.0f * imgHeight / imgWidth > 3) {
                // The tall clamp makes the width 9/16 of the height: 600 gives 337.
                maxWidth = (maxHeight * 1f / 16 * 9).toInt()
                LogUtils.debug("test-Introduce", "height / width > 3 => width: $maxWidth")
            } else {
                maxWidth = (maxHeight * 1f / imgHeight * imgWidth).toInt()
                LogUtils.debug("test-Introduce", "width < height => width: $maxWidth")
            }
        }
        return ImageInfoBean(maxWidth, maxHeight)
    }

    private fun initPlayer() {
        if (mInitPlayer) {
            return
        }
        mInitPlayer = true
        // Uses the non-null binding directly, so this must run while the view exists, as it does
        // inside the posted block in setIntroduce.
        mAliPlayer.initPlayer(mContext, lifecycle, mViewBinding.userIntroduceVideoPlayer, 1)
        mAliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
        mAliPlayer.isLoop = true
        mAliPlayer.isMute = true
        mAliPlayer.isAutoPlay = true
        mAliPlayer.setTag("UserInfoFragment")
    }

    /**
     * Rebuilds the fact rows in a fixed order, with gender always first; every other row appears
     * only when its value is usable.
     */
    private fun setInfoDetails(userInfoBean: UserInfoBean) {
        mViewBinding?.userInfoLayout?.visibility = View.VISIBLE
        val sex = if (AppUserManager.getInstance().isBoy(userInfoBean.user.gender)) "男" else "女"
        val city = userInfoBean.user.city
        val marriage = userInfoBean.detail.marriage
        val cm = userInfoBean.detail.cm
        val income = userInfoBean.detail.income
        val education = userInfoBean.detail.education
        mInfoList.clear()
        mInfoList.add(UserInfoDetailsBean(0, "性别:", sex))
        // Ages outside 18 to 70, including the default 0, are left out rather than shown.
        if (userInfoBean.user.age in 18..70) {
            val age = userInfoBean.user.age.toString() + "岁"
            mInfoList.add(UserInfoDetailsBean(0, "年龄:", age))
        }
        // The city row is added only when isBoy reports true for the user's gender and the city is
        // not blank.
        if (AppUserManager.getInstance().isBoy(userInfoBean.user.gender) && StringUtils.isNotBlank(city)) {
            mInfoList.add(UserInfoDetailsBean(0, "城市:", city))
        }
        if (StringUtils.isNotBlank(marriage)) {
            mInfoList.add(UserInfoDetailsBean(0, "情感:", marriage))
        }
        if (StringUtils.isNotBlank(cm)) {
            mInfoList.add(UserInfoDetailsBean(0, "身高:", cm))
        }
        if (StringUtils.isNotBlank(income)) {
            mInfoList.add(UserInfoDetailsBean(0, "月收入:", income))
        }
        if (StringUtils.isNotBlank(education)) {
            mInfoList.add(UserInfoDetailsBean(0, "学历:", education))
        }
        // 交友目的只有在看别人资料的时候才显示
        if (!mSelf) {
            // The socializing goal is shown only when viewing someone else's profile.
            val socializeGoal = userInfoBean.socializeGoal
            if (StringUtils.isNotBlank(socializeGoal)) {
                mInfoList.add(UserInfoDetailsBean(0, "交友目的:", socializeGoal))
            }
        }
        mInfoAdapter?.setList(mInfoList)
    }

    /**
     * Wealth (type 2) is shown when its level is at least 1 and levels are not hidden, or always
     * for the owner. Charm (type 1) adds the further condition that the user is not male or is
     * certified. With no badges, the whole section is hidden.
     */
    private fun setLevel(userInfoBean: UserInfoBean) {
        val hideLevel = userInfoBean.privacySet.isHideLevel
        val certification = userInfoBean.privacy?.auth?.isCertification ?: false
        mLevelList.clear()
        val wealthLevel = userInfoBean.user.wealthLevel
        // Kotlin's && binds tighter than ||, so this reads as (level >= 1 and not hidden) or self.
        if (wealthLevel >= 1 && !hideLevel || mSelf) {
            mLevelList.add(UserLevelBean(2, wealthLevel))
        }
        val charmLevel = userInfoBean.user.charmLevel
        if ((charmLevel >= 1 && !hideLevel || mSelf) && (!userInfoBean.user.isMale || certification)) {
            mLevelList.add(UserLevelBean(1, charmLevel))
        }
        if (mLevelList.isEmpty()) {
            mViewBinding?.userLevelLayout?.visibility = View.GONE
        } else {
            mViewBinding?.userLevelLayout?.visibility = View.VISIBLE
            mLevelAdapter?.setList(mLevelList)
        }
    }

    /**
     * The id is stored before any check, so it is set even when the wall is hidden. A null or
     * hidden wall hides the section.
     */
    fun setGiftWall(userId: Long, giftWallListBean: GiftWallListBean?) {
        this.mUserId = userId
        if (giftWallListBean == null || giftWallListBean.hide) {
            mViewBinding?.userGiftLayout?.visibility = View.GONE
            return
        }
        mViewBinding?.userGiftLayout?.visibility = View.VISIBLE
        // The left avatar is the profile owner's and the right is the signed-in user's, taken from
        // AppUserManager.
        GlideUtils.loadRoundImage(mViewBinding?.userGiftLeftHead, giftWallListBean.user?.head)
        GlideUtils.loadRoundImage(mViewBinding?.userGiftRightHead, AppUserManager.getInstance().head)
        val haveGifts = giftWallListBean.haveGifts
        val totalGifts = giftWallListBean.totalGifts
        // Shows collected over total, for example 12/40.
        mViewBinding?.userGiftDataSubtitle?.text = String.format("%s/%s", haveGifts, totalGifts)

        mNewLightGiftList.clear()
        mBannerDataList.clear()
        val lightGiftList = giftWallListBean.lightGiftList
        // With no lit gifts, the banner is made INVISIBLE, which keeps its space, rather than
        // GONE.
        if (lightGiftList.isEmpty()) {
            mViewBinding?.userGiftDataBanner?.visibility = View.INVISIBLE
            return
        }
        // Whole copies are appended while the size is within 4 to 500 and not a multiple of three.
        // For example, 4 items grow to 8 and then 12, giving four full pages. One or two items are
        // never repeated and give a single short page. A list of 400 grows to 800 and stops with a
        // final page of two.
        mNewLightGiftList.addAll(lightGiftList)
        // 数量不是3的倍数时整份重复追加，使每页都排满3个
        while (mNewLightGiftList.size in 4..500 && mNewLightGiftList.size % 3 != 0) {
            mNewLightGiftList.addAll(lightGiftList)
        }
        // The page count rounds up, so 7 items make 3 pages of 3, 3 and 1.
        val count = ceil(1f * mNewLightGiftList.size / 3).toInt()
        for (i in 0 until count) {
            // Page i takes items 3i to 3i+2 through skip and limit; the last page may hold fewer
            // than three.
            val subList: List<GiftWallBean> = mNewLightGiftList.stream().skip(i.toLong() * 3).limit(3)
                .collect(Collectors.toList())
            mBannerDataList.add(subList)
        }
        mViewBinding?.userGiftDataBanner?.visibility = View.VISIBLE
        mViewBinding?.userGiftDataBanner?.refreshData(mBannerDataList)
    }

    /**
     * Builds the banner once in initView. It does not loop and auto-advances every 3000 ms with a
     * 500 ms scroll. Swiping and indicators are off. It is tied to the fragment lifecycle, and a
     * page tap opens a stranger's gift wall.
     */
    private fun initGiftBanner() {
        val adapter = GiftWallBannerAdapter()
        adapter.setFragment(this)
        mViewBinding?.userGiftDataBanner?.registerLifecycleObserver(lifecycle)
            ?.setAdapter(adapter)
            ?.setCanLoop(false)
            ?.setAutoPlay(true)
            ?.setInterval(3000)
            ?.setScrollDuration(500)
            ?.setPageStyle(0)
            ?.setOrientation(RecyclerView.HORIZONTAL)
            ?.setUserInputEnabled(false)
            ?.showIndicatorWhenOneItem(false)
            ?.stopLoopWhenDetachedFromWindow(true)
            ?.setIndicatorVisibility(View.INVISIBLE)
            ?.setOnPageClickListener { itemView, position ->
                if (!mSelf && mUserId > 0) {
                    // Needs the id from setGiftWall, so taps before that do nothing.
                    GiftWallActivity.openActivity(mContext as Activity, mUserId)
                }
            }?.create()
    }

    /**
     * Each of the three task strings drives its own hint bubble; a null bean is ignored and leaves
     * the bubbles as they were.
     */
    fun setTaskData(taskDetailsBean: TaskDetailsBean?) {
        taskDetailsBean ?: return
        val perfectUserIntroduceSelf = taskDetailsBean.perfectUserIntroduceSelf
        val perfectDetail = taskDetailsBean.perfectDetail
        val perfectBio = taskDetailsBean.perfectBio
        showTaskUI(mViewBinding?.bubbleIntroduceLayout, mViewBinding?.bubbleIntroduceTv, perfectUserIntroduceSelf)
        showTaskUI(mViewBinding?.bubbleInfoLayout, mViewBinding?.bubbleInfoTv, perfectDetail)
        showTaskUI(mViewBinding?.bubbleBioLayout, mViewBinding?.bubbleBioTv, perfectBio)
    }

    private fun showTaskUI(rootView: View?, childView: TextView?, data: String?) {
        // A blank hint makes the bubble INVISIBLE, so it keeps its space in the layout instead of
        // collapsing.
        if (StringUtils.isBlank(data)) {
            rootView?.visibility = View.INVISIBLE
        } else {
            rootView?.visibility = View.VISIBLE
            childView?.text = data
            // The rounded background with 8-unit corners and a pale fill is only applied when a
            // context is available; the text and visibility are set either way.
            mContext?.let {
                rootView?.background = MaterialShapeDrawableUtils.getRectangle(
                    allCorners = 8f,
                    fillColor = ContextCompat.getColorStateList(it, R.color.color_FFFFFCEE)
                )
            }
        }
    }

}

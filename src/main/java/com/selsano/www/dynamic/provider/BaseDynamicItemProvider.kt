/*
 * Binds the shared header, status and text parts of a feed item from a
 * ProviderMultiEntity.ListBean, for subclasses that supply their own layout and view type. The
 * host calls setActivity first so that loadImage can tie Glide loads to a live fragment, else a
 * live activity, else neither. convert runs a full bind when there are no payloads, and refreshes
 * only the like count, like tip and like icon when the first payload is 10101. Items from user
 * 10000 show their content in a plain text view with clickable spans, whose link taps are posted
 * on EventBus as JUMP_H5 events; other items use the expandable text view.
 */
package com.selsano.www.dynamic.provider

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.google.android.material.imageview.ShapeableImageView
import com.selsano.www.R
import com.selsano.www.dynamic.bean.HeadTagBean
import com.selsano.www.dynamic.entity.ProviderMultiEntity
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.manager.AppUserManager
import com.selsano.www.utils.TimeAgoUtils
import com.selsano.www.utils.VipUtils
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.fenlenia.comm.listener.OnSimpleClickSpanListener
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.ClickSpanUtils
import com.fenlenia.comm.utils.GlideUtils2
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

/**
 * convert is final here, so subclasses cannot replace this binding; itemViewType and layoutId both
 * return 0 at this level.
 */
abstract class BaseDynamicItemProvider : BaseItemProvider<ProviderMultiEntity.ListBean>() {
    /**
     * Both hosts are used only to scope image loads in loadImage, and stay null until setActivity
     * is called.
     */
    private var mFragment: Fragment? = null
    private var mActivity: FragmentActivity? = null

    fun setActivity(activity: FragmentActivity?, fragment: Fragment?) {
        mActivity = activity
        mFragment = fragment
    }

    fun getActivity(): FragmentActivity? {
        return mActivity
    }

    fun getFragment(): Fragment? {
        return mFragment
    }

    /**
     * One builder is reused for every bind of the subtitle, so it is cleared before each use to
     * keep the previous item's text out.
     */
    private val mAgeStringBuilder: SpannableStringBuilder = SpannableStringBuilder()
    final override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity.ListBean, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        if (payloads.isEmpty()) {
            val loc: String? = item.moment.ipLocation
            // A non-empty recommendTag replaces the relative publish time. If ipLocation is also
            // present, the location is prefixed, so location "A" and time "B" become "A·B".
            var time: String? = if (TextUtils.isEmpty(item.moment.recommendTag)) TimeAgoUtils.getFormatTime(item.moment.publishTime) else item.moment.recommendTag
            if (!TextUtils.isEmpty(loc)) time = String.format("%s·%s", loc, time)
            val activeSubject: HeadTagBean? = item.moment.activeSubject
            VipUtils.setInfoTextColor(helper.getView<TextView>(R.id.item_dynamic_name), item.user.vipInfo)
            helper.setGone(R.id.ivVip, !item.user.vipInfo.isVip)
            // A livingId above 0 counts as live. That hides the newcomer label and the online dot
            // and plays the live animation instead.
            val isLive = item.user.livingId > 0
            val ivLiv = helper.getView<SVGAImageView>(R.id.svgaLive)
            // userId 10000 is the system account
            helper.setText(R.id.item_dynamic_name, item.user.name)
                    .setText(R.id.item_dynamic_time, time)
                    .setText(R.id.item_dynamic_like_num, if (item.moment.likeCount > 0) item.moment.likeCount.toString() + "" else "点赞")
                    .setGone(R.id.itemAuthStatus, !item.user.isAuth || item.user.userId == 10000L)
                    .setGone(R.id.ivSystem, item.user.userId != 10000L)
                    .setGone(R.id.ivNewer, isLive || !item.user.online.isNewPerson)
                    .setGone(R.id.svgaLive, !isLive)
                    .setGone(R.id.ivTop, !item.moment.isTopping)
                    .setGone(R.id.item_dynamic_subtitle, item.user.userId == 10000L)
                    .setGone(R.id.rlContent, item.user.userId == 10000L && !item.moment.isTopping)
                    .setGone(R.id.clTag, null == activeSubject)
                    .setGone(R.id.ivHot, null == activeSubject || StringUtils.isBlank(activeSubject.hotIcon))
                    .setText(R.id.tvTag, activeSubject?.name ?: "")
                    .setGone(R.id.item_dynamic_love, AppUserManager.getInstance().isSelf(item.user.userId))
                    .setGone(R.id.item_dynamic_zan_tip, !item.moment.isNewUserLikeFlag)
            // Loads are attempted for both labels. ivNewer's visibility is decided by the setGone
            // chain above, not by whether labelUrl is present.
            loadImage(helper.getView(R.id.ivNewer), item.user.online.labelUrl)
            if (null != activeSubject) {
                loadImage(helper.getView(R.id.ivHot), activeSubject.hotIcon)
            }
            // The head and the optional head frame go through loadImage, so they follow the same
            // fragment, activity or plain fallback.
            loadImage(helper.getView<ShapeableImageView>(R.id.item_dynamic_head), item.user.head)
            val ivWear = helper.getView<ImageView>(R.id.ivWear)
            if (item.user.vipInfo.isWearHead) {
                loadImage(ivWear, item.user.vipInfo.headBoxUrl)
                ivWear.visibility = View.VISIBLE
            } else {
                ivWear.visibility = View.GONE
            }
            // The selected state of the like icon mirrors isIsLike; the 10101 payload path below
            // sets it the same way.
            helper.getView<AppCompatImageView>(R.id.item_dynamic_like_icon).isSelected = item.moment.isIsLike
            val tvSubtitle = helper.getView<AppCompatTextView>(R.id.item_dynamic_subtitle)
            val age: Int = item.user.age
            val marriage: String? = item.user.detail.marriage
            // For example, age 25 with marriage "M" becomes "25岁 | M", and an empty marriage gives
            // just "25岁".
            mAgeStringBuilder.clear()
            mAgeStringBuilder.append(age.toString())
            mAgeStringBuilder.append("岁")
            if (!TextUtils.isEmpty(marriage)) {
                mAgeStringBuilder.append(" | ")
                mAgeStringBuilder.append(marriage)
            }
            tvSubtitle.text = mAgeStringBuilder
            // INVISIBLE rather than GONE keeps the status dot's space in the layout in every case
            // where it is hidden.
            val viewState = helper.getView<View>(R.id.item_online_status)
            if (isLive) {
                viewState.visibility = View.INVISIBLE
                // The asset is decoded on each live bind. onError does nothing, so a failed decode
                // leaves the animation view showing whatever it had before.
                SVGAParser.shareParser().decodeFromAssets("svga/yl_live_status2.svga", object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        ivLiv.setVideoItem(videoItem)
                        ivLiv.startAnimation()
                    }

                    override fun onError() {}
                }, null)
            } else {
                // A recycled holder may have played the live animation for an earlier item, so it
                // is stopped and cleared before the status dot is set.
                ivLiv.stopAnimation(true)
                ivLiv.clear()
                val onlineStatus = item.user.online.status
                if (onlineStatus != null) {
                    // Only INCALL, ONLINE and ACTIVE show the dot, each with its own background.
                    // Any other value, or null, hides it.
                    when (onlineStatus) {
                        "INCALL" -> {
                            viewState.visibility = View.VISIBLE
                            viewState.setBackgroundResource(R.drawable.bg_tag_busy)
                        }

                        "ONLINE" -> {
                            viewState.visibility = View.VISIBLE
                            viewState.setBackgroundResource(R.drawable.bg_tag_online)
                        }

                        "ACTIVE" -> {
                            viewState.visibility = View.VISIBLE
                            viewState.setBackgroundResource(R.drawable.bg_tag_activite)
                        }

                        else -> viewState.visibility = View.INVISIBLE
                    }
                } else viewState.visibility = View.INVISIBLE
            }
            val tvContent = helper.getView<ExpandableTextView>(R.id.item_dynamic_content)
            val tvContentSystem = helper.getView<AppCompatTextView>(R.id.item_dynamic_content_system)
            val content = item.moment.content
            // Exactly one of the two content views is visible, and only when the content is not
            // blank.
            if (item.user.userId == 10000L) {
                tvContent.visibility = View.GONE
                if (StringUtils.isBlank(content)) tvContentSystem.visibility = View.GONE else {
                    tvContentSystem.visibility = View.VISIBLE
                    ClickSpanUtils.setClickableSpan(tvContentSystem, content, object : OnSimpleClickSpanListener() {
                        override fun onClick(widget: View, url: String) {
                            super.onClick(widget, url)
                            // Blank urls are dropped. Any other url travels as eventObject1 of the
                            // posted event.
                            if (StringUtils.isBlank(url)) return
                            val event: MessageEvent = MessageEvent()
                            event.setEventCode(MessageEventCode.JUMP_H5)
                            event.setEventObject1(url)
                            EventBus.getDefault().post(event)
                        }
                    })
                }
            } else {
                tvContentSystem.visibility = View.GONE
                if (StringUtils.isBlank(content)) tvContent.visibility = View.GONE else {
                    tvContent.visibility = View.VISIBLE
                    tvContent.setContent(content)
                }
            }
        } else if (payloads[0] == 10101) {
            // partial refresh of the like state only
            helper.setText(R.id.item_dynamic_like_num, if (item.moment.likeCount > 0) item.moment.likeCount.toString() + "" else "点赞")
                    .setGone(R.id.item_dynamic_zan_tip, !item.moment.isNewUserLikeFlag)
            // Payloads whose first element is not 10101 leave the view unchanged.
            helper.getView<AppCompatImageView>(R.id.item_dynamic_like_icon).isSelected = item.moment.isIsLike
        }
    }

    /**
     * Glide is scoped to the first host not reported destroyed by AppUtils.isDestroy: the
     * fragment, then the activity, else the unscoped overload. The default options come from
     * GlideUtils2.OptionRecSmall().
     */
    fun loadImage(iv: ImageView?, url: String?, options: RequestOptions? = GlideUtils2.OptionRecSmall()) {
        if (!AppUtils.isDestroy(mFragment)) {
            GlideUtils2.loadRoundImage(mFragment, iv, url, options)
        } else if (!AppUtils.isDestroy(mActivity)) {
            GlideUtils2.loadRoundImage(mActivity, iv, url, options)
        } else {
            GlideUtils2.loadRoundImage(iv, url, options)
        }
    }

    /**
     * Both values are 0 at this level and are left for subclasses to override.
     */
    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = 0
}

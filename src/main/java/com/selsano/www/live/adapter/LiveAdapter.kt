/*
 * Feeds a RecyclerView a mix of live-stream rows, a banner row, a title row and an empty-state
 * row, picking the layout from each bean's type field. Callers fill the list through setList or
 * addData, which notify the RecyclerView. getItemViewType then selects one of four holders, and
 * onBindViewHolder fills it from the bean at that position. Taps on stream rows and on the empty
 * row report the adapter position through the callback given to setOnCallBack. Banner taps send
 * the decoded deeplink to PageRouter instead.
 */
package com.selsano.www.live.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selsano.www.R
import com.selsano.www.databinding.ItemLiveBannerBinding
import com.selsano.www.databinding.ItemLiveBinding
import com.selsano.www.databinding.ItemLiveRecommendTitleBinding
import com.selsano.www.databinding.RecyclerEmpty2Binding
import com.selsano.www.home.bean.BannersBean
import com.selsano.www.listener.OnCallBack
import com.selsano.www.live.bean.LiveRecommendBean
import com.selsano.www.live.bean.UserLiveBean
import com.selsano.www.task.adapter.TaskBannerAdapter
import com.selsano.www.web.PageRouter
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.URLEncoderUtils

class LiveAdapter(
    var activity: FragmentActivity,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Single backing list; callers get this same instance, so any change made outside
     * bypasses the notify calls.
     */
    val list = arrayListOf<LiveRecommendBean>()

    /**
     * Receives the adapter position of a tapped stream or empty row. It stays null until
     * setOnCallBack runs, and until then the safe calls make those taps do nothing.
     */
    private var onCallBack: OnCallBack<Int>? = null

    fun setOnCallBack(callBack: OnCallBack<Int>) {
        onCallBack = callBack
    }

    /**
     * The bean's type drives onCreateViewHolder, so it should be one of the companion constants;
     * any other value falls through to the stream layout.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].type
    }

    /**
     * Replaces all items and redraws every row; an empty input leaves no rows shown.
     */
    fun setList(data: List<LiveRecommendBean>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    fun addData(bean: LiveRecommendBean) {
        // Recording the old size gives the insert position: a list of 5 reports one insertion at
        // index 5.
        val curIndex = list.size
        list.add(bean)
        notifyItemRangeInserted(curIndex, 1)
    }

    fun addData(data: List<LiveRecommendBean>) {
        // Reports data.size insertions starting at the old end; an empty input notifies a
        // zero-length range.
        val curIndex = list.size
        list.addAll(data)
        notifyItemRangeInserted(curIndex, data.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 1 to 3 get their own layouts; ITEM_TYPE_NORMAL and any unknown type fall through
        // to the stream row built below.
        when (viewType) {
            ITEM_TYPE_BANNER -> {
                val viewBing =
                    ItemLiveBannerBinding.inflate(LayoutInflater.from(activity), parent, false)
                return BannerHolder(viewBing)
            }

            ITEM_TYPE_RECOMMEND_TITLE -> {
                return ItemTitleHolder(
                    ItemLiveRecommendTitleBinding.inflate(
                        LayoutInflater.from(activity),
                        parent,
                        false
                    )
                )
            }

            ITEM_TYPE_EMPTY -> {
                return ItemEmptyHolder(
                    RecyclerEmpty2Binding.inflate(
                        LayoutInflater.from(activity),
                        parent,
                        false
                    )
                )
            }
        }

        return ItemHolder(
            ItemLiveBinding.inflate(
                LayoutInflater.from(activity),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BannerHolder -> {//公告+banner
                initBanner(holder, position)
            }

            is ItemTitleHolder -> {//推荐

            }

            is ItemEmptyHolder -> {//没有关注
                // The empty row's image, text and tap target are set on every bind, so a recycled
                // view always shows the same empty-state content.
                holder.viewBing.run {
                    root.isVisible = true

                    recyclerEmptyImg.setImageResource(R.mipmap.icon_live_quesheng)
                    recyclerEmptyText.text = "你关注的主播还没开播~\n先看看推荐吧！"
                    // Shares the callback with stream rows, passing the position captured at bind
                    // time.
                    root.setOnClickListener {
                        onCallBack?.onCallBack(position)
                    }
                }
            }

            is ItemHolder -> {
                initData(holder, list[position].userLiveBean, position)
            }
        }

    }

    /**
     * Does nothing when the bean has no user data, so a recycled view keeps whatever the previous
     * bind put there.
     */
    private fun initData(holder: ItemHolder, item: UserLiveBean?, position: Int) {
        item?.run {
            GlideUtils.loadRoundImage(holder.viewBing.ivHead, liveCoverUrl)
            holder.viewBing.tvContent.setText(titleText())
            holder.viewBing.tvLocation.setText(city)
            holder.viewBing.tvCount.setText(watchedNum.toString())

            holder.viewBing.root.setOnClickListener {
                onCallBack?.onCallBack(position)
            }
        }
    }

    /**
     * Rebuilds the whole banner configuration on every bind and ties it to the activity lifecycle,
     * then loads this row's banners.
     */
    private fun initBanner(holder: BannerHolder, position: Int) {
        val color1 =
            ContextCompat.getColor(
                activity,
                com.fenlenia.comm.R.color.color_99FFFFFF
            )
        val color2 =
            ContextCompat.getColor(activity, R.color.colorTheme)

        holder.viewBing.banner
            .registerLifecycleObserver(activity.lifecycle)
            .setAdapter(TaskBannerAdapter())
            .setRoundCorner(SizeUtils.dp2px(8f))
            .setPageStyle(0)
            .setIndicatorStyle(4)
            .setIndicatorSliderColor(color1, color2)
            .setIndicatorSliderWidth(SizeUtils.dp2px(4f), SizeUtils.dp2px(8f))
            .setIndicatorHeight(SizeUtils.dp2px(4f))
            .setIndicatorSliderGap(SizeUtils.dp2px(4f))
            .setIndicatorMargin(0, 0, 0, SizeUtils.dp2px(10f))
            .setOnPageClickListener { _, p ->
                val bannersBean = holder.viewBing.banner.data[p] as BannersBean
                // The tapped page's data item is cast to BannersBean, and its deeplink is
                // URL-decoded before PageRouter opens it with 0L.
                val jump = bannersBean.deeplink
                val url = URLEncoderUtils.urlDecode(jump)
                PageRouter.jump(
                    activity,
                    url,
                    0L
                )
            }.create()

        // Runs after create() so the configured banner receives this row's bannersBean list.
        holder.viewBing.banner.refreshData(list[position].bannersBean)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Each holder keeps only its view binding, so bind code reaches views without lookups.
     */
    private class BannerHolder(var viewBing: ItemLiveBannerBinding) :
        RecyclerView.ViewHolder(viewBing.root)

    private class ItemEmptyHolder(var viewBing: RecyclerEmpty2Binding) :
        RecyclerView.ViewHolder(viewBing.root)

    private class ItemTitleHolder(var viewBing: ItemLiveRecommendTitleBinding) :
        RecyclerView.ViewHolder(viewBing.root)

    private class ItemHolder(var viewBing: ItemLiveBinding) :
        RecyclerView.ViewHolder(viewBing.root)

    /**
     * Values matched against LiveRecommendBean.type in getItemViewType and onCreateViewHolder.
     */
    companion object {
        const val ITEM_TYPE_NORMAL: Int = 0//直播间
        const val ITEM_TYPE_BANNER: Int = 1//公告+banner
        const val ITEM_TYPE_RECOMMEND_TITLE: Int = 2//推荐
        const val ITEM_TYPE_EMPTY: Int = 3//没有关注
    }

    /**
     * Walks the list until the first bean with a matching type is found and stops at it.
     */
    fun remove4Type(type: Int) {
        var needRemoveBean: LiveRecommendBean? = null
        for (item in list) {
            if (item.type == type) {
                needRemoveBean = item
            }

            if (needRemoveBean != null) {
                break
            }
        }
    }

}

/*
 * Shows an item's likes list in a nested RecyclerView through a GuessLikesAdapter, reusing the
 * adapter already set on that RecyclerView when a recycled holder is bound again. Tapping a
 * guessed user opens UserInfoActivity when that user has no videoUrl and VideoDataListActivity
 * otherwise, both started from the application's current activity. The tvChange view is registered
 * for child clicks, which reach the adapter that owns this provider rather than this class.
 */
package com.selsano.www.dynamic.provider

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.app.LoveApplication
import com.selsano.www.dynamic.adapter.GuessLikesAdapter
import com.selsano.www.dynamic.bean.GuessUserBean
import com.selsano.www.dynamic.entity.ProviderMultiEntity
import com.selsano.www.home.activity.VideoDataListActivity
import com.selsano.www.mine.activity.UserInfoActivity
import com.fenlenia.comm.utils.LogUtils
import org.apache.commons.lang3.StringUtils

class RecommendUserItemProvider() : BaseItemProvider<ProviderMultiEntity.ListBean>() {
    init {
        addChildClickViewIds(R.id.tvChange)
    }

    override val itemViewType: Int
        get() = 11

    override val layoutId: Int
        get() = R.layout.item_recommend_user

    /**
     * The adapter of the list bound most recently; each list keeps its own adapter, created when
     * the list is first bound.
     */
    var adapter: GuessLikesAdapter? = null
    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity.ListBean) {
        LogUtils.e("RecommendUserItemProvider", "" + item.likes.size)
        val rvList: RecyclerView = helper.getView(R.id.rvList)
        // With an empty likes list nothing is bound, so the nested list and the adapter field keep
        // whatever they held before.
        if (item.likes.size > 0) {
            adapter = rvList.adapter as? GuessLikesAdapter
            if (null == adapter) {
                adapter = GuessLikesAdapter()
                rvList.setAdapter(adapter)
            }
            adapter?.apply {
                setList(item.likes)
                // The listener is set again on every bind and replaces the earlier one. Its
                // position indexes the adapter's current data, which setList just replaced with
                // this item's likes.
                setOnItemClickListener { _, _, position ->
                    val guessUser = data[position] as GuessUserBean
                    // users without a video open the profile, others open the video list
                    if (StringUtils.isBlank(guessUser.videoUrl)) {
                        UserInfoActivity.openActivity(LoveApplication.getInstance().getCurrentActivity() as Activity, guessUser.userId)
                    } else {
                        VideoDataListActivity.openActivity(LoveApplication.getInstance().getCurrentActivity() as Activity, userId = guessUser.userId)
                    }
                }
            }
        }
    }
}

/*
 * Shows medal groups, each row holding a name, progress text and a nested list of badges. Each
 * row's nested RecyclerView gets a CommemorativeMedalAdapter2 cached in a SparseArray keyed by row
 * position. Rebinding a row reuses that adapter and only replaces its list. destroy empties the
 * cache.
 */
package com.selsano.www.mine.adapter

import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.message.bean.CommemorativeMedalBean

class CommemorativeMedalAdapter1 : BaseQuickAdapter<CommemorativeMedalBean.MedalOneBean, BaseViewHolder>(R.layout.item_commemorative_medal1) {

    /**
     * The cache is keyed by row position, not by item. If rows move, the adapter at a position is
     * reused for whatever item now sits there.
     */
    private var mArray = SparseArray<CommemorativeMedalAdapter2>()

    override fun convert(holder: BaseViewHolder, item: CommemorativeMedalBean.MedalOneBean) {
        // getItemPosition finds the item in the data list, and the result is the key for the child
        // adapter cache.
        val position = getItemPosition(item)
        holder.setText(R.id.tvTitle, item.name)
            .setText(R.id.tvProgress, item.progress)
        setData(holder.getView(R.id.rvList), item.commemorativeBadgeList.orEmpty(), position)
    }

    private fun setData(recyclerView: RecyclerView, list: List<CommemorativeMedalBean.MedalOneBean.MedalTwoBean>, position: Int) {
        var adapter: CommemorativeMedalAdapter2? = mArray[position]
        if (adapter == null) {
            adapter = CommemorativeMedalAdapter2()
            mArray.put(position, adapter)
            // Setup happens only when the adapter is first created; the cached adapter is then
            // attached to whichever list the holder currently shows.
            recyclerView.setHasFixedSize(true)
        }
        // Adapters are only swapped when the recycled view holds a different one, for example a
        // view first bound at row 0 and now rebound at row 3.
        if (recyclerView.adapter !== adapter) {
            recyclerView.adapter = adapter
        }
        adapter.setList(list)
    }

    /**
     * Drops every cached child adapter, so the next bind at any position creates a fresh one.
     */
    fun destroy() {
        mArray.clear()
    }
}

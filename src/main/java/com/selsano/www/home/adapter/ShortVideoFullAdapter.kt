/*
 * Supplies ViewPager2 with one VideoFragment page per video bean, held in a private list. The
 * mutators below change that list and then send the matching notify call. Page identity comes from
 * each bean's hash code. getItemId and containsItem must use the same rule so FragmentStateAdapter
 * can tell which saved fragments still belong to the data.
 */
package com.selsano.www.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selsano.www.bean.VideoDataListBean.VideoDataBean
import com.selsano.www.home.fragment.VideoFragment

class ShortVideoFullAdapter : FragmentStateAdapter {

    private val mDataList = mutableListOf<VideoDataBean>()

    constructor(fragment: Fragment) : super(fragment)
    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun createFragment(position: Int): Fragment {
        return VideoFragment.newInstance(mDataList[position])
    }

    /**
     * Each item keeps its own id, so a fragment made for one video is never shown for another
     * after a removal or a refresh.
     */
    override fun getItemId(position: Int): Long {
        return mDataList[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // Linear scan that hashes every bean each time the adapter checks a stored fragment id.
        return mDataList.any { it.hashCode().toLong() == itemId }
    }

    /**
     * Returns the live list, not a copy, so edits made through it send no notify call.
     */
    fun getDataList(): MutableList<VideoDataBean> {
        return mDataList
    }

    /**
     * 清空数据
     */
    fun clear() {
        mDataList.clear()
        notifyDataSetChanged()
    }

    /**
     * 全部替换
     */
    fun setData(data: List<VideoDataBean>) {
        mDataList.clear()
        mDataList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * 追加一条
     */
    fun addData(data: VideoDataBean) {
        // The count is read before adding, so it equals the new page's index: with 4 pages, the
        // insert is reported at 4.
        val itemCount = itemCount
        mDataList.add(data)
        notifyItemInserted(itemCount)
    }

    /**
     * 追加多条
     */
    fun addData(data: List<VideoDataBean>) {
        val itemCount = itemCount
        mDataList.addAll(data)
        notifyItemRangeInserted(itemCount, data.size)
    }

    /**
     * 移除
     */
    fun remove(position: Int) {
        if (position < mDataList.size) {
            mDataList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * 移除
     */
    fun remove(position: Int, count: Int) {
        if (position < mDataList.size) {
            for (i in 0 until count) {
                // Each pass removes at the same index because later items shift down into it;
                // position 1 with count 2 removes the original items 1 and 2.
                mDataList.removeAt(position)
            }
            notifyItemRangeRemoved(position, count)
        }
    }
}

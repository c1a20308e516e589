/*
 * Supplies MagicIndicator's CommonNavigator with image tabs: each entry of mTitles is a drawable
 * resource shown as the background of ivTitle, together with a selection marker and a badge.
 * getTitleView inflates one layout per index and keeps it in mViewList, so setBadgeNum can later
 * update that tab's badge by position. While paging, the library's onLeave and onEnter callbacks
 * scale the image between 0.75 and 1 and blend its tint between the normal and selected colors,
 * while onSelected and onDeselected toggle the marker. Taps on the image are forwarded to the
 * listener by index, and getIndicator returns null.
 */
package com.fenlenia.comm.indicator

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.fenlenia.comm.R
import com.fenlenia.comm.listener.OnIndicatorTabClickListener
import com.fenlenia.comm.widget.BadgeView
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Package: com.fenlenia.comm.indicator
 */
class ScaleIvTabAdapter(val mTitles: IntArray) : CommonNavigatorAdapter() {

    /**
     * setBadgeNum treats an index into this list as the tab position, which holds when each index
     * is built once, in order from 0.
     */
    private val mViewList = ArrayList<View>()
    /**
     * Scale of a fully unselected tab; the selected tab is drawn at scale 1.
     */
    private val mMinScale = 0.75f
    private val mTabNormalColor = Color.parseColor("#7F7F7F")
    private val mTabSelectedColor = Color.parseColor("#262626")
    private var mOnIndicatorTabClickListener: OnIndicatorTabClickListener? = null
    private var mIndicatorGone = false // 指示器是否隐藏
    private var mIndicatorDrawable: Drawable? = null

    override fun getCount(): Int {

        return mTitles.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(context)

        // load custom layout
        val customLayout =
            LayoutInflater.from(context).inflate(R.layout.view_tab_title2, null)
        // Appended rather than set by index, so a second call for the same index adds another
        // entry instead of replacing the first.
        mViewList.add(customLayout)
        commonPagerTitleView.setContentView(customLayout)

        val ivTitle = customLayout.findViewById<AppCompatImageView>(R.id.ivTitle)
        val ivSelect = customLayout.findViewById<AppCompatImageView>(R.id.ivSelect)
        val badgeView = customLayout.findViewById<BadgeView>(R.id.tab_title_badge)
        // Every tab starts with a badge of 0, and setBadgeNum changes it afterwards.
        badgeView.setBadgeNumber(0)

        // The int is a drawable resource, and the tint set during paging is applied to this
        // background.
        ivTitle.setBackgroundResource(mTitles[index])

        // The listener is read at tap time, so setOnIndicatorTabClickListener may be called after
        // the views are built.
        ivTitle.setOnClickListener { mOnIndicatorTabClickListener?.onTabClick(index) }

        commonPagerTitleView.onPagerTitleChangeListener =
            object : CommonPagerTitleView.OnPagerTitleChangeListener {

                override fun onSelected(index: Int, totalCount: Int) {
                    ivSelect.visibility = View.VISIBLE
                }

                override fun onDeselected(index: Int, totalCount: Int) {
                    ivSelect.visibility = View.GONE

                }

                override fun onLeave(
                    index: Int,
                    totalCount: Int,
                    leavePercent: Float,
                    leftToRight: Boolean
                ) {
                    // A leavePercent of 0 gives scale 1 and 1 gives 0.75; at 0.5 the scale is 1 -
                    // 0.25 × 0.5 = 0.875.
                    ivTitle.scaleX =
                        1 + (mMinScale - 1) * leavePercent
                    ivTitle.scaleY =
                        1 + (mMinScale - 1) * leavePercent
                    // Moves from the selected color at 0 to the normal color at 1.
                    val evaluateColor = ArgbEvaluatorHolder.eval(
                        leavePercent,
                        mTabSelectedColor,
                        mTabNormalColor
                    )
                    ivTitle.backgroundTintList = ColorStateList.valueOf(evaluateColor)
                }

                override fun onEnter(
                    index: Int,
                    totalCount: Int,
                    enterPercent: Float,
                    leftToRight: Boolean
                ) {
                    // Mirror of onLeave: an enterPercent of 0 gives 0.75, 1 gives 1, and 0.5 gives
                    // 0.75 + 0.25 × 0.5 = 0.875.
                    ivTitle.scaleX =
                        mMinScale + (1.0f - mMinScale) * enterPercent
                    ivTitle.scaleY =
                        mMinScale + (1.0f - mMinScale) * enterPercent
                    // Moves from the normal color at 0 to the selected color at 1.
                    val evaluateColor = ArgbEvaluatorHolder.eval(
                        enterPercent,
                        mTabNormalColor,
                        mTabSelectedColor
                    )
                    ivTitle.backgroundTintList = ColorStateList.valueOf(evaluateColor)
                }
            }
        return commonPagerTitleView
    }

    fun setOnIndicatorTabClickListener(listener: OnIndicatorTabClickListener?) {
        mOnIndicatorTabClickListener = listener
    }

    /**
     * Returning null means the navigator draws no indicator under the tabs.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }

    fun setBadgeNum(position: Int, num: Int) {
        // Out-of-range positions are ignored, but the bound is mTitles.size, so mViewList must
        // already hold a view for that position.
        if(position<0){
            return
        }
        if(position>= mTitles.size){
            return
        }
        val badgeView = mViewList[position].findViewById<BadgeView>(R.id.tab_title_badge)
        badgeView.setBadgeNumber(num)
    }

    fun setIndicatorDrawable(drawable: Drawable?) {
        mIndicatorDrawable = drawable
    }

    fun setIndicatorGone(indicatorGone: Boolean) {
        mIndicatorGone = indicatorGone
    }

}

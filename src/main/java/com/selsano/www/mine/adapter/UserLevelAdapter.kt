/*
 * Binds UserLevelBean rows as level cards, where type 2 and type 1 each get their own background,
 * title color, subtitle text and subtitle color. The icon comes from CommTool.getLevelIcon using
 * the type and level. Colors for the subtitle's compound drawable are read once when the adapter
 * attaches to its RecyclerView. mSelf decides whether that drawable is tinted or removed.
 */
package com.selsano.www.mine.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.mine.bean.UserLevelBean
import com.selsano.www.utils.CommTool

/**
 * mSelf is fixed per adapter, so every row either keeps and tints its subtitle drawable or has it
 * cleared.
 */
class UserLevelAdapter(private val mSelf: Boolean) :
    BaseQuickAdapter<UserLevelBean, BaseViewHolder>(R.layout.item_user_level) {

    /**
     * Start as transparent and are filled in on attach; a bind before attach would tint with
     * transparent.
     */
    private var mWealthColor = Color.TRANSPARENT
    private var mCharmColor = Color.TRANSPARENT
    private var mDrawable: Drawable? = null

    /**
     * Colors are read here rather than in the constructor because the adapter's context is taken
     * from the RecyclerView it is attached to.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        mWealthColor = ContextCompat.getColor(context, R.color.color_FF6D4315)
        mCharmColor = ContextCompat.getColor(context, R.color.color_FFB0196F)
        mDrawable = ContextCompat.getDrawable(context, com.fenlenia.comm.R.drawable.icon_arrow_gray)
    }

    override fun convert(holder: BaseViewHolder, item: UserLevelBean) {
        val tvSubtitle = holder.getView<AppCompatTextView>(R.id.itemLevelSubtitle)

        // Types other than 2 and 1 set nothing, so a recycled holder keeps whatever the previous
        // row left.
        when (item.type) {
            2 -> {
                holder.setBackgroundResource(R.id.itemLevelRoot, R.color.color_FFFDF8EB)
                    .setImageResource(R.id.itemLevelIcon, CommTool.getLevelIcon(item.type, item.level))
                    .setText(R.id.itemLevelTitle, String.format("Lv.%s", item.level))
                    .setTextColorRes(R.id.itemLevelTitle, R.color.color_FFF08511)
                    .setText(R.id.itemLevelSubtitle, "财富等级")
                    .setTextColorRes(R.id.itemLevelSubtitle, R.color.color_FF6D4315)

                if (mSelf) {
                    // Tinting with the cached color makes the subtitle's compound drawable match
                    // the subtitle text color set just above.
                    tvSubtitle.compoundDrawableTintList = ColorStateList.valueOf(mWealthColor)
                } else {
                    // For other users' profiles the compound drawables are removed entirely, not
                    // just hidden.
                    tvSubtitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
            1 -> {
                holder.setBackgroundResource(R.id.itemLevelRoot, R.color.color_FFFCE9F5)
                    .setImageResource(R.id.itemLevelIcon, CommTool.getLevelIcon(item.type, item.level))
                    .setText(R.id.itemLevelTitle, String.format("Lv.%s", item.level))
                    .setTextColorRes(R.id.itemLevelTitle, R.color.color_FFEB3CA5)
                    .setText(R.id.itemLevelSubtitle, "魅力等级")
                    .setTextColorRes(R.id.itemLevelSubtitle, R.color.color_FFB0196F)

                if (mSelf) {
                    // Same as the type 2 branch but with the color cached in mCharmColor.
                    tvSubtitle.compoundDrawableTintList = ColorStateList.valueOf(mCharmColor)
                } else {
                    tvSubtitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
        }
    }
}

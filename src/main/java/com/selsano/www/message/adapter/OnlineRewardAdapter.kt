/*
 * Renders online-reward prizes as a row of steps joined by left and right progress segments, with
 * a claim button per item whose text, colours and selected state follow the prize status.
 * completeIndex marks the one step whose right segment shows the partial-progress drawable instead
 * of a solid fill. Taps on btnReward reach the BaseQuickAdapter child-click listener, which the
 * caller registers. setCompleteIndex only stores the value, so the list must be refreshed
 * afterwards for rows already on screen to change.
 */
package com.selsano.www.message.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.message.bean.OnlineRewardBean
import com.fenlenia.comm.utils.GlideUtils

class OnlineRewardAdapter :
    BaseQuickAdapter<OnlineRewardBean.OnLineRewardPrizeListBean, BaseViewHolder>(
        R.layout.item_online_reward
    ) {

    /**
     * An adapter position, compared with bindingAdapterPosition in convert; it defaults to the
     * first row.
     */
    private var completeIndex = 0

    fun setCompleteIndex(index: Int){
        completeIndex = index
    }

    init {
        // Registers the button for child clicks so taps on it are reported through the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.btnReward)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: OnlineRewardBean.OnLineRewardPrizeListBean
    ) {
        GlideUtils.loadRoundImage(helper.getView(R.id.ivIcon),item.prizeImg,GlideUtils.optionNoPlaceholder)
        helper.setText(R.id.tvRewardName,item.prizeName)
        val left  = helper.getView<ImageView>(R.id.leftProgress)
        val right  = helper.getView<ImageView>(R.id.rightProgress)
        // With a single item both flags are true; the last-item branch is checked first, so only
        // the left segment shows.
        val isLast = helper.bindingAdapterPosition == itemCount-1
        val isFirst = helper.bindingAdapterPosition == 0
        if(isLast){
            left.visibility=View.VISIBLE
            right.visibility=View.INVISIBLE
        }else if(isFirst){
            left.visibility=View.INVISIBLE
            right.visibility=View.VISIBLE
        }else{
            left.visibility=View.VISIBLE
            right.visibility=View.VISIBLE
        }
        val view = helper.getView<TextView>(R.id.btnReward)
        // Clears any progress drawable from a recycled view; only statuses 2 and 3 at
        // completeIndex put it back.
        right.setImageResource(0)
        // Status 1 shows the minutes still needed, 2 shows 领取 and 3 shows the claimed label. Any
        // other value leaves the recycled view's text and colours unchanged.
        when(item.status){
            1->{
                // The minute value is placed in front of a fixed suffix, for example 30 gives
                // "30分钟".
                view.text=String.format("%s分钟",item.minute)
                view.setTextColor(Color.parseColor("#FF37E3"))
                view.isSelected=true
                left.setBackgroundColor(Color.parseColor("#FFC4F6"))
                right.setBackgroundColor(Color.parseColor("#FFC4F6"))
            }
            2->{
                view.text = "领取"
                view.setTextColor(Color.parseColor("#FFFFFF"))
                view.isSelected=false
                left.setBackgroundColor(Color.parseColor("#FF62E2"))
                // At the completeIndex row the right segment gets the progress drawable over the
                // lighter colour, while every other claimable row is filled solid.
                if(helper.bindingAdapterPosition==completeIndex){
                    right.setImageResource(R.drawable.bg_online_reward_pro)
                    right.setBackgroundColor(Color.parseColor("#FFC4F6"))
                }else{
                    right.setBackgroundColor(Color.parseColor("#FF62E2"))
                }
            }
            3->{
                view.text = "已领取"
                view.setTextColor(Color.parseColor("#868586"))
                view.isSelected=true

                left.setBackgroundColor(Color.parseColor("#FF62E2"))
                // Same segment rule as status 2, so a claimed row at completeIndex also shows the
                // partial-progress segment.
                if(helper.bindingAdapterPosition==completeIndex){
                    right.setImageResource(R.drawable.bg_online_reward_pro)
                    right.setBackgroundColor(Color.parseColor("#FFC4F6"))
                }else{
                    right.setBackgroundColor(Color.parseColor("#FF62E2"))
                }
            }
        }
    }
}

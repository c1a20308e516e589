/*
 * Binds VIP daily rewards into whichever layout the constructor receives, always loading the icon
 * first. item_vip_open2 and item_vip_open3 show the name and "x<count>" separately. item_vip_open4
 * joins them, and any other layout gets only the icon.
 */
package com.selsano.www.dialog.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.message.bean.VipDailyBean;
import com.fenlenia.comm.utils.GlideUtils;

import org.apache.commons.lang3.StringUtils;

public class VipOpenAdapter extends BaseQuickAdapter<VipDailyBean.VipDaily, BaseViewHolder> {

    /**
     * Kept so convert can choose a binding branch for the layout this adapter was built with.
     */
    private final int layoutResId;

    public VipOpenAdapter(int layoutResId) {
        super(layoutResId);
        this.layoutResId = layoutResId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, VipDailyBean.VipDaily vipDaily) {
        GlideUtils.loadRoundImage((AppCompatImageView) baseViewHolder.getView(R.id.itemIcon), vipDaily.getIcon());

        if (layoutResId == R.layout.item_vip_open2 || layoutResId == R.layout.item_vip_open3) {
            // The label is hidden when it is null, empty or only whitespace.
            baseViewHolder.setText(R.id.itemName, vipDaily.getName()).setText(R.id.itemCount, String.format("x%s", vipDaily.getCount()))
                    .setText(R.id.itemLabel, vipDaily.getLabel()).setVisible(R.id.itemLabel, StringUtils.isNotBlank(vipDaily.getLabel()));
        } else if (layoutResId == R.layout.item_vip_open4) {
            // For name "Rose" and count 3 this shows "Rosex3", where the other two layouts show
            // "Rose" and "x3".
            baseViewHolder.setText(R.id.itemName, String.format("%sx%s", vipDaily.getName(), vipDaily.getCount()))
                    .setText(R.id.itemLabel, vipDaily.getLabel()).setVisible(R.id.itemLabel, StringUtils.isNotBlank(vipDaily.getLabel()));
        }
    }
}

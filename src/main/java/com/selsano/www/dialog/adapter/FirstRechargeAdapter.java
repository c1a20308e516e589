/*
 * Binds each first-recharge product: its price title and count title go into two text views, and
 * its image URL loads as a rounded image into ivGift.
 */
package com.selsano.www.dialog.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.bean.FirstChargeInfoBean;
import com.fenlenia.comm.utils.GlideUtils;

public class FirstRechargeAdapter extends BaseQuickAdapter<FirstChargeInfoBean.FirstRechargeProBean, BaseViewHolder> {

    public FirstRechargeAdapter() {
        super(R.layout.item_first_recharge);
    }

    @Override
    protected void convert(BaseViewHolder holder, FirstChargeInfoBean.FirstRechargeProBean item) {
        holder.setText(R.id.tvPrice,item.getPriceTitle())
                .setText(R.id.tvProName,item.getCountTitle());

        GlideUtils.loadRoundImage((ImageView)holder.getView(R.id.ivGift),item.getUrl());
    }
}

/*
 * Binds VIP privilege rows: the icon is loaded as a rounded image from the bean's icon value, then
 * name and remark go into the title and content text views.
 */
package com.selsano.www.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.mine.bean.VipPrivilegeBean;
import com.fenlenia.comm.utils.GlideUtils;

public class VipPrivilegeAdapter extends BaseQuickAdapter<VipPrivilegeBean, BaseViewHolder> {

    public VipPrivilegeAdapter() {
        super(R.layout.item_vip_privilege);
    }


    @Override
    protected void convert(BaseViewHolder helper, VipPrivilegeBean privilegeBean) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        //设置图片
        GlideUtils.loadRoundImage(ivImage, privilegeBean.getIcon());
        helper.setText(R.id.tvTitle, privilegeBean.getName())
                .setText(R.id.tvContent, privilegeBean.getRemark());
    }
}

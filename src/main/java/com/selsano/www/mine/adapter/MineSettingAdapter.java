/*
 * Fills each settings row with an icon resource and a title from SettingBean. No child views are
 * registered, so only whole-row clicks are reported.
 */
package com.selsano.www.mine.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.mine.bean.SettingBean;

public class MineSettingAdapter extends BaseQuickAdapter<SettingBean, BaseViewHolder> {

    public MineSettingAdapter() {
        super(R.layout.item_mine_setting);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SettingBean item) {
        // 设置左侧图标
        helper.setImageResource(R.id.item_mine_setting_icon, item.getIcon())
                // 设置标题文本
                .setText(R.id.item_mine_setting_title, item.getTitle());
    }
}

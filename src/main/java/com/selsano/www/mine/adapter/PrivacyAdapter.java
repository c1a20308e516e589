/*
 * Lists privacy settings, each with a title, a description and a switch whose checked state comes
 * from isCheck.
 */
package com.selsano.www.mine.adapter;

import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.mine.bean.PermissionBean;

public class PrivacyAdapter extends BaseQuickAdapter<PermissionBean, BaseViewHolder> {

    public PrivacyAdapter() {
        super(R.layout.item_privacy);
        // Clicks are registered on itemSwitchClick, not on itemSwitch. The switch only reflects
        // isCheck on each bind.
        addChildClickViewIds(R.id.itemSwitchClick);
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionBean item) {
        helper.setText(R.id.itemTitle, item.getTitle())
                .setText(R.id.itemContent, item.getContent());
        SwitchCompat itemSwitch = helper.getView(R.id.itemSwitch);
        itemSwitch.setChecked(item.isCheck());
    }
}

/*
 * Lists permission explanations with a title and content, plus a submit button registered for
 * child clicks.
 */
package com.selsano.www.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.mine.bean.PermissionBean;

public class PermissionAdapter extends BaseQuickAdapter<PermissionBean, BaseViewHolder> {

    public PermissionAdapter() {
        super(R.layout.item_permission);
        addChildClickViewIds(R.id.item_permission_submit);
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionBean item) {
        // The submit button is hidden whenever isGoneBtn returns true; otherwise it stays visible
        // and clickable through the child-click listener.
        helper.setText(R.id.item_permission_title, item.getTitle())
                .setText(R.id.item_permission_content, item.getContent())
                .setGone(R.id.item_permission_submit, item.isGoneBtn());
    }
}

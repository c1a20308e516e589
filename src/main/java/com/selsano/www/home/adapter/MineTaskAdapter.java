/*
 * Feeds a banner view with plain strings: each page inflates item_mine_task and shows its string
 * in the item_mine_task_name text view.
 */
package com.selsano.www.home.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.selsano.www.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * The unfinished tasks of the Mine tab, one text per banner page.
 */
public class MineTaskAdapter extends BaseBannerAdapter<String> {

    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        // The holder looks the view up by id, so this id must exist in the layout returned by
        // getLayoutId.
        AppCompatTextView tv = holder.findViewById(R.id.item_mine_task_name);
        tv.setText(data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_mine_task;
    }
}

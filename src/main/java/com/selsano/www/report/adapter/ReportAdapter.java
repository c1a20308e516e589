/*
 * Shows a list of plain strings, one per row of the item_report_v2 layout, with each string
 * written into that row's title text view.
 */
package com.selsano.www.report.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;

public class ReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReportAdapter() {
        super(R.layout.item_report_v2);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.item_report_v2_title, item);
    }
}

/*
 * Binds each MarriageBean to a checkbox row, showing the bean's text and keeping its check flag in
 * step with the box. The list items themselves therefore hold the user's selection.
 */
package com.selsano.www.home.adapter;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.selsano.www.R;
import com.selsano.www.home.bean.MarriageBean;

public class MarriageAdapter extends BaseQuickAdapter<MarriageBean, BaseViewHolder> {

    public MarriageAdapter() {
        super(R.layout.item_boy_filter);
    }

    @Override
    protected void convert(BaseViewHolder holder, final MarriageBean item) {
        holder.setText(R.id.item_boy_filter_text, item.getText());

        // The text and the checkbox share one view id, so the checkbox's own label shows the item
        // text.
        MaterialCheckBox itemBoyFilterText = holder.getView(R.id.item_boy_filter_text);
        // The old listener is removed before setChecked. Otherwise a recycled row would write this
        // item's state into the bean it showed before.
        itemBoyFilterText.setOnCheckedChangeListener(null);
        itemBoyFilterText.setChecked(item.isCheck());
        itemBoyFilterText.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setCheck(isChecked);
            }
        });
    }

}

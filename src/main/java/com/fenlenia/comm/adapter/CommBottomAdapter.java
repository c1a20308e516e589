/*
 * Binds each CommBottomBean to a row of the item_comm_bottom layout, copying the bean's text, size
 * and colour onto that row's text view.
 */
package com.fenlenia.comm.adapter;

import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlenia.comm.R;
import com.fenlenia.comm.bean.CommBottomBean;

public class CommBottomAdapter extends BaseQuickAdapter<CommBottomBean, BaseViewHolder> {

    public CommBottomAdapter() {
        super(R.layout.item_comm_bottom);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommBottomBean item) {
        AppCompatTextView appCompatTextView = helper.getView(R.id.item_comm_bottom_text);
        appCompatTextView.setText(item.getText());
        // The size is read as dp, so a value of 14 becomes 14 × screen density pixels and ignores
        // the user's font scale.
        appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, item.getTextSize());
        // Takes a packed ARGB colour value.
        appCompatTextView.setTextColor(item.getTextColor());
    }
}

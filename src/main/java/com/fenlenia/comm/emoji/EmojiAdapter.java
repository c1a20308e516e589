/*
 * Binds each EmojiBean to one text cell from item_emoji. Ordinary entries show their unicode text,
 * while the entry named "delete" shows an empty label with the delete icon drawn at its left.
 */
package com.fenlenia.comm.emoji;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlenia.comm.R;
import com.fenlenia.comm.bean.EmojiBean;

public class EmojiAdapter extends BaseQuickAdapter<EmojiBean, BaseViewHolder> {

    public EmojiAdapter() {
        super(R.layout.item_emoji);
    }

    @Override
    protected void convert(BaseViewHolder holder, EmojiBean bean) {
        AppCompatTextView tv = holder.getView(R.id.item_emoji_tv_emoji);
        // The else branch clears drawables because a recycled holder may still carry the delete
        // icon from an earlier bind.
        if (bean.getName().equals("delete")) {
            tv.setText("");
            tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_delete_emoji, 0, 0, 0);
        } else {
            tv.setText(bean.getUnicode());
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}

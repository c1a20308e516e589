/*
 * Lists text greetings, with delete and pin-to-top controls registered as child-click views.
 */
package com.selsano.www.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.mine.bean.VoiceListBean;

public class GreetTextAdapter extends BaseQuickAdapter<VoiceListBean, BaseViewHolder> {

    public GreetTextAdapter() {
        super(R.layout.item_greet_text);
        addChildClickViewIds(R.id.item_voice_delete, R.id.item_voice_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceListBean item) {
        // System items hide all three controls. Otherwise the status marker shows only while the
        // item is not valid, delete shows only if isDelete, and top shows only when the item is
        // both valid and isTop.
        helper.setText(R.id.item_voice_text, item.getText())
                .setGone(R.id.item_voice_status, item.isValid() || item.isSystem())
                .setGone(R.id.item_voice_delete, !item.isDelete() || item.isSystem())
                .setGone(R.id.item_voice_top, !item.isValid() || !item.isTop() || item.isSystem());
    }

}

/*
 * Lists text greetings from VoiceMaleBean on the shared item_greet_text layout, reusing the delete
 * view as an options icon whose taps go to the child-click listener.
 */
package com.selsano.www.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.mine.bean.VoiceMaleBean;
import com.fenlenia.comm.utils.SizeUtils;

public class GreetTextMaleAdapter extends BaseQuickAdapter<VoiceMaleBean, BaseViewHolder> {

    public GreetTextMaleAdapter() {
        super(R.layout.item_greet_text);
        addChildClickViewIds(R.id.item_voice_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceMaleBean item) {
        // authStatus 1 hides the status marker and 0 hides the options icon, so any other value,
        // such as 2, shows both. System items hide both.
        helper.setText(R.id.item_voice_text, item.getContent())
                .setGone(R.id.item_voice_status, item.getAuthStatus() ==1 || item.getSystem())
                .setGone(R.id.item_voice_delete, item.getAuthStatus() ==0|| item.getSystem())
                .setImageResource(R.id.item_voice_delete,R.mipmap.ic_xuanxiang);

        // Five dp of horizontal padding for the icon, converted to pixels for this screen.
        int tagPadding = SizeUtils.dp2px(5);
        ((ImageView)helper.getView(R.id.item_voice_delete)).setPadding(tagPadding,0,tagPadding,0);

    }

}

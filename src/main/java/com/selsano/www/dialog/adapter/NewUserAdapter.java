/*
 * Binds welcome reward entries: the remark as title, the icon URL as a rounded image, and the use
 * description parsed as HTML so its markup shows as styled text.
 */
package com.selsano.www.dialog.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.bean.AppConfigBean;
import com.fenlenia.comm.utils.GlideUtils;

public class NewUserAdapter extends BaseQuickAdapter<AppConfigBean.WelcomeRewardsBean, BaseViewHolder> {

    public NewUserAdapter() {
        super(R.layout.item_new_user);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, AppConfigBean.WelcomeRewardsBean item) {
        baseViewHolder.setText(R.id.item_new_user_title, item.getRemark());

        GlideUtils.loadRoundImage((AppCompatImageView) baseViewHolder.getView(R.id.item_new_user_icon), item.getIcon());

        ((AppCompatTextView) baseViewHolder.getView(R.id.item_new_user_content)).setText(HtmlCompat.fromHtml(item.getUseDesc(), HtmlCompat.FROM_HTML_MODE_COMPACT));
    }
}

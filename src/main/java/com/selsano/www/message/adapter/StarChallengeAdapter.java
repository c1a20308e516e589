/*
 * Binds each banner page to item_star_challenge and fills its two text views with the item's title
 * and description, both parsed as compact-mode HTML so markup in them renders as styled text.
 */
package com.selsano.www.message.adapter;

import static androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT;

import androidx.core.text.HtmlCompat;

import com.selsano.www.R;
import com.selsano.www.message.bean.StarChallengeBean;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class StarChallengeAdapter extends BaseBannerAdapter<StarChallengeBean> {
    @Override
    protected void bindData(BaseViewHolder<StarChallengeBean> holder, StarChallengeBean data, int position, int pageSize) {
        // Both fields go through HtmlCompat, so plain text shows as is and tags such as font or b
        // render as spans.
        holder.setText(R.id.item_star_challenge_name, HtmlCompat.fromHtml(data.getTitle(), FROM_HTML_MODE_COMPACT));
        holder.setText(R.id.item_star_challenge_content, HtmlCompat.fromHtml(data.getDesc(), FROM_HTML_MODE_COMPACT));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_star_challenge;
    }
}

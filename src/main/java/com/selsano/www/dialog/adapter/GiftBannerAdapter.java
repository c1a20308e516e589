/*
 * Binds gift banner pages that share one layout. Type 1 shows a wish-gift card with icon, HTML
 * title, progress bar, count text and finished badge. Any other type hides that group and shows a
 * single banner image.
 */
package com.selsano.www.dialog.adapter;

import android.text.Spanned;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.text.HtmlCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.selsano.www.dialog.bean.GiftBannerBean;
import com.fenlenia.comm.utils.GlideUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class GiftBannerAdapter extends BaseBannerAdapter<GiftBannerBean> {

    /**
     * The first %s is the gift name and the second the received count. Both are wrapped in font
     * tags, which HtmlCompat turns into colored spans.
     */
    private static final String ITEM_TITLE = "对方的心愿礼物：<font color='#FFFAB4'>%s</font> 收到 <font color='#FFFAB4'>%s个</font>";

    @Override
    protected void bindData(BaseViewHolder<GiftBannerBean> holder, GiftBannerBean data, int position, int pageSize) {
        ShapeableImageView itemBannerImg = holder.findViewById(R.id.itemBannerImg);
        Group itemBannerWishGroup = holder.findViewById(R.id.itemBannerWishGroup);
        AppCompatImageView itemGiftIcon = holder.findViewById(R.id.itemGiftIcon);
        AppCompatTextView itemGiftTitle = holder.findViewById(R.id.itemGiftTitle);
        ProgressBar itemWishProgress = holder.findViewById(R.id.itemWishProgress);
        AppCompatTextView itemWishText = holder.findViewById(R.id.itemWishText);
        AppCompatImageView itemWishFinish = holder.findViewById(R.id.itemWishFinish);

        int type = data.getType();
        if (type == 1) {
            // INVISIBLE, unlike GONE, keeps the hidden image's space in the layout.
            itemBannerImg.setVisibility(View.INVISIBLE);
            itemBannerWishGroup.setVisibility(View.VISIBLE);

            GlideUtils.loadRoundImage(itemGiftIcon, data.getIconUrl());
            Spanned spanned = HtmlCompat.fromHtml(String.format(ITEM_TITLE, data.getName(), data.getProgressNum()), HtmlCompat.FROM_HTML_MODE_COMPACT);
            itemGiftTitle.setText(spanned);

            // The bar is capped at the goal while the text is not. With progress 12 and wish 10,
            // the bar shows 10 of 10 and the text reads "12/10".
            int progressNums = Math.min(data.getProgressNum(), data.getWishNum());
            itemWishProgress.setMax(data.getWishNum());
            itemWishProgress.setProgress(progressNums);
            itemWishText.setText(String.format("%s/%s", data.getProgressNum(), data.getWishNum()));

            // The finished badge appears once progress reaches the goal: 10/10 shows it, 9/10
            // hides it.
            int visibility = data.getProgressNum() >= data.getWishNum() ? View.VISIBLE : View.GONE;
            itemWishFinish.setVisibility(visibility);
        } else {
            itemBannerImg.setVisibility(View.VISIBLE);
            itemBannerWishGroup.setVisibility(View.INVISIBLE);

            GlideUtils.loadRoundImage(itemBannerImg, data.getImage(), GlideUtils.optionBanner);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_gift_banner;
    }
}

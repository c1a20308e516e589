/*
 * Binds gift grid cells showing the name, a price shown only when positive, an expiry shown only
 * when non-blank, a rounded icon, a count badge and a selection state. The constructor type
 * chooses the mode: type 2 shows the count badge and drops the default label styling. A corner
 * label shows either the gift's label text or its closeness value. When the gift carries a color
 * list, the label gets a gradient background cached per binding position. Otherwise it uses a
 * fixed drawable.
 */
package com.selsano.www.message.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.message.bean.GiftBean;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.LogUtils2;
import com.fenlenia.comm.utils.ShapeUnitsKt;
import com.fenlenia.comm.utils.SizeUnitsKt;
import com.fenlenia.comm.widget.BadgeView;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class GiftAdapter extends BaseQuickAdapter<GiftBean.GiftsBean, BaseViewHolder> {
    /**
     * A value of 2 turns on the count badge and hides the label when no colors are given. Any
     * other value hides the badge.
     */
    private final int mType;
    /**
     * Label gradients keyed by binding position, so each position builds its drawable once and
     * later rebinds reuse it.
     */
    private final Map<Integer, Drawable> mDrawableMap = new HashMap<>();

    public GiftAdapter(int type) {
        super(R.layout.item_gift);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean.GiftsBean item) {
        String priceTxt = String.format(getContext().getString(R.string.item_gift_price), item.getPrice());
        helper.setText(R.id.item_gift_name, item.getName())
                .setText(R.id.item_gift_price, priceTxt)
                .setText(R.id.item_gift_expire, item.getExpire())
                .setVisible(R.id.item_gift_expire, !TextUtils.isEmpty(item.getExpire().trim()))
                .setVisible(R.id.item_gift_price, item.getPrice() > 0);
        AppCompatImageView ivIcon = helper.getView(R.id.item_gift_icon);
        GlideUtils.loadRoundImage(ivIcon, item.getIcon());
        BadgeView numText = helper.getView(R.id.item_gift_num);
        if (mType == 2) {
            numText.setVisibility(View.VISIBLE);
        } else {
            numText.setVisibility(View.INVISIBLE);
        }
        // The count is set even when the badge is invisible, so switching visibility later needs
        // no rebind.
        numText.setBadgeNumber(item.getCount());
        ConstraintLayout clGiftRoot = helper.getView(R.id.item_gift_root);
        clGiftRoot.setSelected(item.isSelected());
        AppCompatTextView tvLabel = helper.getView(R.id.item_gift_label);

        if (item.getGiftLabelColors() != null && !item.getGiftLabelColors().isEmpty()) {
            // Label text wins over closeness. Closeness is shown only when above zero, with a
            // degree suffix, so giftClose 15 shows "15℃".
            if (StringUtils.isNotBlank(item.getGiftLabel())) {
                tvLabel.setVisibility(View.VISIBLE);
                tvLabel.setText(item.getGiftLabel());
            } else if (item.getGiftClose() > 0) {
                tvLabel.setVisibility(View.VISIBLE);
                tvLabel.setText(String.format("%s℃", item.getGiftClose()));
            } else {
                tvLabel.setVisibility(View.INVISIBLE);
            }

            // Same condition as the visible label branches, so a background is built only when the
            // label is shown.
            if (StringUtils.isNotBlank(item.getGiftLabel()) || item.getGiftClose() > 0) {
                // On a cache miss, a left-to-right gradient is made from the gift's colors with 5
                // dp converted to pixels, then stored under this position. A later bind at the
                // same position takes the stored drawable.
                int bindingPosition = helper.getBindingAdapterPosition();
                Drawable backgroundDrawable = mDrawableMap.get(bindingPosition);
                if (backgroundDrawable == null) {
                    LogUtils2.debug("GiftAdapter", () -> "创建标签：" + bindingPosition + "，" + item.getName());
                    backgroundDrawable = ShapeUnitsKt.createGiftItemLabelBg(
                            item.getGiftLabelColors(),
                            SizeUnitsKt.dp2px(5f),
                            GradientDrawable.Orientation.LEFT_RIGHT
                    );
                    mDrawableMap.put(bindingPosition, backgroundDrawable);
                    tvLabel.setBackground(backgroundDrawable);
                } else {
                    LogUtils2.debug("GiftAdapter", () -> "复用标签：" + bindingPosition + "，" + item.getName());
                    tvLabel.setBackground(backgroundDrawable);
                }
            }
        } else {
            // In type 2 a gift without a color list never shows a label.
            if (mType == 2) {
                tvLabel.setVisibility(View.INVISIBLE);
            } else {
                if (StringUtils.isNotBlank(item.getGiftLabel())) {
                    // Both label branches set the fixed intimacy background, replacing any cached
                    // gradient left on a recycled view.
                    tvLabel.setBackgroundResource(R.drawable.bg_gift_item_label_intimacy);
                    tvLabel.setVisibility(View.VISIBLE);
                    tvLabel.setText(item.getGiftLabel());
                } else if (item.getGiftClose() > 0) {
                    tvLabel.setVisibility(View.VISIBLE);
                    tvLabel.setText(String.format("%s℃", item.getGiftClose()));
                    tvLabel.setBackgroundResource(R.drawable.bg_gift_item_label_intimacy);
                } else {
                    tvLabel.setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    /**
     * Empties the gradient cache so later binds build new drawables.
     */
    public void destroy() {
        mDrawableMap.clear();
    }
}

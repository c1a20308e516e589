/*
 * Binds VIP price plans. Selection state sets the colours, check icon and bonus badge style.
 * Optional rows show tips, a struck-through original amount, bonus coins and a savings label. The
 * savings label prefers coupon text, then discount text, and otherwise stays invisible. Each bind
 * also replaces an attach listener kept in the savings view's tag. That listener pulses the label
 * on attach only when the plan is the best coupon and has coupon text.
 */
package com.selsano.www.mine.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.mine.bean.VipPriceBean;

import org.apache.commons.lang3.StringUtils;

public class VipPriceAdapter extends BaseQuickAdapter<VipPriceBean, BaseViewHolder> {

    private static final String TAG = "VipPriceAdapter";

    public VipPriceAdapter() {
        super(R.layout.item_vip_price);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPriceBean priceBean) {

        ImageView ivSelect = helper.getView(R.id.ivSelect);
        TextView tvCoin = helper.getView(R.id.tvCoin);
        TextView tvSavePrice = helper.getView(R.id.tvSavePrice);
        TextView tvOriPrice = helper.getView(R.id.tvOriPrice);
        TextView tvTips = helper.getView(R.id.tvTips);

        // Selected plans use warm tones, unselected ones grey-blue tones, for title, subtitle and
        // original price.
        final int titleTextColor = Color.parseColor(priceBean.isSelect() ? "#D68957" : "#2C3044");
        final int subTitleTextColor = Color.parseColor(priceBean.isSelect() ? "#B86F3D" : "#7F838F");
        final int oriPriceTextColor = Color.parseColor(priceBean.isSelect() ? "#D68957" : "#8F919C");

        // Coupon text overrides the subtitle colour with red-orange; discount text keeps the
        // subtitle colour.
        int savePriceColor = subTitleTextColor;
        if (priceBean.getCoupon() != null && StringUtils.isNotBlank(priceBean.getCoupon().getCouponContent()))
            savePriceColor = Color.parseColor("#FF3800");
        if (priceBean.isSelect()) {
            ivSelect.setImageResource(R.mipmap.img_kaung_vip_xuanzhong);
            tvCoin.setBackgroundResource(R.drawable.bg_vip_price_give);
            tvCoin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            ivSelect.setImageResource(R.mipmap.img_kaung_vip_weixuanzhong);
            // Resource 0 clears the bonus badge background when the plan is not selected.
            tvCoin.setBackgroundResource(0);
            tvCoin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        //设置tips
        if (!TextUtils.isEmpty(priceBean.getTips())) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(priceBean.getTips());
        } else {
            tvTips.setVisibility(View.GONE);
        }

        //更新原价
        if (priceBean.getVirtualAmount() > 0) {
            tvOriPrice.setVisibility(View.VISIBLE);
            tvOriPrice.setText(String.valueOf(priceBean.getVirtualAmount()));
            // setFlags replaces all paint flags, so anti-aliasing is passed along with
            // strike-through to keep it.
            tvOriPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvOriPrice.getPaint().setAntiAlias(true);
        } else {
            tvOriPrice.setVisibility(View.GONE);
        }

        //更新赠送
        if (priceBean.getCoin() > 0) {
            tvCoin.setVisibility(View.VISIBLE);
            tvCoin.setText(String.format("送%s金币", priceBean.getCoin()));
        } else {
            tvCoin.setVisibility(View.GONE);
        }

        //更新节省
        if (priceBean.getCoupon() != null && StringUtils.isNotBlank(priceBean.getCoupon().getCouponContent())) {
            tvSavePrice.setVisibility(View.VISIBLE);
            tvSavePrice.setText(priceBean.getCoupon().getCouponContent());
            tvSavePrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (priceBean.getDiscount() > 0) {
            tvSavePrice.setVisibility(View.VISIBLE);
            tvSavePrice.setText(priceBean.getDiscountContent());
            tvSavePrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            tvSavePrice.setVisibility(View.INVISIBLE);
        }

        helper.setTextColor(R.id.tvProName, titleTextColor)
                .setTextColor(R.id.tvUnit, titleTextColor)
                .setTextColor(R.id.tvPrice, titleTextColor)
                .setTextColor(R.id.tvOriPrice, oriPriceTextColor)
                .setTextColor(R.id.tvSavePrice, savePriceColor)
                .setText(R.id.tvProName, priceBean.getVipName())
                .setText(R.id.tvPrice, String.valueOf(priceBean.getAmount()));

        //避免重复设置
        if (tvSavePrice.getTag() != null) {
            tvSavePrice.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) tvSavePrice.getTag());
        }
        View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (priceBean.isBestCoupon() && priceBean.getCoupon() != null && StringUtils.isNotBlank(priceBean.getCoupon().getCouponContent())) {
                    // The check runs against the plan bound when the listener was made, each time
                    // the view attaches.
                    v.setAnimation(getScaleAnimation());
                } else {
                    v.clearAnimation();
                }
            }
            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        };
        tvSavePrice.addOnAttachStateChangeListener(attachListener);
        tvSavePrice.setTag(attachListener);
    }

    /**
     * Scales from 1 to 1.2 around the view's centre. It reverses forever, with 640 ms for each
     * grow or shrink.
     */
    private ScaleAnimation getScaleAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setDuration(1280 / 2);
        return scaleAnimation;
    }
}

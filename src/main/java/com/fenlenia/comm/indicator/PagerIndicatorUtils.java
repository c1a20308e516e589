/*
 * Factory methods that return preconfigured indicators for a CommonNavigator: a thin line spanning
 * each tab, and a drawable strip of fixed size. Both use an accelerating start and a decelerating
 * end interpolator, so the indicator's two edges move at different rates during a swipe. The
 * results fit the indicator setters of ScaleImageNavigatorAdapter.
 */
package com.fenlenia.comm.indicator;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.fenlenia.comm.utils.SizeUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class PagerIndicatorUtils {
    public static LinePagerIndicator getLinePagerIndicatorGreet(Context context){
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_MATCH_EDGE stretches the line across the whole tab, so no width is set; height 2
        // and radius 1 go through SizeUtils.dp2px.
        indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
        indicator.setLineHeight(SizeUtils.dp2px(2));
        indicator.setRoundRadius(SizeUtils.dp2px(1));
        indicator.setColors(Color.parseColor("#9846FF"));
        indicator.setYOffset(0);
        indicator.setStartInterpolator(new AccelerateInterpolator()); // 速度从小到大
        indicator.setEndInterpolator(new DecelerateInterpolator(1.6f)); // 速度从大到小
        return indicator;
    }

    public static DrawablePagerIndicator getDrawablePagerIndicatorUser(Context context, @DrawableRes int resId) {
        DrawablePagerIndicator indicator = new DrawablePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // ContextCompat.getDrawable resolves resId with this context's theme; width 59, height 8
        // and offset 2 each go through SizeUtils.dp2px.
        indicator.setIndicatorDrawable(ContextCompat.getDrawable(context, resId));
        indicator.setDrawableWidth(SizeUtils.dp2px(59));
        indicator.setDrawableHeight(SizeUtils.dp2px(8));
        indicator.setYOffset(SizeUtils.dp2px(2));
        indicator.setStartInterpolator(new AccelerateInterpolator()); // 速度从小到大
        indicator.setEndInterpolator(new DecelerateInterpolator(1.6f)); // 速度从大到小
        return indicator;
    }
}

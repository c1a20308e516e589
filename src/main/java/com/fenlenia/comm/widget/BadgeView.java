/*
 * Badge layout holding one text view from ViewBadgeBinding. It is styled from XML attributes and
 * shown either as a number (type 0) or as a plain dot (type 1). initAttrs reads every value before
 * init inflates the binding and applies them, and the sizing path there depends on the type.
 * setBadgeNumber acts only for type 0, hiding the badge for counts of zero or less and capping
 * counts above 99. setBadgeDot toggles visibility for any type.
 */
package com.fenlenia.comm.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenlenia.comm.R;
import com.fenlenia.comm.databinding.ViewBadgeBinding;

/**
 * 角标
 */
public class BadgeView extends FrameLayout {

    /**
     * Type 0 is a number badge and type 1 a dot; any other value gets only the background in init.
     */
    private int mBadgeType;// 类型
    private int mBadgeBg;// 角标背景
    /**
     * For type 0 this is the height and the minimum width; for type 1 it is both width and height.
     */
    private float mBadgeHeight;// 角标高
    private float mBadgePaddingLeft;// 角标左右内边距
    private float mBadgeTextSize;// 角标字体大小
    private int mBadgeTextColor;// 文本颜色
    private boolean mBadgeTextBold;// 文本是否加粗
    /**
     * Chooses "+n" and "+99" over "n" and "99+".
     */
    private boolean mBadgePlusLeft;// +是否放在左手边

    private ViewBadgeBinding mViewBinding;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init();
    }

    /**
     * 初始化属性
     */
    private void initAttrs(Context context, AttributeSet attrs) {

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BadgeView);
        // A null attrs (created in code) yields a TypedArray of defaults only.
        mBadgeBg = ta.getResourceId(R.styleable.BadgeView_badge_bg, R.drawable.bg_badge_num);
        // Defaults are in px, converted from dp by dp2px.
        mBadgeHeight = ta.getDimension(R.styleable.BadgeView_badge_height, dp2px(16.0F));
        mBadgePaddingLeft = ta.getDimension(R.styleable.BadgeView_badge_padding_left, dp2px(4.0F));
        mBadgeTextSize = ta.getDimension(R.styleable.BadgeView_badge_text_size, dp2px(12.0F));
        mBadgeTextColor = ta.getColor(R.styleable.BadgeView_badge_text_color, Color.parseColor("#FFFFFF"));
        mBadgeTextBold = ta.getBoolean(R.styleable.BadgeView_badge_text_bold, true);
        mBadgePlusLeft = ta.getBoolean(R.styleable.BadgeView_badge_plus_left, false);
        mBadgeType = ta.getInt(R.styleable.BadgeView_badge_type, 0);

        ta.recycle();
    }

    /**
     * 初始化控件
     */
    private void init() {
        // Inflated straight into this layout, so the text view is this badge's child.
        mViewBinding = ViewBadgeBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // setBadgePlusLeft and setBadgeType only store fields. Calling them after construction
        // restyles nothing, but setBadgeNumber reads the new values.
        setBadgeBg(mBadgeBg);// 角标背景
        setBadgePlusLeft(mBadgePlusLeft);// +处于左侧
        setBadgeType(mBadgeType);// 角标类型
        if (mBadgeType == 0) {
            // Setting the minimum width to the height keeps a single digit at least square, and
            // longer text widens the badge.
            setBadgeHeight(mBadgeHeight);// 角标高
            setBadgePaddingLeft(mBadgePaddingLeft);// 角标左右内边距
            setBadgeTextSize(mBadgeTextSize);// 角标字体大小
            setBadgeTextColor(mBadgeTextColor);// 文本颜色
            setBadgeTextBold(mBadgeTextBold);// 文本是否加粗
        } else if (mBadgeType == 1) {
            // The dot is a fixed square the size of the badge height (16dp by default), with no
            // minimum width and no padding.
            ViewGroup.LayoutParams layoutParams = mViewBinding.viewBadgeText.getLayoutParams();
            layoutParams.width = (int) mBadgeHeight;
            layoutParams.height = (int) mBadgeHeight;
            mViewBinding.viewBadgeText.setLayoutParams(layoutParams);
            mViewBinding.viewBadgeText.setMinWidth(0);
            setBadgePaddingLeft(0);
        }
    }

    /**
     * 设置角标文本
     *
     * @param number 角标文本
     */
    public void setBadgeNumber(int number) {
        // Examples: 0 or -3 hide the badge; 5 shows "5" or "+5"; 150 shows "99+" or "+99". For
        // type 1 this method does nothing.
        if (mBadgeType == 0) {
            if (number <= 0) {
                mViewBinding.viewBadgeText.setVisibility(INVISIBLE);
            } else if (number > 99) {
                mViewBinding.viewBadgeText.setVisibility(VISIBLE);
                if (mBadgePlusLeft) {
                    mViewBinding.viewBadgeText.setText("+99");
                } else {
                    mViewBinding.viewBadgeText.setText("99+");
                }
            } else {
                mViewBinding.viewBadgeText.setVisibility(VISIBLE);
                if (mBadgePlusLeft) {
                    mViewBinding.viewBadgeText.setText("+" + number);
                } else {
                    mViewBinding.viewBadgeText.setText(String.valueOf(number));
                }
            }
        }
    }

    /**
     * 设置角标是否显示
     */
    public void setBadgeDot(boolean visibility) {
        // Hidden badges use INVISIBLE, so they still take up layout space.
        if (visibility) {
            mViewBinding.viewBadgeText.setVisibility(VISIBLE);
        } else {
            mViewBinding.viewBadgeText.setVisibility(INVISIBLE);
        }
    }

    public void setBadgeBg(int mBadgeBg) {
        mViewBinding.viewBadgeText.setBackgroundResource(mBadgeBg);
    }

    public void setBadgeHeight(float mBadgeHeight) {
        mViewBinding.viewBadgeText.getLayoutParams().height = (int) mBadgeHeight;
        mViewBinding.viewBadgeText.setMinWidth((int) mBadgeHeight);
    }

    public void setBadgePaddingLeft(float mBadgePaddingLeft) {
        // Applies the same inset on left and right and none on top or bottom.
        mViewBinding.viewBadgeText.setPadding((int) mBadgePaddingLeft, 0, (int) mBadgePaddingLeft, 0);
    }

    public void setBadgeTextSize(float mBadgeTextSize) {
        // Takes px, matching the dimension read from attributes.
        mViewBinding.viewBadgeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBadgeTextSize);
    }

    public void setBadgeTextColor(int mBadgeTextColor) {
        mViewBinding.viewBadgeText.setTextColor(mBadgeTextColor);
    }

    public void setBadgeTextBold(boolean badge_text_bold) {
        mViewBinding.viewBadgeText.getPaint().setFakeBoldText(badge_text_bold);
    }

    public void setBadgePlusLeft(boolean mBadgePlusLeft) {
        this.mBadgePlusLeft = mBadgePlusLeft;
    }

    public void setBadgeType(int mBadgeType) {
        this.mBadgeType = mBadgeType;
    }

    // dp 转换成 px
    private int dp2px(float dpVal) {
        // Adding 0.5 rounds to nearest: 4dp at density 2.625 is 10.5, plus 0.5 is 11px. Uses the
        // system display metrics, not this view's context.
        return (int) (dpVal * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

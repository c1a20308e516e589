/*
 * ConstraintLayout that can clip itself and its children to a circle, or to a rectangle rounded on
 * chosen corners, and can force its height to match its width. Attributes are read once in the
 * constructor, and a circle appearance implies a square. The outline provider is installed only
 * when clipping has an effect. The provider reads the shared fields each time an outline is
 * requested, so it follows the current size.
 */
package com.ixmeza.custom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixmeza.custom.R;

/**
 * 自定义约束性帧布局
 * 特此需要注意的是：
 *      注意过度绘制问题
 *      1：被 View 标记的 clip 在 OverDraw 效果中会显示为不间断的正方形。
 *      2：可考虑使用 BackDrop 替代使用 ViewOutlineProvider 设置的圆角
 */
public class CustomConstraintLayout extends ConstraintLayout {

    /** 外观模式 */
    private static final int APPEARANCE_ROUND = 0x0000,APPEARANCE_CIRCLE = 0x0001;

    /** 圆角方向 */
    private static final int GRAVITY_TOP_LEFT = 0x0001,
            GRAVITY_TOP_RIGHT = 0x0010,
            GRAVITY_TOP = GRAVITY_TOP_LEFT | GRAVITY_TOP_RIGHT,

            GRAVITY_BOTTOM_LEFT = 0x0100,
            GRAVITY_BOTTOM_RIGHT = 0x1000,
            GRAVITY_BOTTOM = GRAVITY_BOTTOM_LEFT | GRAVITY_BOTTOM_RIGHT,

            GRAVITY_LEFT = GRAVITY_TOP_LEFT | GRAVITY_BOTTOM_LEFT,
            GRAVITY_RIGHT = GRAVITY_TOP_RIGHT | GRAVITY_BOTTOM_RIGHT,

            GRAVITY_ALL = GRAVITY_TOP | GRAVITY_BOTTOM;

    /**UI长宽是否相等*/
    private boolean mSquare;
    /**外观模式：圆角或圆形*/
    private int mAppearance;
    /** 圆角方向 */
    private int mGravity;
    /** 圆角半径 */
    private float mRadius;

    public CustomConstraintLayout(Context context) {
        this(context,null);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttrs(context, attrs);
    }

    /**
     * Without attrs, every field keeps its Java default: not square, radius 0, round appearance
     * and gravity 0 (the value of Gravity.NO_GRAVITY). In that case no outline is installed.
     */
    private void initAttrs(Context context, AttributeSet attrs){
        if (attrs != null){
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomConstraintLayout);
            mSquare = attributes.getBoolean(R.styleable.CustomConstraintLayout_custom_layout_square, false);
            mRadius = attributes.getDimension(R.styleable.CustomConstraintLayout_custom_layout_radius, 0);
            mAppearance = attributes.getInteger(R.styleable.CustomConstraintLayout_custom_layout_appearance, APPEARANCE_ROUND);
            mGravity = attributes.getInteger(R.styleable.CustomConstraintLayout_custom_layout_gravity, Gravity.NO_GRAVITY);
            attributes.recycle();
        }

        // A circle needs equal sides; otherwise setOval would give an ellipse.
        if (mAppearance == APPEARANCE_CIRCLE){
            //如果设置形状为圆形
            mSquare = true;
        }

        setViewOutlineProvider();
    }


    /**
     * 设置 ViewOutline
     */
    private void setViewOutlineProvider() {
        //仅在圆形外观，或已设置圆角方向和圆角半径时才裁剪轮廓
        if (mAppearance != APPEARANCE_ROUND || (mGravity != Gravity.NO_GRAVITY && mRadius != 0)) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    final int width = view.getWidth();
                    final int height = view.getHeight();

                    // The size is zero before layout, so the outline is left empty rather than
                    // given a degenerate shape.
                    if (width == 0 || height == 0) {
                        return;
                    }

                    if (mAppearance == APPEARANCE_ROUND) {
                        // Corners that must stay square are pushed outside the view by extending
                        // the rectangle past that edge by at least the radius, so only the rounded
                        // corners remain inside the clip. For example, GRAVITY_LEFT with width 200
                        // and radius 12.4 gives an offset of 13 and a rectangle from 0 to 213,
                        // which hides both right corners.
                        final int rightTopOffset = (int) Math.ceil(mRadius);
                        // Gravity is matched exactly. Unlisted combinations such as TOP_LEFT |
                        // BOTTOM_RIGHT match no branch and set no shape.
                        if (mGravity == GRAVITY_ALL) {
                            outline.setRoundRect(0, 0, width, height, mRadius);
                        } else if (mGravity == GRAVITY_LEFT) {
                            outline.setRoundRect(0, 0, width + rightTopOffset, height, mRadius);
                        } else if (mGravity == GRAVITY_TOP) {
                            outline.setRoundRect(0, 0, width, height + rightTopOffset, mRadius);
                        } else if (mGravity == GRAVITY_RIGHT) {
                            outline.setRoundRect(-rightTopOffset, 0, width, height, mRadius);
                        } else if (mGravity == GRAVITY_BOTTOM) {
                            outline.setRoundRect(0, -rightTopOffset, width, height, mRadius);
                        } else if (mGravity == GRAVITY_TOP_LEFT) {
                            outline.setRoundRect(0, 0, width + rightTopOffset, height + rightTopOffset, mRadius);
                        } else if (mGravity == GRAVITY_TOP_RIGHT) {
                            outline.setRoundRect(-rightTopOffset, 0, width, height + rightTopOffset, mRadius);
                        } else if (mGravity == GRAVITY_BOTTOM_LEFT) {
                            outline.setRoundRect(0, -rightTopOffset, width + rightTopOffset, height, mRadius);
                        } else if (mGravity == GRAVITY_BOTTOM_RIGHT) {
                            outline.setRoundRect(-rightTopOffset, -rightTopOffset, width, height, mRadius);
                        }
                    } else if (mAppearance == APPEARANCE_CIRCLE) {
                        //只有oval区域内才会有投影，此处为圆形投影
                        outline.setOval(0, 0, width, height);
                    }
                }
            });
            // The outline alone only shapes shadows; turning on clipping is what cuts the drawn
            // content to it.
            setClipToOutline(true);
        }
    }

    /**
     * Both dimensions resolve from the same constraint. For example, an exact 300 px width spec is
     * also offered as the height, giving a 300 px square.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //如果要求宽高相等，则高度使用宽度的测量规格，否则正常测量
        super.onMeasure(widthMeasureSpec, mSquare ? widthMeasureSpec : heightMeasureSpec);
    }

}

/*
 * Reads square, radius, appearance and corner flags once, in the constructor. If the view is a
 * circle, or has both corner flags and a radius, it installs an outline provider and clips to that
 * outline. onMeasure measures the height with the width spec whenever the view is square.
 */
package com.ixmeza.custom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import com.ixmeza.custom.R;

/**
 * LinearLayout with round corners or a circle shape, the same attributes as CustomFrameLayout.
 */
public class CustomLinearLayout extends LinearLayout {

    /**
     * Any appearance other than APPEARANCE_CIRCLE is drawn as the round-rect case.
     */
    private static final int APPEARANCE_ROUND = 0x0000, APPEARANCE_CIRCLE = 0x0001;

    /**
     * Each side mask holds the bits of its two corners. 0x0001 is top-left, 0x0010 top-right,
     * 0x0100 bottom-left and 0x1000 bottom-right. For example, 0x0001 matches LEFT and TOP only.
     */
    private static final int GRAVITY_LEFT = 0x0101, GRAVITY_TOP = 0x0011,
            GRAVITY_RIGHT = 0x1010, GRAVITY_BOTTOM = 0x1100;

    private boolean mSquare;
    private int mAppearance;
    private int mGravity;
    private float mRadius;

    public CustomLinearLayout(Context context) {
        this(context, null);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes every field stays at zero or false, so no outline is set.
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomLinearLayout);
            mSquare = attributes.getBoolean(R.styleable.CustomLinearLayout_custom_layout_square, false);
            mRadius = attributes.getDimension(R.styleable.CustomLinearLayout_custom_layout_radius, 0);
            mAppearance = attributes.getInteger(R.styleable.CustomLinearLayout_custom_layout_appearance, APPEARANCE_ROUND);
            mGravity = attributes.getInteger(R.styleable.CustomLinearLayout_custom_layout_gravity, Gravity.NO_GRAVITY);
            attributes.recycle();
        }
        // A circle is forced square, so setOval on a square view draws a true circle.
        if (mAppearance == APPEARANCE_CIRCLE) {
            mSquare = true;
        }
        // A round appearance with a radius but no corner flags gets no outline, so the radius
        // alone changes nothing.
        if (mAppearance != APPEARANCE_ROUND || (mGravity != Gravity.NO_GRAVITY && mRadius != 0)) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int width = view.getWidth();
                    int height = view.getHeight();
                    // Before layout the size is zero, and the outline is left empty.
                    if (width == 0 || height == 0) return;
                    if (mAppearance == APPEARANCE_CIRCLE) {
                        outline.setOval(0, 0, width, height);
                        return;
                    }
                    // Sides without a rounded corner are pushed outside the view, so their
                    // rounding is clipped away.
                    int offset = (int) Math.ceil(mRadius);
                    // For example, radius 10.5 gives offset 11. With flags 0x0011 (top corners),
                    // the left, top and right edges stay at 0 and the bottom edge moves down by
                    // 11. Only the two top corners stay rounded.
                    outline.setRoundRect((mGravity & GRAVITY_LEFT) == 0 ? -offset : 0,
                            (mGravity & GRAVITY_TOP) == 0 ? -offset : 0,
                            width + ((mGravity & GRAVITY_RIGHT) == 0 ? offset : 0),
                            height + ((mGravity & GRAVITY_BOTTOM) == 0 ? offset : 0), mRadius);
                }
            });
            // Children are clipped to the outline as well as the background.
            setClipToOutline(true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is measured with the width spec. For example, an exact 120 px width gives an
        // exact 120 px height.
        super.onMeasure(widthMeasureSpec, mSquare ? widthMeasureSpec : heightMeasureSpec);
    }
}

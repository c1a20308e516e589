/*
 * Reserves a mDrawableSize-wide slot in the text for a remote image. The first draw without an
 * image calls load, which sends one Glide request sized to that square. On delivery the drawable
 * gets square bounds and is stored, and the TextView is invalidated so the next draw paints it,
 * either bottom-aligned to the line or centred on the font. The request uses the size set at the
 * first draw.
 */
package com.fenlenia.live.chat;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Network image inside text: keeps its square room from the start, loads the image on first
 * draw and redraws the text view once it arrives.
 */
public class GlideImageSpan extends ReplacementSpan {

    public enum Align {
        BOTTOM, CENTER
    }

    private final TextView mTextView;
    private final String mUrl;
    private Align mAlign = Align.BOTTOM;
    private int mDrawableSize;
    private Drawable mDrawable;
    private boolean mRequested;

    public GlideImageSpan(TextView textView, String url) {
        mTextView = textView;
        mUrl = url;
        // Defaults to the TextView's text size in px.
        mDrawableSize = (int) textView.getTextSize();
    }

    public GlideImageSpan setAlign(Align align) {
        mAlign = align;
        return this;
    }

    public GlideImageSpan setDrawableSize(int size) {
        mDrawableSize = size;
        return this;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // fm is left alone, so the line height comes from the text only.
        return mDrawableSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        if (mDrawable == null) {
            load();
            // The slot stays empty until the image arrives.
            return;
        }
        int transY;
        if (mAlign == Align.CENTER) {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // BOTTOM puts the image's bottom on the line's bottom; CENTER centres it on the middle
            // of the ascent and descent.
            transY = y + (fm.descent + fm.ascent) / 2 - mDrawableSize / 2;
        } else {
            transY = bottom - mDrawableSize;
        }
        canvas.save();
        canvas.translate(x, transY);
        mDrawable.draw(canvas);
        canvas.restore();
    }

    private void load() {
        // Each draw before delivery calls load again, so this flag keeps it to one request.
        if (mRequested) return;
        mRequested = true;
        Glide.with(mTextView).load(mUrl).into(new CustomTarget<Drawable>(mDrawableSize, mDrawableSize) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                resource.setBounds(0, 0, mDrawableSize, mDrawableSize);
                mDrawable = resource;
                // invalidate alone is enough because the reserved width has not changed.
                mTextView.invalidate();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}

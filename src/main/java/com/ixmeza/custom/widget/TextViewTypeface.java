/*
 * Reads two attributes, applies them once at construction, and then recycles the TypedArray. The
 * font path loads a typeface from assets. A positive stroke width switches the paint to
 * fill-and-stroke, so glyphs are drawn heavier.
 */
package com.ixmeza.custom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixmeza.custom.R;

/**
 * TextView with a font from assets (font_typeface, an asset path) and an optional stroke that
 * thickens the glyphs (font_stroke_width).
 */
public class TextViewTypeface extends AppCompatTextView {

    public TextViewTypeface(Context context) {
        this(context, null);
    }

    public TextViewTypeface(Context context, AttributeSet attrs) {
        // The default style is the platform TextView style, so themes keep applying.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextViewTypeface(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views made in code skip both the font and the stroke.
        if (attrs == null) return;
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TextViewTypeface);
        String typeface = attributes.getString(R.styleable.TextViewTypeface_font_typeface);
        float strokeWidth = attributes.getDimension(R.styleable.TextViewTypeface_font_stroke_width, 0);
        // Recycled once both values have been read, before the values are used.
        attributes.recycle();
        if (!TextUtils.isEmpty(typeface)) {
            // A path that names no asset makes createFromAsset throw, so inflation fails.
            setTypeface(Typeface.createFromAsset(context.getAssets(), typeface));
        }
        if (strokeWidth > 0) {
            // The stroke is centred on the glyph edge. A 2 px width adds about 1 px on each side.
            getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            getPaint().setStrokeWidth(strokeWidth);
        }
    }
}

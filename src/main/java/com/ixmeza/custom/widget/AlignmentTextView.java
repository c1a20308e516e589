/*
 * Text view that widens short text to a fixed number of character cells by placing a horizontally
 * scaled full-width blank between each pair of characters. The target count comes from the
 * xAlignmentLength attribute and is applied once in the constructor. setTextLength changes it
 * later: it first removes the blanks a previous pass inserted, then pads again through init.
 */
package com.ixmeza.custom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixmeza.custom.R;
import com.ixmeza.custom.listener.OnAlignmentTextViewListener;

public class AlignmentTextView extends AppCompatTextView implements OnAlignmentTextViewListener {

    public AlignmentTextView(Context context) {
        this(context, null);
    }

    public AlignmentTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlignmentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);
        init();
    }

    /**
     * Target width in character cells; it is 0 when the attribute is absent, which leaves every
     * text unpadded because no length is below 0.
     */
    private int mTextLength ;

    private void initAttrs(Context context, AttributeSet attrs){
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AlignmentTextView);
        mTextLength = attributes.getInteger(R.styleable.AlignmentTextView_xAlignmentLength, 0);
        attributes.recycle();
    }

    private void init(){
        final String text = getText().toString();

        if (TextUtils.isEmpty(text)){
            return;
        }

        final char[] chars = text.toCharArray();
        // There is nothing to pad when the text already fills the target, and a single character
        // has no gaps; this check also keeps length - 1 from being zero below.
        if (chars.length >= mTextLength || chars.length == 1){
            return;
        }

        final SpannableStringBuilder builder = new SpannableStringBuilder();

        final int length = chars.length;
        // Spare cells are shared evenly between the gaps. For example, 3 characters with a target
        // of 5 give (5 - 3) / 2 = 1.0, so each of the 2 blanks keeps its normal width.
        final float scaleX = (float) (mTextLength - length) / (length - 1);
        for (int index = 0; index < length; index ++){
            builder.append(chars[index]);

            if (index != length - 1){
                final SpannableString blank = new SpannableString("　");
                blank.setSpan(new ScaleXSpan(scaleX), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                builder.append(blank);
            }
        }

        // Replacing the text with spans means a later init call reads the padded text, so
        // setTextLength strips the blanks before calling init again.
        setText(builder);
    }

    @Override
    public void setTextLength(int length) {
        this.mTextLength = length;

        // Re-applies spacing at once; blanks inserted by an earlier pass are removed first.
        setText(stripBlanks(getText()));
        init();
    }

    private CharSequence stripBlanks(CharSequence text) {
        if (!(text instanceof Spanned)) {
            return text;
        }
        final SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Each ScaleXSpan covers exactly one inserted blank, so deleting its range restores the
        // unpadded text; text that carries no spans is returned as is.
        for (ScaleXSpan span : builder.getSpans(0, builder.length(), ScaleXSpan.class)) {
            final int start = builder.getSpanStart(span);
            final int end = builder.getSpanEnd(span);
            builder.removeSpan(span);
            builder.delete(start, end);
        }
        return builder;
    }

    @Override
    public int getTextLength() {
        return mTextLength;
    }
}

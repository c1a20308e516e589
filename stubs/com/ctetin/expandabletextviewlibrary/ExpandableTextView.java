// Stand-in for ExpandableTextView (not served by any registry): written from this app's calls; content over 4 lines shows 4 lines ending in "...展开", which expands it; "收起" collapses it again.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * The cut is worked out only once the measured text width is known, and again whenever that width
 * changes; setContent always starts collapsed. The content is shown as plain text, with none of
 * the library's link or mention recognition.
 */
public class ExpandableTextView extends TextView {
    private static final int MAX_LINES = 4;
    private String mContent;
    private boolean mExpanded;
    private int mWidth;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setContent(String content) {
        mContent = content == null ? "" : content;
        mExpanded = false;
        mWidth = 0;
        setText(mContent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (mContent != null && width > 0 && width != mWidth) {
            mWidth = width;
            setText(shown());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private CharSequence shown() {
        StaticLayout layout = StaticLayout.Builder.obtain(mContent, 0, mContent.length(), getPaint(), mWidth).build();
        if (layout.getLineCount() <= MAX_LINES) {
            return mContent;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (mExpanded) {
            text.append(mContent).append(' ');
        } else {
            int end = layout.getOffsetForHorizontal(MAX_LINES - 1, mWidth - getPaint().measureText("...展开"));
            // The cut is measured again with its ending: one character less until it fits the lines.
            while (end > 0 && StaticLayout.Builder.obtain(mContent.substring(0, end).trim() + "...展开", 0,
                    mContent.substring(0, end).trim().length() + 5, getPaint(), mWidth).build().getLineCount() > MAX_LINES) end--;
            text.append(mContent.substring(0, end).trim()).append("...");
        }
        int start = text.length();
        text.append(mExpanded ? "收起" : "展开");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mExpanded = !mExpanded;
                setText(shown());
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}

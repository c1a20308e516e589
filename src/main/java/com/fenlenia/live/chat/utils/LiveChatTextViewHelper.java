/*
 * Assembles one chat message into a SpannableStringBuilder: each image strategy may add an icon at
 * the front, then each text strategy appends its piece after them. Both strategy lists are public
 * fields set by the caller, and a null list is skipped, so with neither set an empty builder comes
 * back.
 */
package com.fenlenia.live.chat.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.fragment.app.FragmentActivity;

import com.fenlenia.live.chat.bean.LiveChatBean;
import com.fenlenia.live.chat.strategy.BaseImageSpanStrategy;
import com.fenlenia.live.chat.strategy.BaseTextSpanStrategy;

import java.util.List;

/**
 * Builds a message line: the image strategies' icons first, then each text strategy's piece in
 * list order.
 */
public class LiveChatTextViewHelper {

    public List<BaseImageSpanStrategy> imageSpanStrategyList;
    public List<BaseTextSpanStrategy> textSpanStrategyList;

    private final Context mContext;

    public LiveChatTextViewHelper(FragmentActivity activity) {
        mContext = activity;
    }

    public SpannableStringBuilder displaySpannableString(LiveChatBean bean) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (imageSpanStrategyList != null) {
            for (BaseImageSpanStrategy strategy : imageSpanStrategyList) {
                ImageSpan span = strategy.imageSpan(mContext, bean);
                if (span != null) {
                    // One placeholder char carries the icon, a space separates it from the text.
                    int start = builder.length();
                    // Two icons give four chars, with spans on [0,1) and [2,3).
                    builder.append("  ");
                    builder.setSpan(span, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        if (textSpanStrategyList != null) {
            int currentIndex = builder.length();
            for (BaseTextSpanStrategy strategy : textSpanStrategyList) {
                // Each strategy's return value advances currentIndex, which is then handed to the
                // next strategy as its start offset in the builder.
                currentIndex += strategy.spanAppend(bean, currentIndex, builder);
            }
        }
        return builder;
    }
}

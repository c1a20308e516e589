/*
 * Edit text that inserts mentions as AtUserBean spans, each colored and ending in a U+2005 marker.
 * Once setSpanDelete installs its key listener, one backspace deletes a whole mention.
 * getSpanTextList splits the content back into an ordered list of plain-text and mention beans.
 * Each bean is itself the span, so later lookups read its current range from the Editable, not
 * from the start and end stored in the bean.
 */
package com.fenlenia.comm.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.fenlenia.comm.bean.AtUserBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 支持@用户的输入框
 */
public class AtUserEditText extends AppCompatEditText {

    /**
     * Used when a bean's span color is 0. This means a fully transparent color can't be chosen and
     * falls back to opaque black.
     */
    private static final int DEFAULT_SPAN_COLOR = 0xFF000000;
    /**
     * A four-per-em space added after each mention and counted inside its span, so deleting the
     * mention also removes it.
     */
    private static final char AT_PERSON_MARK = '\u2005';

    private StringBuilder builder;

    public AtUserEditText(Context context) {
        super(context);
    }

    public AtUserEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AtUserEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addAtUser(AtUserBean atUserBean) {
        if (getText() == null) return;

        builder = new StringBuilder();
        // Empty content returns before anything is inserted.
        if (TextUtils.isEmpty(atUserBean.getContent()))
            return;
        builder.append(atUserBean.getContent()).append(AT_PERSON_MARK);
        getText().insert(getSelectionStart(), builder.toString());

        // The copy keeps the spans already in the text, so earlier mentions survive setText.
        // setSelection then puts the cursor back after the new mention.
        SpannableString span = new SpannableString(getText());
        int start = getSelectionEnd() - builder.toString().length();
        int end = getSelectionEnd();

        atUserBean.setStart(start);
        atUserBean.setEnd(end);
        atUserBean.setContent(builder.toString());

        setUserSpan(span, atUserBean);
        setText(span);
        setSelection(end);
    }

    private void setUserSpan(Spannable span, AtUserBean atUserBean) {
        span.setSpan(atUserBean, atUserBean.getStart(), atUserBean.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (atUserBean.getSpanColor() == 0) {
            span.setSpan(new ForegroundColorSpan(DEFAULT_SPAN_COLOR), atUserBean.getStart(), atUserBean.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            span.setSpan(new ForegroundColorSpan(atUserBean.getSpanColor()), atUserBean.getStart(), atUserBean.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 整体删除
     */
    public void setSpanDelete() {
        // Mentions are only deleted whole after this is called, and it replaces any key listener
        // already set.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (getText() == null) return false;

                    int selectionStart = getSelectionStart();

                    // Only spans that overlap the text before the selection end can hold the
                    // cursor.
                    AtUserBean[] spans = getText().getSpans(0, getSelectionEnd(), AtUserBean.class);
                    if (spans.length == 0)
                        return false;

                    for (AtUserBean span : spans) {
                        int start = getText().getSpanStart(span);
                        int end = getText().getSpanEnd(span);
                        // The check includes the end edge, so deleting right after a mention removes
                        // the whole mention in one key press.
                        if (selectionStart > start && selectionStart <= end) {
                            // Returning true consumes the key, so the default one-char backspace
                            // doesn't also run. With a mention at 5..10, a cursor at 5 is not > 5
                            // and deletes normally.
                            getText().delete(start, end);
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * 获取编辑框中的信息
     */
    public List<AtUserBean> getSpanTextList() {
        if (getText() == null) return new ArrayList<>();

        List<AtUserBean> list = new ArrayList<>();

        int select = 0;// 当前已处理到的文本位置
        Editable editable = getText();

        // All spans in the text are collected; text after the last one is emitted as plain text by
        // the tail step.
        AtUserBean[] spans = editable.getSpans(0, editable.length(), AtUserBean.class);

        // 排序
        List<AtUserBean> atUserBeanList = sortByIndex(getText(), spans);

        for (AtUserBean atUserBean : atUserBeanList) {
            int start = getText().getSpanStart(atUserBean);
            int end = getText().getSpanEnd(atUserBean);
            // The text between the previous mention's end and this one's start becomes its own
            // plain-text bean.
            if (select < start) {
                list.add(new AtUserBean(getText().subSequence(select, start).toString()));
            }
            // Builds a new bean from content, id, name, type and newType; the span range and color
            // are not passed.
            list.add(new AtUserBean(atUserBean.getContent(), atUserBean.getId(), atUserBean.getName(), atUserBean.getType(), atUserBean.getNewType()));
            select = end;
        }

        if (select < getText().length()) {
            list.add(new AtUserBean(getText().subSequence(select, getText().length()).toString()));
        }

        return list;
    }

    /**
     * Orders spans by where they now start in the text, so the loop walks the mentions from left
     * to right.
     */
    private List<AtUserBean> sortByIndex(Editable editInput, AtUserBean[] dataInput) {
        List<AtUserBean> sortList = new ArrayList<>(Arrays.asList(dataInput));
        Collections.sort(sortList, new Comparator<AtUserBean>() {
            @Override
            public int compare(AtUserBean o1, AtUserBean o2) {
                return editInput.getSpanStart(o1) - editInput.getSpanStart(o2);
            }
        });
        return sortList;
    }
}

/*
 * Builds a two-button vertical dialog whose views come from a generated view binding and whose
 * look is set through public setters that each change one bound view. The base class inflates the
 * layout through getViewBinding, takes the confirm and cancel views from initClickViews, and calls
 * initView, where this class registers its click listener. Clicks on either button go to the
 * optional OnDialogListener, whose boolean answer decides whether the dialog closes. Most setters
 * act on the first content view; the second content view is touched only by setContentText2.
 * Setters call through mViewBinding, so they need the binding to exist first.
 */
package com.fenlenia.comm.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.fenlenia.comm.R;
import com.fenlenia.comm.app.BaseApp;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.databinding.DialogCommVerticalBinding;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.listener.OnSimpleClickSpanListener;
import com.fenlenia.comm.utils.ClickSpanUtils;

import org.apache.commons.lang3.StringUtils;

public class CommVerticalDialog extends BaseAppCompatDialog<DialogCommVerticalBinding> {

    /**
     * The listener is read on each click, so it can be set or replaced at any time before a button
     * is tapped; null means both buttons simply dismiss.
     */
    public void setOnDialogListener(OnDialogListener onDialogListener) {
        mOnDialogListener = onDialogListener;
    }

    public CommVerticalDialog(Context context) {
        super(context);
    }

    @Override
    protected DialogCommVerticalBinding getViewBinding() {
        return DialogCommVerticalBinding.inflate(getLayoutInflater());
    }

    /**
     * Both buttons are returned here; the click listener below matches only these two ids and
     * ignores any other view.
     */
    @Override
    protected View[] initClickViews() {
        return new View[]{
                mViewBinding.dialogCommConfirm,
                mViewBinding.dialogCommCancel,
        };
    }

    @Override
    protected void initView() {
        // Writes 0 into the width field of the shared BaseDialogConfig instance, so any other code
        // reading that singleton afterwards sees the change too.
        BaseDialogConfig.getInstance().width = 0;
        addOnClickListener(mOnClickListener);
    }

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With a listener set, its onConfirm or onCancel result decides the outcome: true
            // dismisses, false keeps the dialog open (for example to validate input first). With
            // no listener, either button dismisses at once.
            final int vid = v.getId();
            if (vid == R.id.dialogCommConfirm) {
                if (mOnDialogListener != null) {
                    if (mOnDialogListener.onConfirm(CommVerticalDialog.this)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            } else if (vid == R.id.dialogCommCancel) {
                if (mOnDialogListener != null) {
                    if (mOnDialogListener.onCancel(CommVerticalDialog.this)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }

        }
    };

    public void setBackgroundColor(@ColorRes int colorId) {
        mViewBinding.getRoot().setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setBackgroundResource(@DrawableRes int resId) {
        mViewBinding.getRoot().setBackgroundResource(resId);
    }

    public void setTitleImg(@DrawableRes int resId) {
        mViewBinding.dialogCommImg.setVisibility(View.VISIBLE);
        mViewBinding.dialogCommImg.setImageResource(resId);
    }

    /**
     * Null or empty text hides the title entirely (GONE, so it takes no space); any other text
     * shows it again.
     */
    public void setTitleText(String text) {
        if (TextUtils.isEmpty(text)) {
            mViewBinding.dialogCommTitle.setVisibility(View.GONE);
        } else {
            mViewBinding.dialogCommTitle.setVisibility(View.VISIBLE);
            mViewBinding.dialogCommTitle.setText(text);
        }
    }

    /**
     * Sizes are in dip, not sp, so the system font scale setting does not enlarge this text; the
     * same holds for every text size setter here.
     */
    public void setTitleTextSize(float textSize) {
        mViewBinding.dialogCommTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    public void setTitleTextColor(@ColorRes int colorId) {
        mViewBinding.dialogCommTitle.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    /**
     * The style is a Typeface style constant such as Typeface.BOLD, applied to the default font
     * family.
     */
    public void setTitleTextStyle(int style) {
        mViewBinding.dialogCommTitle.setTypeface(Typeface.defaultFromStyle(style));
    }

    public void setContentText(@StringRes int resId) {
        mViewBinding.dialogCommContent1.setText(resId);
    }

    public void setContentText(String text) {
        mViewBinding.dialogCommContent1.setText(text);
    }

    public void setContentFromHtml(String text) {
        mViewBinding.dialogCommContent1.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT));
    }

    /**
     * Blank text (null, empty or whitespace only) returns without touching the view, so any
     * earlier content stays.
     */
    public void setContentText(String text, OnSimpleClickSpanListener onSpanListener) {
        if (StringUtils.isNotBlank(text)) {
            ClickSpanUtils.setClickableSpan(mViewBinding.dialogCommContent1, text, onSpanListener);
        }
    }

    /**
     * The second content line becomes visible only when non-blank text arrives; blank text leaves
     * its visibility and text unchanged.
     */
    public void setContentText2(String text, OnSimpleClickSpanListener onSpanListener) {
        if (StringUtils.isNotBlank(text)) {
            mViewBinding.dialogCommContent2.setVisibility(View.VISIBLE);
            ClickSpanUtils.setClickableSpan(mViewBinding.dialogCommContent2, text, onSpanListener);
        }
    }

    public void setContentTextSize(float textSize) {
        mViewBinding.dialogCommContent1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    public void setContentSpannable(@NonNull SpannableStringBuilder builder) {
        mViewBinding.dialogCommContent1.setText(builder);
    }

    /**
     * When isMovement is true, LinkMovementMethod lets ClickableSpans in the text react to taps,
     * and the transparent highlight stops the tapped span from showing a selection colour. With
     * false, spans render but do not respond.
     */
    public void setContentSpannable(SpannableStringBuilder builder, boolean isMovement) {
        mViewBinding.dialogCommContent1.setText(builder);
        if (isMovement) {
            mViewBinding.dialogCommContent1.setHighlightColor(BaseApp.getInstance().getResources().getColor(R.color.color_transparent));
            mViewBinding.dialogCommContent1.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setContentGravity(int gravity) {
        mViewBinding.dialogCommContent1.setGravity(gravity);
    }

    public void setContentTextColor(@ColorRes int colorId) {
        mViewBinding.dialogCommContent1.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setContentTextStyle(int style) {
        mViewBinding.dialogCommContent1.setTypeface(Typeface.defaultFromStyle(style));
    }

    public void setContentLineSpacing(float mult) {
        setContentLineSpacing(0, mult);
    }

    public void setContentLineSpacing(float add, float mult) {
        mViewBinding.dialogCommContent1.setLineSpacing(add, mult);
    }

    public void setConfirmText(String text) {
        mViewBinding.dialogCommConfirm.setText(text);
    }

    public void setConfirmTextSize(float textSize) {
        mViewBinding.dialogCommConfirm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    public void setConfirmTextColor(@ColorRes int colorId) {
        mViewBinding.dialogCommConfirm.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setConfirmTextStyle(int style) {
        mViewBinding.dialogCommConfirm.setTypeface(Typeface.defaultFromStyle(style));
    }

    public void setConfirmBgColor(@ColorRes int colorId) {
        mViewBinding.dialogCommConfirm.setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setConfirmBgResource(@DrawableRes int resId) {
        mViewBinding.dialogCommConfirm.setBackgroundResource(resId);
    }

    /**
     * Null or empty text removes the cancel button (GONE), leaving only confirm; non-empty text
     * shows it again.
     */
    public void setCancelText(String text) {
        if (TextUtils.isEmpty(text)) {
            mViewBinding.dialogCommCancel.setVisibility(View.GONE);
        } else {
            mViewBinding.dialogCommCancel.setVisibility(View.VISIBLE);
            mViewBinding.dialogCommCancel.setText(text);
        }
    }

    public void setCancelTextSize(float textSize) {
        mViewBinding.dialogCommCancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    public void setCancelTextColor(@ColorRes int colorId) {
        mViewBinding.dialogCommCancel.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setCancelTextStyle(int style) {
        mViewBinding.dialogCommCancel.setTypeface(Typeface.defaultFromStyle(style));
    }

    public void setCancelBgColor(@ColorRes int colorId) {
        mViewBinding.dialogCommCancel.setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setCancelBgResource(@DrawableRes int resId) {
        mViewBinding.dialogCommCancel.setBackgroundResource(resId);
    }

}

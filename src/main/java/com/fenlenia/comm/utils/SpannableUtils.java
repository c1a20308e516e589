/*
 * Builds agreement prompts and message-recall notices for AppCompatTextViews, turning bracketed
 * agreement titles or action words into tappable spans with their own color. Each init method
 * builds a SpannableStringBuilder piece by piece and attaches one of the shared ClickableSpan
 * fields right after appending the clickable piece. It then sets the text with a transparent
 * highlight and LinkMovementMethod. A tap runs the span's onClick, which passes a numeric code
 * through spanClick to whichever listener the most recent init call stored. destroy drops that
 * listener, so later taps do nothing.
 */
package com.fenlenia.comm.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.ref.WeakReference;

/**
 * Describe：多功能TextView 填充工具类
 */
public class SpannableUtils {

    /**
     * One listener serves every span of this instance, and each init method overwrites it. When
     * one instance fills several views, taps in all of them report to the listener passed last. It
     * is null until the first init call and again after destroy.
     */
    private OnSpanClickListener mOnSpanClickListener;

    /**
     * 登录页面
     */
    public void initLoginSpannable(AppCompatTextView textView, OnSpanClickListener listener) {
        // The weak reference is read back at once while the parameter still holds textView
        // strongly, so view is simply textView. The early return happens only when null is passed
        // in. Every init method below opens with the same pattern.
        final AppCompatTextView view = new WeakReference<>(textView).get();
        if (view == null) {
            return;
        }
        // The listener is stored before the text is set, so a tap can never reach a listener from
        // an earlier call once this text is showing.
        this.mOnSpanClickListener = listener;
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("登录/注册即同意");
        // append returns the builder itself, so setSpan is applied to the whole text with offsets
        // that cover the last 6 characters, the six-character bracketed title just added. Example:
        // the 8-character prefix plus this title gives length 14, so the span covers 8..14; "和"
        // and the next title then give 15..21. The hard-coded counts must match the literal
        // lengths if any text changes. EXCLUSIVE_EXCLUSIVE keeps later appends from extending the
        // span.
        spannableString.append("《服务协议》").setSpan(mClickableSpan1, spannableString.length() - 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append("和");
        spannableString.append("《隐私政策》").setSpan(mClickableSpan2, spannableString.length() - 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append("和");
        // The third title is 12 characters long, hence the offset 12; its taps report code 3
        // through mClickableSpan3.
        spannableString.append("《中国移动认证服务条款》").setSpan(mClickableSpan3, spannableString.length() - 12, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append("并授权本平台获取手机号码");
        view.setText(spannableString);
        // A transparent highlight hides the colored box that TextView draws over a link while it
        // is pressed.
        view.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpan.onClick,
        // and no span would respond.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 手机号判断页面
     */
    public void initPhoneSpannable(int type, AppCompatTextView textView, OnSpanClickListener listener) {
        final AppCompatTextView phoneView = new WeakReference<>(textView).get();
        if (phoneView == null) {
            return;
        }
        this.mOnSpanClickListener = listener;
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // type 0 selects the login/register wording and later a trailing space and newline. Any
        // other value, not only 1, gets the question wording with nothing after the second title.
        spannableString.append(type == 0 ? "登录/注册即同意" : "是否同意");
        spannableString.append("《服务协议》").setSpan(mClickableSpan1, spannableString.length() - 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append("和");
        spannableString.append("《隐私政策》").setSpan(mClickableSpan2, spannableString.length() - 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (type == 0) {
            spannableString.append(" \n");
        }
        phoneView.setText(spannableString);
        phoneView.setHighlightColor(Color.TRANSPARENT);
        phoneView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 一键登录页面
     */
    public void initOneKeySpannable(AppCompatTextView textView, OnSpanClickListener listener) {
        final AppCompatTextView oneKeyView = new WeakReference<>(textView).get();
        if (oneKeyView == null) {
            return;
        }
        this.mOnSpanClickListener = listener;
        SpannableStringBuilder oneKeySpannableString = new SpannableStringBuilder();
        oneKeySpannableString.append("是否同意");
        // The offsets are computed from the length after each append, so the prefix length is
        // irrelevant. Here the 4-character prefix places the first span at 4..10.
        oneKeySpannableString.append("《服务协议》").setSpan(mClickableSpan1, oneKeySpannableString.length() - 6, oneKeySpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        oneKeySpannableString.append("和");
        oneKeySpannableString.append("《隐私政策》").setSpan(mClickableSpan2, oneKeySpannableString.length() - 6, oneKeySpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The closing sentence is appended after both spans, so it stays plain, unclickable text.
        oneKeySpannableString.append("，选择同意将为您勾选协议");
        oneKeyView.setText(oneKeySpannableString);
        oneKeyView.setHighlightColor(Color.TRANSPARENT);
        oneKeyView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 登录/注册协议
     */
    public void initPhoneSpannable2(AppCompatTextView textView, OnSpanClickListener listener) {
        final AppCompatTextView phoneView = new WeakReference<>(textView).get();
        if (phoneView == null) {
            return;
        }
        this.mOnSpanClickListener = listener;
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("登录/注册即同意");
        spannableString.append("《服务协议》").setSpan(mClickableSpan1, spannableString.length() - 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append("和");
        spannableString.append("《隐私政策》").setSpan(mClickableSpan2, spannableString.length() - 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        phoneView.setText(spannableString);
        phoneView.setHighlightColor(Color.TRANSPARENT);
        phoneView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 服务协议Top
     */
    public void initAgreementTopSpannable(String name, AppCompatTextView textView, OnSpanClickListener listener) {
        final AppCompatTextView phoneView = new WeakReference<>(textView).get();
        if (phoneView == null) {
            return;
        }
        this.mOnSpanClickListener = listener;
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // name is only prefix text. Each offset is taken from the current length after appending,
        // so any length of name leaves the links on their titles.
        spannableString.append(name);
        spannableString.append("重视并致力保障您的个人隐私，我们根据监管要求更新了");
        spannableString.append("《服务协议》").setSpan(mClickableSpan1, spannableString.length() - 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append("和");
        spannableString.append("《隐私政策》").setSpan(mClickableSpan2, spannableString.length() - 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append("，特说明如下:");
        phoneView.setText(spannableString);
        phoneView.setHighlightColor(Color.TRANSPARENT);
        phoneView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 服务协议登录
     */
    public void initAgreementLoginSpannable(AppCompatTextView textView, OnSpanClickListener listener) {
        final AppCompatTextView phoneView = new WeakReference<>(textView).get();
        if (phoneView == null) {
            return;
        }
        this.mOnSpanClickListener = listener;
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("为保护你的合法权益，请阅读并同意");
        spannableString.append("《服务协议》").setSpan(mClickableSpan1, spannableString.length() - 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append("和");
        spannableString.append("《隐私政策》").setSpan(mClickableSpan2, spannableString.length() - 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        phoneView.setText(spannableString);
        phoneView.setHighlightColor(Color.TRANSPARENT);
        phoneView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 服务协议bottom
     */
    public void initAgreementBottomSpannable(AppCompatTextView textView, OnSpanClickListener listener) {
        final AppCompatTextView phoneView = new WeakReference<>(textView).get();
        if (phoneView == null) {
            return;
        }
        this.mOnSpanClickListener = listener;
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // This long prefix does not affect the offsets, which are counted back from the end.
        spannableString.append("我们非常重视您的个人信息保护。关于个人信息收集和使用的详细信息，您可以点击");
        spannableString.append("《服务协议》").setSpan(mClickableSpan1, spannableString.length() - 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append("和");
        spannableString.append("《隐私政策》").setSpan(mClickableSpan2, spannableString.length() - 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append("进行了解。");
        phoneView.setText(spannableString);
        phoneView.setHighlightColor(Color.TRANSPARENT);
        phoneView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 充值vip
     */
    public void initRechargeVipSpannable(AppCompatTextView textView, OnSpanClickListener listener) {
        final AppCompatTextView phoneView = new WeakReference<>(textView).get();
        if (phoneView == null) {
            return;
        }
        this.mOnSpanClickListener = listener;
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("开通会员代表接受");
        // The member-agreement title is 10 characters long, hence the offset 10. It reuses
        // mClickableSpan1, so a tap reports code 1.
        spannableString.append("《会员增值服务协议》").setSpan(mClickableSpan1, spannableString.length() - 10, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        phoneView.setText(spannableString);
        phoneView.setHighlightColor(Color.TRANSPARENT);
        phoneView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 开始直播设置页面
     */
    public void initBeginLiveSpannable(AppCompatTextView textView, OnSpanClickListener listener) {
        final AppCompatTextView phoneView = new WeakReference<>(textView).get();
        if (phoneView == null) {
            return;
        }
        this.mOnSpanClickListener = listener;
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("开启直播代表你已阅读并同意");
        // The 8-character title uses mClickableSpan6, which sets its own fixed color instead of
        // the shared link color and reports code 1.
        spannableString.append("《直播行为规范》").setSpan(mClickableSpan6, spannableString.length() - 8, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        phoneView.setText(spannableString);
        phoneView.setHighlightColor(Color.TRANSPARENT);
        phoneView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 自己撤回消息
     */
    public void initReBackRightSpannable(AppCompatTextView textView, boolean isShowRe, OnSpanClickListener listener) {
        final AppCompatTextView phoneView = new WeakReference<>(textView).get();
        if (phoneView == null) {
            return;
        }
        this.mOnSpanClickListener = listener;
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("你撤回了一条消息");
        if (isShowRe) {//是否可以重新编辑
            // " 重新编辑" is a space plus four characters, and the offset 4 leaves the leading space
            // outside the clickable range. A tap reports code 1. When isShowRe is false the text
            // has no span at all, and the view shows plain text.
            spannableString.append(" 重新编辑").setSpan(mClickableSpan1, spannableString.length() - 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        phoneView.setText(spannableString);
        phoneView.setHighlightColor(Color.TRANSPARENT);
        phoneView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 撤回好友消息
     */
    public void initReBackLeftSpannable(AppCompatTextView textView, String friendName, OnSpanClickListener listener) {
        final AppCompatTextView phoneView = new WeakReference<>(textView).get();
        if (phoneView == null) {
            return;
        }
        this.mOnSpanClickListener = listener;
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(friendName);
        // Only the fixed seven-character phrase is clickable, not friendName. mClickableSpan5
        // applies its own color and reports code 1.
        spannableString.append("撤回了一条消息").setSpan(mClickableSpan5, spannableString.length() - 7, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        phoneView.setText(spannableString);
        phoneView.setHighlightColor(Color.TRANSPARENT);
        phoneView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The spans are instance fields created when the object is constructed, before any init call
     * can use them, and every init call reuses them. The listener tells taps apart only by code:
     * spans 1, 5 and 6 send 1, span 2 sends 2, and span 3 sends 3.
     */
    private final ClickableSpan mClickableSpan1 = new ClickableSpan() {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super.updateDrawState first applies the paint's default link color and underline.
            // The helper called next overrides both.
            super.updateDrawState(ds);
            updateTextView(ds);
        }

        @Override
        public void onClick(@NonNull View widget) {
            spanClick(1);
        }
    };

    private final ClickableSpan mClickableSpan2 = new ClickableSpan() {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            updateTextView(ds);
        }

        @Override
        public void onClick(@NonNull View widget) {
            spanClick(2);
        }
    };

    private final ClickableSpan mClickableSpan3 = new ClickableSpan() {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            updateTextView(ds);
        }

        @Override
        public void onClick(@NonNull View widget) {
            spanClick(3);
        }
    };

    private final ClickableSpan mClickableSpan4 = new ClickableSpan() {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            updateTextViewSize(ds);
        }

        @Override
        public void onClick(@NonNull View widget) {
            spanClick(3);
        }
    };

    private final ClickableSpan mClickableSpan5 = new ClickableSpan() {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // parseColor accepts #RRGGBB or #AARRGGBB. A string it cannot parse throws
            // IllegalArgumentException while the text is being drawn.
            ds.setColor(Color.parseColor("#b3ffffff"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            spanClick(1);
        }
    };

    private final ClickableSpan mClickableSpan6 = new ClickableSpan() {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FFE661"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            spanClick(1);
        }
    };

    /**
     * Shared look for spans 1 to 3: one fixed color and no underline.
     */
    private void updateTextView(TextPaint ds) {
        ds.setColor(Color.parseColor("#20A0FF"));
        ds.setUnderlineText(false);
    }

    private void updateTextViewSize(TextPaint ds) {
        ds.setColor(Color.parseColor("#E2AF78"));
        // TextPaint.setTextSize takes pixels, so 15dp is converted through SizeUtils.dp2px first.
        ds.setTextSize(SizeUtils.dp2px(15f));
        ds.setUnderlineText(false);
    }


    /**
     * 将点击事件回调给监听者
     */
    private void spanClick(int type) {
        // The null check makes a tap a no-op before any init call and after destroy.
        if (mOnSpanClickListener != null) {
            mOnSpanClickListener.onClick(type);
        }
    }

    /**
     * Only the listener is cleared; the text and spans stay on their views, and later taps reach
     * spanClick and stop at its null check.
     */
    public void destroy() {
        mOnSpanClickListener = null;
    }

    public interface OnSpanClickListener {
        /**
         * @param type 1-第一个点击   2-第二个点击  3->第三个点击
         */
        void onClick(int type);
    }
}

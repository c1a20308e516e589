/*
 * Turns an HTML snippet into clickable text on a TextView. Each link span HtmlCompat produces is
 * replaced by a ClickableSpan that reports the link target to the listener, and link movement is
 * enabled so taps reach those spans.
 */
package com.fenlenia.comm.utils

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.fenlenia.comm.listener.OnSimpleClickSpanListener

import org.apache.commons.lang3.StringUtils

object ClickSpanUtils {

    @JvmStatic
    fun setClickableSpan(textView: TextView?, text: String?, listener: OnSimpleClickSpanListener?) {
        // A null view, null text or blank text returns without touching the TextView, so its old
        // text stays.
        if (textView != null && text != null && !StringUtils.isBlank(text)) {
            var html = text
            if (!html.endsWith(CharacterUtils.U_200B)) {
                // 末尾追加零宽空格
                html += CharacterUtils.U_200B
            }
            LogUtils.debug("ClickSpanUtils", "setClickableSpan：" + html)
            val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
            val spans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
            val spannable = SpannableStringBuilder(spanned)
            for (span in spans) {
                // 用ClickableSpan替换URLSpan
                spannable.removeSpan(span)
                // Range and flags come from the original spanned, which still holds the removed
                // span, so the replacement covers exactly the link's characters.
                spannable.setSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        // A listener returning true keeps its own styling, false gets the fixed
                        // blue, non-underlined look, and no listener leaves the paint unchanged.
                        if (listener != null && !listener.updateDrawState(ds)) {
                            ds.color = Color.parseColor("#FF20A0FF")
                            ds.isUnderlineText = false
                        }
                    }

                    override fun onClick(widget: View) {
                        listener?.onClick(widget, span.url)
                    }
                }, spanned.getSpanStart(span), spanned.getSpanEnd(span), spanned.getSpanFlags(span))
            }
            // 点击时的高亮背景色设置为透明
            textView.highlightColor = Color.TRANSPARENT
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text = spannable
        }
    }
}

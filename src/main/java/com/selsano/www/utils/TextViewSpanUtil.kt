/*
 * Fits a text into the first minLines lines of a TextView, with startText in front in a colored
 * span and endText after it. The view's width is known only after layout, so the work runs in a
 * global-layout listener that removes itself after its first run.
 */
package com.selsano.www.utils

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.ViewTreeObserver
import android.widget.TextView

import com.fenlenia.comm.utils.LogUtils

object TextViewSpanUtil {

    /**
     * Returns without registering anything when originText is null or empty; a null tv also does
     * nothing.
     */
    @JvmStatic
    fun toggleEllipsize(
        tv: TextView?,
        minLines: Int,
        originText: String?,
        endText: String,
        startText: String
    ) {
        if (TextUtils.isEmpty(originText))
            return
        tv?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val left = tv.paddingLeft
                val right = tv.paddingRight
                val paint: TextPaint = tv.paint
                // These widths are estimated as character count times textSize, not measured with
                // the paint; e.g. a 3-character endText at textSize 40 reserves 120 px.
                val ellipsizeTextWidth = endText.length * tv.textSize
                val beginTextWidth = startText.length * tv.textSize
                // Space is minLines times the content width, minus both reserved widths and 20 px
                // more; e.g. 2 lines, width 500, padding 10 and 10, reserves 120 and 80:
                // 2*480-120-80-20 = 740.
                val desiredWidth: Float = (minLines * (tv.width - left - right) - ellipsizeTextWidth - beginTextWidth - 20)
                val tvText: CharSequence = TextUtils.ellipsize(originText, paint, desiredWidth, TextUtils.TruncateAt.END)
                LogUtils.debug("toggleEllipsize", "$left\t$right\t$ellipsizeTextWidth\t$desiredWidth\t${tv.width}\t$tvText")
                val text: CharSequence
                // A result at least as long as the original means the text fit, so the original is
                // kept; otherwise the shortened text ending in an ellipsis is used.
                if (tvText.length >= originText?.length!!) {
                    text = originText
                } else {
                    text = tvText
                }
                val sb = SpannableStringBuilder()
                // The span is set right after appending startText, so 0 until sb.length covers
                // exactly startText; the exclusive flags keep it off the text appended after.
                sb.append(startText).setSpan(ForegroundColorSpan(Color.parseColor("#FB2A9B")), 0, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                sb.append(text)
                sb.append(endText)
                tv.text = sb
                // Removing the listener here makes each call run once; otherwise every later
                // layout pass would rebuild and reassign the text.
                tv.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

}

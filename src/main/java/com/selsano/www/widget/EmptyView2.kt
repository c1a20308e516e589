/*
 * Builds a ConstraintLayout that shows an empty-state image, a line of text and an optional
 * button, all inflated from ViewEmptyBinding. Construction first reads XML attributes into private
 * fields, then inflates the binding and passes each field through its public setter. Later setter
 * calls change the child views directly and do not update those fields. Clicks on the root and on
 * the button both go to one OnEmptyClickListener, tagged TYPE_ROOT or TYPE_BTN.
 */
package com.selsano.www.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.selsano.www.databinding.ViewEmptyBinding
import com.fenlenia.comm.R
import com.fenlenia.comm.utils.dp2px

class EmptyView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    companion object {
        /**
         * Shown by setEmptyText whenever the given text is null or empty.
         */
        private const val EMPTY_TEXT_DEFAULT = "暂无数据"
        /**
         * Type values passed to onEmptyClick so one listener can tell a root click from a button
         * click.
         */
        const val TYPE_ROOT = 0
        const val TYPE_BTN = 1
    }

    /**
     * Null until init() inflates it, and every setter reaches the children through ?. on it.
     */
    private var mViewBinding: ViewEmptyBinding? = null
    /**
     * Read when a click happens, not when the click handlers are attached, so registering or
     * replacing it later still covers both click sources.
     */
    private var mListener: OnEmptyClickListener? = null
    fun setOnEmptyClickListener(listener: OnEmptyClickListener?) {
        mListener = listener
    }

    interface OnEmptyClickListener {
        fun onEmptyClick(v: View, type: Int)
    }

    // 空布局图片资源
    private var mEmptyImgRes = 0

    // 空布局图片宽度
    private var mEmptyImgWidth = ViewGroup.LayoutParams.WRAP_CONTENT

    // 空布局图片高度
    private var mEmptyImgHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    // 空布局文字
    private var mEmptyTextRes: String? = null

    // 空布局文字大小
    private var mEmptyTextSize = dp2px(16f)

    // 空布局文字颜色
    private var mEmptyTextColor = Color.GRAY

    // 空布局文字是否加粗
    private var mEmptyTextBold = false

    // 空布局按钮文字
    private var mEmptyBtnRes: String? = null

    // 空布局按钮文字大小
    private var mEmptyBtnSize = dp2px(16f)

    // 空布局按钮文字颜色
    private var mEmptyBtnColor: Int = Color.WHITE

    // 空布局按钮文字是否加粗
    private var mEmptyBtnBold = true

    // 空布局按钮宽度
    private var mEmptyBtnWidth = ViewGroup.LayoutParams.WRAP_CONTENT

    // 空布局按钮高度
    private var mEmptyBtnHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    // 空布局按钮背景资源
    private var mEmptyBtnBg = R.drawable.btn_confirm_comm

    /**
     * Must stay below the property declarations, because Kotlin runs initializers in order and
     * declared defaults would otherwise overwrite the values read by initAttrs.
     */
    init {
        initAttrs(attrs)
        init()
    }

    /**
     * When the view is created in code, attrs is null and every field keeps its declared default.
     */
    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs != null) {
            // The literal numbers below are positions in this styleable array, so they must match
            // the array's attribute order.
            val a = context.obtainStyledAttributes(attrs, com.selsano.www.R.styleable.EmptyView2)
            mEmptyImgRes = a.getResourceId(7, 0)
            // An absent attribute yields WRAP_CONTENT, which later flows through unchanged as a
            // layout width or height.
            mEmptyImgWidth = a.getDimensionPixelSize(
                9,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mEmptyImgHeight = a.getDimensionPixelSize(
                8,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mEmptyTextRes = a.getString(10)
            mEmptyTextSize = a.getDimension(
                13,
                dp2px(16f)
            )
            mEmptyTextColor = a.getColor(12, Color.GRAY)
            mEmptyTextBold = a.getBoolean(11, false)
            mEmptyBtnRes = a.getString(0)
            mEmptyBtnSize = a.getDimension(
                5,
                dp2px(16f)
            )
            mEmptyBtnColor = a.getColor(3, Color.WHITE)
            mEmptyBtnBold = a.getBoolean(2, true)
            mEmptyBtnWidth = a.getDimensionPixelSize(
                6,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mEmptyBtnHeight = a.getDimensionPixelSize(
                4,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mEmptyBtnBg = a.getResourceId(1, R.drawable.btn_confirm_comm)
            // Must run after every read, since the TypedArray cannot be used once recycled.
            a.recycle()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        // Passing true attaches the inflated layout to this view, so it is laid out inside it.
        mViewBinding = ViewEmptyBinding.inflate(LayoutInflater.from(context), this, true)
        mViewBinding?.root?.setOnClickListener { v ->
            mListener?.onEmptyClick(
                v,
                TYPE_ROOT
            )
        }
        // Replays every start-up value through the public setters, so XML values and runtime calls
        // share one code path.
        setEmptyImg(mEmptyImgRes)
        setEmptyImgSize(mEmptyImgWidth, mEmptyImgHeight)
        setEmptyText(mEmptyTextRes)
        setEmptyTextSize(mEmptyTextSize)
        setEmptyTextColor(mEmptyTextColor)
        setEmptyTextBold(mEmptyTextBold)
        setEmptyBtn(mEmptyBtnRes)
        setEmptyBtnSize(mEmptyBtnSize)
        setEmptyBtnColor(mEmptyBtnColor)
        setEmptyBtnBold(mEmptyBtnBold)
        setEmptyBtnWH(mEmptyBtnWidth, mEmptyBtnHeight)
        setEmptyBtnBg(mEmptyBtnBg)
    }

    // =================================================== 空图片 ===================================================
    fun setEmptyImg(resId: Int) {
        mViewBinding?.emptyImg?.setImageResource(resId)
    }

    fun setEmptyImgSize(w: Int, h: Int) {
        // If the image has no layout params, nothing changes.
        mViewBinding?.emptyImg?.let { img ->
            img.layoutParams?.apply {
                width = w
                height = h
                // Assigning the params back triggers a new layout pass, which mutating them in
                // place would not.
                img.layoutParams = this
            }
        }
    }
    // =================================================== 空文字 ===================================================
    fun setEmptyText(text: String?) {
        // For example, null and "" both show the default text, while " " is not empty and is shown
        // as is.
        mViewBinding?.emptyText?.text = if (TextUtils.isEmpty(text)) EMPTY_TEXT_DEFAULT else text
    }

    fun setEmptyTextSize(size: Float) {
        // Treated as raw pixels, so passing 16f gives 16px rather than 16sp.
        mViewBinding?.emptyText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setEmptyTextColor(color: Int) {
        mViewBinding?.emptyText?.setTextColor(color)
    }

    fun setEmptyTextBold(bold: Boolean) {
        mViewBinding?.emptyText?.setTypeface(if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
    }
    // =================================================== 空按钮 ===================================================
    fun setEmptyBtn(text: String?) {
        // Empty text hides the button with GONE, so it takes no space. The click handler is
        // attached only when text is present, and each later call replaces it.
        if (TextUtils.isEmpty(text)) {
            mViewBinding?.emptyBtn?.visibility = GONE
        } else {
            mViewBinding?.emptyBtn?.visibility = VISIBLE
            mViewBinding?.emptyBtn?.text = text
            mViewBinding?.emptyBtn?.setOnClickListener { view: View ->
                mListener?.onEmptyClick(
                    view,
                    TYPE_BTN
                )
            }
        }
    }

    fun setEmptyBtnSize(size: Float) {
        // Also raw pixels, like setEmptyTextSize.
        mViewBinding?.emptyBtn?.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setEmptyBtnColor(color: Int) {
        mViewBinding?.emptyBtn?.setTextColor(color)
    }

    fun setEmptyBtnBold(bold: Boolean) {
        mViewBinding?.emptyBtn?.setTypeface(if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
    }

    fun setEmptyBtnWH(w: Int, h: Int) {
        // Works like setEmptyImgSize, so the button's parameters must already exist for the size
        // to apply.
        mViewBinding?.emptyBtn?.let { btn ->
            btn.layoutParams?.apply {
                width = w
                height = h
                btn.layoutParams = this
            }
        }
    }

    fun setEmptyBtnBg(resId: Int) {
        mViewBinding?.emptyBtn?.setBackgroundResource(resId)
    }
}

/*
 * Shows system messages in a RecyclerView, with an optional header row and an optional empty-state
 * row that replaces every other row while the data list is empty. getItemViewType picks the row
 * kind, and getItemCount and getRealPosition map adapter positions onto mDataList.
 * onBindViewHolder fills each content row from its MsgChatBean, turning HTML content into text
 * whose links are MyClickSpan spans routed through PageRouter. Taps reach mListener with the
 * data-list index captured at bind time, so addData(position, list) rebinds the rows after the
 * insert point.
 */
package com.selsano.www.message.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selsano.www.databinding.ItemSystemBinding
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.utils.TimeAgoUtils
import com.selsano.www.web.PageRouter
import com.selsano.www.widget.MyClickSpan
import com.fenlenia.comm.app.BaseApp
import com.fenlenia.comm.holder.BaseBindingHolder
import com.fenlenia.comm.holder.BaseViewHolder
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils

/**
 * mListener receives the adapter, the tapped view, an action code (1 for the whole row, 3 for the
 * bottom button) and the index into mDataList.
 */
class MsgSystemAdapter(
    private val mActivity: FragmentActivity,
    private val mListener: ((MsgSystemAdapter, View, Int, Int) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TAG = "MsgSystemAdapter"

        private const val TYPE_CONTENT: Int = 0
        private const val TYPE_EMPTY: Int = 1
        private const val TYPE_HEADER: Int = 2
    }

    /**
     * Holds only content entries; header and empty rows are not stored here, so a content row's
     * index is its adapter position minus one when a header is shown.
     */
    private val mDataList: MutableList<MsgChatBean> = mutableListOf()

    /**
     * Becomes the single row only while mDataList is empty; once data exists it is ignored by
     * getItemCount and getItemViewType.
     */
    private var mEmptyView: View? = null

    private var mHeaderView: View? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val emptyView: View? = mEmptyView
        // A view type is only used for the empty or header row when that view is set, so a null
        // view falls through to a normal content row.
        if (emptyView != null && viewType == TYPE_EMPTY) {
            return BaseViewHolder(emptyView)
        }
        val headerView: View? = mHeaderView
        if (headerView != null && viewType == TYPE_HEADER) {
            return BaseViewHolder(headerView)
        }

        return BaseBindingHolder<ItemSystemBinding>(
            ItemSystemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_CONTENT) {
            // Shifts past the header row, for example adapter position 3 with a header becomes
            // data index 2.
            val newPosition: Int = getRealPosition(position)
            val msgChatBean: MsgChatBean = mDataList[newPosition]
            // Entries without a systemBean are shown blank.
            if (msgChatBean.systemBean == null) {
                ((holder as? BaseBindingHolder<*>)?.viewBinding as? ItemSystemBinding)?.let { b ->
                    b.itemSystemTime.text = null
                    b.itemSystemTitle.text = null
                    b.itemSystemContentText.text = null
                    b.itemSystemContentImage.visibility = View.GONE
                    b.itemSystemBottom.visibility = View.GONE
                    b.itemSystemBtn.setOnClickListener(null)
                }
                // Holders are recycled, so the row listener is cleared too; otherwise a blank row
                // would still report the position of the entry it showed before.
                holder.itemView.setOnClickListener(null)
                return
            }
            if (holder is BaseBindingHolder<*>) {
                val itemBinding = holder.viewBinding
                if (itemBinding is ItemSystemBinding) {
                    val viewBinding: ItemSystemBinding = itemBinding
                    viewBinding.itemSystemTime.text = TimeAgoUtils.getFormatTime(msgChatBean.msgTime)
                    viewBinding.itemSystemContentText.also { textView ->
                        textView.text = getClickableHtml(msgChatBean.systemBean.systemContent, msgChatBean.uid)
                        // A transparent highlight stops a coloured box from showing behind a link
                        // while it is pressed.
                        textView.highlightColor = BaseApp.getInstance().resources.getColor(com.fenlenia.comm.R.color.color_transparent)
                        // LinkMovementMethod is what delivers taps to the clickable spans; without
                        // it the links would not respond.
                        textView.movementMethod = LinkMovementMethod.getInstance()
                    }
                    // An empty or null title falls back to a fixed default title string.
                    if (TextUtils.isEmpty(msgChatBean.systemBean.systemTitle)) {
                        viewBinding.itemSystemTitle.text = "系统消息"
                    } else {
                        viewBinding.itemSystemTitle.text = msgChatBean.systemBean.systemTitle
                    }
                    val imageView = viewBinding.itemSystemContentImage
                    if (TextUtils.isEmpty(msgChatBean.systemBean.systemImage)) {
                        imageView.visibility = View.GONE
                    } else {
                        imageView.visibility = View.VISIBLE
                        GlideUtils.loadRoundImage(imageView, msgChatBean.systemBean.systemImage)
                    }
                    if (TextUtils.isEmpty(msgChatBean.systemBean.systemBtnText)) {
                        viewBinding.itemSystemBottom.visibility = View.GONE
                    } else {
                        viewBinding.itemSystemBottom.visibility = View.VISIBLE
                        viewBinding.itemSystemBtn.text = msgChatBean.systemBean.systemBtnText
                        // Action code 3 marks a tap on the bottom button; the button is only shown
                        // when button text exists.
                        viewBinding.itemSystemBtn.setOnClickListener {
                            if (mListener != null) {
                                mListener.invoke(this, it, 3, newPosition)
                            }
                        }
                    }
                    // Action code 1 marks a tap anywhere on the row.
                    holder.itemView.setOnClickListener {
                        if (mListener != null) {
                            mListener.invoke(this, it, 1, newPosition)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // With the empty row active the count is always 1; otherwise it is the data size plus one
        // for a header, for example a header and 5 entries give 6.
        return if (hasEmpty()) 1 else (if (mHeaderView == null) 0 else 1) + mDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The empty state wins over the header, so while it is active position 0 is TYPE_EMPTY
        // even when a header view is set.
        return if (hasEmpty()) TYPE_EMPTY else if (mHeaderView != null && position == 0) TYPE_HEADER else TYPE_CONTENT
    }

    /**
     * Adding is ignored only while the empty row is actually showing; if data exists, a new view
     * replaces the old one. A full refresh is used because the row count can change completely.
     */
    fun setEmptyView(view: View?) {
        if (view == null) {
            if (mEmptyView != null) {
                Log.d(TAG, "empty del: yes")
                mEmptyView = null
                notifyDataSetChanged()
            } else {
                Log.d(TAG, "empty del: no")
            }
        } else {
            if (hasEmpty()) {
                Log.d(TAG, "empty add: no")
            } else {
                Log.d(TAG, "empty add: yes")
                mEmptyView = view
                notifyDataSetChanged()
            }
        }
    }

    fun getEmptyView(): View? {
        return mEmptyView
    }

    fun setHeaderView(view: View?) {
        if (view == null) {
            if (mHeaderView != null) {
                Log.d(TAG, "head del: yes")
                // Visibility is read before clearing, since hasHeader depends on mHeaderView; a
                // header hidden behind the empty row was never a row, so nothing is removed.
                val shown = hasHeader()
                mHeaderView = null
                if (shown) notifyItemRemoved(0)
            } else {
                Log.d(TAG, "head del: no")
            }
        } else {
            if (hasHeader()) {
                Log.d(TAG, "head add: no")
            } else {
                Log.d(TAG, "head add: yes")
                mHeaderView = view
                // While the empty row is showing, the header does not add a row, so no insert is
                // reported.
                if (hasHeader()) notifyItemInserted(0)
            }
        }
    }

    fun getHeaderView(): View? {
        return mHeaderView
    }

    /**
     * Returns the live backing list; changing it directly sends no notification to the
     * RecyclerView.
     */
    fun getData(): MutableList<MsgChatBean> {
        return mDataList
    }

    /**
     * Returns the raw input, which may be null, when it is null or parses to blank text; otherwise
     * returns a copy of the parsed text in which every URLSpan is replaced by a MyClickSpan.
     */
    private fun getClickableHtml(html: String?, tid: Long): CharSequence? {
        val spanned: Spanned? =
            if (html != null) HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT) else null
        if (spanned == null || spanned.isBlank()) {
            return html
        }
        val spannableHtmlBuilder = SpannableStringBuilder(spanned)
        val urlSpans = spannableHtmlBuilder.getSpans(0, spanned.length, URLSpan::class.java)
        spannableHtmlBuilder.removeSpan(urlSpans)
        for (urlSpan in urlSpans) {
            setLinkClickable(spannableHtmlBuilder, urlSpan, tid)
        }
        return spannableHtmlBuilder
    }

    /**
     * The new span takes the exact start, end and flags of the URLSpan it replaces, so the linked
     * text and its behaviour at the edges stay the same.
     */
    private fun setLinkClickable(
        clickableHtmlBuilder: SpannableStringBuilder,
        urlSpan: URLSpan,
        tid: Long
    ) {
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
        val mySpan = MyClickSpan(MyClickSpan.OnLinkClickListener {
            val url: String? = urlSpan.url
            LogUtils.debug("==span==", "" + url)
            // The URL comes from the original span, which stays captured in this listener after it
            // is removed from the text.
            PageRouter.jump(mActivity, url, tid)
        }, Color.argb(255, 136, 193, 255))
        clickableHtmlBuilder.setSpan(mySpan, start, end, flags)
        clickableHtmlBuilder.removeSpan(urlSpan)
    }

    /**
     * Takes a data-list index, not an adapter position, and returns null for any index outside the
     * list.
     */
    fun getItem(i: Int): MsgChatBean? {
        return if (i < 0 || i >= mDataList.size) null else mDataList[i]
    }

    fun setData(list: List<MsgChatBean>?) {
        // Null and empty input both just clear the list, which shows the empty row if one is set.
        if (list.isNullOrEmpty()) {
            mDataList.clear()
            notifyDataSetChanged()
        } else {
            mDataList.clear()
            mDataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun addData(data: MsgChatBean?) {
        if (data == null) return
        val wasEmpty = hasEmpty()
        // The old item count equals the adapter position of the first new row; for example a
        // header plus 3 entries give 4, so the new entry is inserted at position 4.
        val size = itemCount
        mDataList.add(data)
        // Leaving the empty state swaps one row for a different set, so a ranged insert would not
        // match and a full refresh is used.
        if (wasEmpty) notifyDataSetChanged() else notifyItemRangeInserted(size, 1)
    }

    fun addData(list: List<MsgChatBean>?) {
        if (list.isNullOrEmpty()) return
        val wasEmpty = hasEmpty()
        val size = itemCount
        mDataList.addAll(list)
        if (wasEmpty) notifyDataSetChanged() else notifyItemRangeInserted(size, list.size)
    }

    fun addData(position: Int, list: List<MsgChatBean>?) {
        // position is a data-list index and must be at most the current size, or addAll throws.
        if (position < 0 || list.isNullOrEmpty()) return
        val start = position + (if (hasHeader()) 1 else 0)
        mDataList.addAll(position, list)
        notifyItemRangeInserted(start, list.size)
        // Rows after the insert point are rebound because their click listeners hold data indexes
        // that are now stale.
        notifyItemRangeChanged(start, itemCount - start)
    }

    private fun getRealPosition(position: Int): Int {
        var newPosition: Int = position
        if (hasHeader()) {
            newPosition -= 1
        }
        // Clamps at 0, so the header position itself can never yield a negative index.
        return Math.max(newPosition, 0)
    }

    fun hasEmpty(): Boolean {
        return mEmptyView != null && mDataList.isEmpty()
    }

    fun hasHeader(): Boolean {
        // True only when a header view is set and the empty row is not hiding it.
        return mHeaderView != null && getItemViewType(0) == TYPE_HEADER
    }

}

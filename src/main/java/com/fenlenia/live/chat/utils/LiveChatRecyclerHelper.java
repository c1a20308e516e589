/*
 * Turns incoming chat beans into list rows without flooding the RecyclerView.
 * prepareAsyncParseSpannable runs the listener's parse on one worker thread, then posts the bean
 * to the main thread, where it joins mBottomList or mWillInsertList. The first buffered bean arms
 * the single delayed mRefreshRunnable, which moves the whole buffer into mDataList and notifies
 * the adapter. Each batch then either scrolls to the last row or grows mUnreadCount, and
 * onAdapterItemViewAttached resets that count once the last row shows. A recycler view with an
 * adapter must be set before batches can land, and destroy stops both the worker and the pending
 * posts.
 */
package com.fenlenia.live.chat.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.live.chat.bean.LiveChatBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Feeds the chat list: beans are parsed in order on a worker thread, then wait in the insert
 * buffer (or, when marked bottom, in the banner list) and go into the list in batches, at most once
 * per refresh duration. A user reading older rows is not scrolled; the unread tip shows instead.
 */
public class LiveChatRecyclerHelper<T extends LiveChatBean> {

    public interface LiveMessageRecyclerHelperListener<T> {
        /**
         * Receives the running total of unread rows, not the size of one batch, and 0 once the
         * last row has been seen.
         */
        void unreadMessageCountUpdate(int count);

        /**
         * Runs on the worker thread.
         */
        void asyncParseSpannableString(T bean);
    }

    private final Context mContext;
    /**
     * Appended to only at its end here, so each inserted range starts at the list's old size.
     */
    private final List<T> mDataList = new ArrayList<>();
    private final List<T> mWillInsertList = new ArrayList<>();
    /**
     * Bottom beans are only collected here; this class never moves them into mDataList.
     */
    private final List<T> mBottomList = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread keeps parse order equal to submission order, so batches keep arrival order.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Runnable mRefreshRunnable = this::insertWillInsertList;

    private RecyclerView mRecyclerView;
    private View mUnreadTipsView;
    private LiveMessageRecyclerHelperListener<T> mListener;
    private long mDiffRefreshDuration = 500L;
    /**
     * True from the moment a refresh is posted until it starts, so later beans in the same window
     * post no extra refresh.
     */
    private boolean mRefreshScheduled;
    private int mUnreadCount;

    public LiveChatRecyclerHelper(FragmentActivity activity) {
        mContext = activity;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public List<T> getWillInsertList() {
        return mWillInsertList;
    }

    public List<T> getBottomList() {
        return mBottomList;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // A LinearLayoutManager is supplied only when none is set, because the smooth path of
        // scrollToBottom needs a layout manager.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }

    public void setUnreadTipsView(View unreadTipsView) {
        mUnreadTipsView = unreadTipsView;
    }

    public void setMessageRecyclerHelperListener(LiveMessageRecyclerHelperListener<T> listener) {
        mListener = listener;
    }

    public void setDiffRefreshDuration(long duration) {
        mDiffRefreshDuration = duration;
    }

    public void prepareAsyncParseSpannable(T bean) {
        // After destroy, execute would reject the task, so late beans are dropped here instead.
        if (mExecutor.isShutdown()) return;
        mExecutor.execute(() -> {
            // Copied to a local so a destroy that nulls mListener cannot land between the null
            // check and the call.
            LiveMessageRecyclerHelperListener<T> listener = mListener;
            if (listener != null) {
                listener.asyncParseSpannableString(bean);
            }
            mHandler.post(() -> {
                // Checked again on the main thread, since destroy may have run while the parse was
                // still in progress.
                if (mExecutor.isShutdown()) return;
                if (bean.isBottom()) {
                    mBottomList.add(bean);
                } else {
                    mWillInsertList.add(bean);
                    // With 500 ms, beans landing at 0, 100 and 300 ms share one refresh at about
                    // 500 ms and go in as a single batch of three.
                    if (!mRefreshScheduled) {
                        mRefreshScheduled = true;
                        mHandler.postDelayed(mRefreshRunnable, mDiffRefreshDuration);
                    }
                }
            });
        });
    }

    private void insertWillInsertList() {
        // Cleared first, so a bean arriving later arms a new refresh even if this call returns
        // early.
        mRefreshScheduled = false;
        // On this early return the buffer is kept and goes in with the batch armed by the next
        // bean.
        if (mWillInsertList.isEmpty() || mRecyclerView == null || mRecyclerView.getAdapter() == null) return;
        // Read before inserting: only a list already showing its last row follows new messages.
        boolean atBottom = !mRecyclerView.canScrollVertically(1);
        // With 10 rows shown and 3 buffered, this gives notifyItemRangeInserted(10, 3).
        int start = mDataList.size();
        int count = mWillInsertList.size();
        mDataList.addAll(mWillInsertList);
        mWillInsertList.clear();
        mRecyclerView.getAdapter().notifyItemRangeInserted(start, count);
        if (atBottom) {
            scrollToBottom(true);
        } else {
            // Counts add up across batches: two batches of 3 while scrolled up report 6.
            mUnreadCount += count;
            if (mUnreadTipsView != null) mUnreadTipsView.setVisibility(View.VISIBLE);
            if (mListener != null) mListener.unreadMessageCountUpdate(mUnreadCount);
        }
    }

    public void scrollToBottom(boolean smooth) {
        if (mRecyclerView == null || mDataList.isEmpty()) return;
        int last = mDataList.size() - 1;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (smooth && layoutManager != null) {
            // The smooth scroller is aimed at the last index; without a layout manager the code
            // jumps there instead.
            LiveChatScroller scroller = new LiveChatScroller(mContext);
            scroller.setTargetPosition(last);
            layoutManager.startSmoothScroll(scroller);
        } else {
            mRecyclerView.scrollToPosition(last);
        }
    }

    /**
     * The last row coming into view means everything has been seen.
     */
    public void onAdapterItemViewAttached(int adapterPosition) {
        // Only the last row, and only with something unread, so ordinary binding does not repeat
        // the callback.
        if (adapterPosition != mDataList.size() - 1 || mUnreadCount == 0) return;
        mUnreadCount = 0;
        if (mUnreadTipsView != null) mUnreadTipsView.setVisibility(View.INVISIBLE);
        if (mListener != null) mListener.unreadMessageCountUpdate(0);
    }

    public void destroy() {
        // shutdownNow interrupts a running parse and drops queued ones; clearing the handler drops
        // the pending refresh and any hand-overs still queued.
        mExecutor.shutdownNow();
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
    }
}

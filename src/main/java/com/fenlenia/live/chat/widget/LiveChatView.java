/*
 * Hosts a live-room chat panel made of a message list driven by LiveChatRecyclerHelper, one pinned
 * line at the bottom, an unread-tips view and, in test mode, four buttons that feed messages from
 * LiveTest. Callers must call init after construction; before that mListHelper and mHandler are
 * null and the entry points do nothing. Incoming beans pass through addData or the test listener
 * into the helper's pending queue. The helper's asyncParseSpannableString callback fills each
 * bean's spannable text through a strategy-configured LiveChatTextViewHelper. A main-looper
 * handler ticks once a second to move the head of the helper's bottom list into the pinned line.
 * The host's lifecycle onDestroy stops that tick and releases the helper, the test source and the
 * shared image span cache.
 */
package com.fenlenia.live.chat.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.fenlenia.comm.utils.SizeUtils;
import com.fenlenia.comm.widget.divider.LinearDividerItemDecoration;
import com.fenlenia.live.chat.LiveTest;
import com.fenlenia.live.chat.adapter.LiveChatAdapter;
import com.fenlenia.live.chat.bean.LiveChatBean;
import com.fenlenia.live.chat.databinding.ViewLiveChatBinding;
import com.fenlenia.live.chat.listener.OnItemClickListener;
import com.fenlenia.live.chat.listener.OnItemViewAttachedListener;
import com.fenlenia.live.chat.strategy.BaseImageSpanStrategy;
import com.fenlenia.live.chat.strategy.BaseTextSpanStrategy;
import com.fenlenia.live.chat.strategy.FromUserNameStrategy;
import com.fenlenia.live.chat.strategy.GiveTextStrategy;
import com.fenlenia.live.chat.strategy.ToUserNameStrategy;
import com.fenlenia.live.chat.strategy.UserMessageStrategy;
import com.fenlenia.live.chat.strategy.UserWealthLevelStrategy;
import com.fenlenia.live.chat.utils.ImageSpanCacheInstance;
import com.fenlenia.live.chat.utils.LiveChatRecyclerHelper;
import com.fenlenia.live.chat.utils.LiveChatTextViewHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LiveChatView extends ConstraintLayout implements DefaultLifecycleObserver {

    private static final String TAG = "LiveChatView";

    /**
     * Pending-queue size above which new messages are dropped, except type 3 beans, which are
     * queued anyway. The check is strict, so dropping starts only once 101 beans are waiting.
     */
    private static final int CACHE_COUNT_MAX = 100;

    /**
     * Message code for the once-per-second tick that promotes the next bottom-list bean into the
     * pinned line.
     */
    private static final int WHAT_BOTTOM_DELAYED = 1;

    private ViewLiveChatBinding mBinding;// view 绑定

    public LiveChatView(Context context) {
        this(context, null);
    }

    public LiveChatView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveChatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private LiveTest mLiveTest;// 测试消息来源

    /**
     * Counter shown on the second test button: each tap adds 2, and the third button resets it to
     * 0. It only affects the button text.
     */
    private int mTotalMessageCount = 0;// 待添加的条数

    private LiveChatRecyclerHelper<LiveChatBean> mListHelper;// 聊天消息列表帮助类

    /**
     * Bean currently shown in the pinned bottom line, kept so a tap on that line can report it to
     * mListener.
     */
    private LiveChatBean mBottomLiveChatBean;// 底部显示的消息

    private MyHandler mHandler;

    private OnItemClickListener<LiveChatBean> mListener;

    /**
     * Static nested class holding only a weak reference, so pending delayed messages do not keep
     * the view alive. Once the view is collected, its messages are ignored.
     */
    public static class MyHandler extends Handler {

        private final WeakReference<LiveChatView> mWeakReference;

        public MyHandler(LiveChatView view) {
            // Bound to the main looper so handleMessageInfo runs on the UI thread and can update
            // views.
            super(Looper.getMainLooper());
            mWeakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (mWeakReference == null) return;
            LiveChatView view = mWeakReference.get();
            if (view == null) return;
            view.handleMessageInfo(msg);
        }
    }

    /**
     * Each tick removes the oldest bean (index 0) from the helper's bottom list, shows its
     * spannable text in the pinned line, scrolls the list, and then schedules the next tick 1000
     * ms later. For example, three queued beans are shown one per tick, each replacing the
     * previous one.
     */
    public void handleMessageInfo(Message msg) {
        switch (msg.what) {
            case WHAT_BOTTOM_DELAYED:
                if (mListHelper != null && mListHelper.getBottomList().size() > 0) {
                    mBottomLiveChatBean = mListHelper.getBottomList().remove(0);
                    mBinding.liveChatBottomContent.setVisibility(VISIBLE);
                    mBinding.liveChatBottomContent.setText(mBottomLiveChatBean.getSpannableString());
                    if (mListHelper != null) {
                        mListHelper.scrollToBottom(true);
                    }
                }

                // The reschedule also runs when the bottom list is empty, so polling continues
                // until releaseHandler sets mHandler to null, which ends the loop.
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(WHAT_BOTTOM_DELAYED, 1000L);
                }
                break;
        }
    }

    private void initHandler() {
        mHandler = new MyHandler(this);
    }

    private void releaseHandler() {
        if (mHandler != null) {
            Log.d(TAG, "releaseHandler: ");
            // A null token removes every pending callback and message, including the next tick
            // that is already scheduled.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    private void initView(Context context) {
        // Inflated with attachToParent true, so the layout's views become children of this
        // ConstraintLayout.
        mBinding = ViewLiveChatBinding.inflate(LayoutInflater.from(context), this, true);

        mBinding.liveChatUnread.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(INVISIBLE);
                if (mListHelper != null) {
                    mListHelper.scrollToBottom(false);
                }
            }
        });

        mBinding.liveChatBottomContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pinned line is not a list row, so -1 is passed as the position; a bean
                // without a sender is not reported.
                if (mBottomLiveChatBean == null) return;
                if (mBottomLiveChatBean.getFromUser() == null) return;
                if (mListener != null) {
                    mListener.onItemClick(v, -1, mBottomLiveChatBean);
                }
            }
        });

        // Test-only buttons: each does nothing unless init ran with test set to true, because
        // mLiveTest stays null otherwise.
        mBinding.liveBtn1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLiveTest == null) return;
                mLiveTest.receivedLiveMessage();
            }
        });
        mBinding.liveBtn2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLiveTest == null) return;
                mTotalMessageCount += 2;
                mBinding.liveBtn2.setText("自动每秒添加" + mTotalMessageCount + "条");
                mLiveTest.receivedInfiniteLiveMessage();
            }
        });
        mBinding.liveBtn3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLiveTest == null) return;
                mTotalMessageCount = 0;
                mBinding.liveBtn2.setText("自动每秒添加2条");
                mLiveTest.stopInfiniteLiveMessage();
            }
        });
        mBinding.liveBtn4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLiveTest == null) return;
                mLiveTest.comingLiveMessage();
            }
        });
    }

    /**
     * @param activity 宿主
     * @param test     是否需要测试
     */
    public void init(FragmentActivity activity, boolean test, OnItemClickListener<LiveChatBean> listener) {
        // Registering as a lifecycle observer is what delivers onDestroy; without it the tick loop
        // and the helper would never be released.
        this.mListener = listener;
        Lifecycle lifecycle = activity.getLifecycle();
        lifecycle.addObserver(this);

        if (test) {
            mBinding.liveChatTest.setVisibility(VISIBLE);
            mLiveTest = new LiveTest();
            mLiveTest.setListener(new LiveTest.ConnectListener() {
                @Override
                public void onLiveMessageReceived(LiveChatBean bean) {
                    if (mListHelper == null) return;
                    // Same drop rule as addData(LiveChatBean): with more than 100 beans pending,
                    // only type 3 beans are still queued.
                    if (mListHelper.getWillInsertList().size() > CACHE_COUNT_MAX) {
                        Log.d(TAG, "缓冲区满了，丢弃掉");
                        if (bean.getType() == 3) {
                            mListHelper.prepareAsyncParseSpannable(bean);
                        }
                    } else {
                        mListHelper.prepareAsyncParseSpannable(bean);
                    }
                }
            });
        }

        initHandler();
        if (mHandler != null) {
            // The first tick fires without delay; every later tick reschedules itself from
            // handleMessageInfo.
            mHandler.sendEmptyMessage(WHAT_BOTTOM_DELAYED);
        }

        // 解析 help
        LiveChatTextViewHelper contentHelper = new LiveChatTextViewHelper(activity);
        // ImageSpan
        List<BaseImageSpanStrategy> imageSpanStrategyList = new ArrayList<>();
        imageSpanStrategyList.add(new UserWealthLevelStrategy());
        // Span
        List<BaseTextSpanStrategy> textSpanStrategyList = new ArrayList<>();
        textSpanStrategyList.add(new FromUserNameStrategy());
        textSpanStrategyList.add(new GiveTextStrategy());
        textSpanStrategyList.add(new ToUserNameStrategy());
        textSpanStrategyList.add(new UserMessageStrategy());
        // These lists configure contentHelper, which the asyncParseSpannableString callback below
        // uses to build every bean's text.
        contentHelper.imageSpanStrategyList = imageSpanStrategyList;
        contentHelper.textSpanStrategyList = textSpanStrategyList;

        mListHelper = new LiveChatRecyclerHelper<>(activity);

        // Adds an 8 dp gap between chat rows.
        mBinding.liveChatRecycler.addItemDecoration(new LinearDividerItemDecoration(SizeUtils.dp2px(8.0f)));

        LiveChatAdapter adapter = new LiveChatAdapter(mListHelper.getDataList());
        mBinding.liveChatRecycler.setAdapter(adapter);
        // A row tap goes straight to the caller's listener with the row position, unlike the
        // pinned line, which passes -1.
        adapter.setOnItemClickListener(listener);
        adapter.setOnItemViewAttachedListener(new OnItemViewAttachedListener() {
            @Override
            public void onItemViewAttached(int adapterPosition) {
                if (mListHelper != null) {
                    mListHelper.onAdapterItemViewAttached(adapterPosition);
                }
            }
        });

        mListHelper.setRecyclerView(mBinding.liveChatRecycler);
        mListHelper.setUnreadTipsView(mBinding.liveChatUnread);
        mListHelper.setMessageRecyclerHelperListener(new LiveChatRecyclerHelper.LiveMessageRecyclerHelperListener<LiveChatBean>() {

            @Override
            public void unreadMessageCountUpdate(int count) {

            }

            @Override
            public void asyncParseSpannableString(LiveChatBean bean) {
                // Stores the parsed text on the bean itself; handleMessageInfo later reads it back
                // through getSpannableString for the pinned line.
                bean.setSpannableString(contentHelper.displaySpannableString(bean));
            }
        });
        mListHelper.setDiffRefreshDuration(600L);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Teardown order: the tick is stopped first so no later message reaches the helper, then
        // test messages stop, the helper is destroyed and the shared image span cache is cleared.
        DefaultLifecycleObserver.super.onDestroy(owner);
        releaseHandler();
        if (mLiveTest != null) {
            mLiveTest.release();
        }

        if (mListHelper != null) {
            mListHelper.destroy();
        }

        ImageSpanCacheInstance.Companion.getInstance().clearAll();
    }


    /**
     * Queues a type 1 notice bean. Null or blank content falls back to the default notice; other
     * text is wrapped in the same font colour unless it already contains a closing font tag. For
     * example, "hi" becomes <font color='#8EFFB5'>hi</font>, while pre-styled HTML is used
     * unchanged. This path skips the buffer-size check used by addData(LiveChatBean).
     */
    public void addData(String content) {
        LiveChatBean bean = new LiveChatBean();
        bean.setType(1);
        bean.setContent("<font color='#8EFFB5'>禁止未成年人开播或打赏。平台提倡绿色直播，会对直播内容进行24小时巡查，严禁出现涉黄、涉政、暴力等违规内容，否则将封禁账号。请大家注意安全，理性消费，谨防网络诈骗。</font>");
        if (StringUtils.isNotBlank(content)) {
            String coloredContent = "<font color='#8EFFB5'>" + content + "</font>";
            if (!content.contains("</font>")) {
                bean.setContent(coloredContent);
            } else {
                bean.setContent(content);
            }
        }
        if (mListHelper != null) {
            mListHelper.prepareAsyncParseSpannable(bean);
        }
    }

    /**
     * Null beans and calls made before init are ignored. When more than CACHE_COUNT_MAX beans are
     * waiting, beans of other types are dropped with a log line, while type 3 beans are still
     * queued.
     */
    public void addData(LiveChatBean bean) {
        if (bean == null) return;
        if (mListHelper == null) return;
        if (mListHelper.getWillInsertList().size() > CACHE_COUNT_MAX) {
            Log.d(TAG, "缓冲区满了，丢弃掉");
            if (bean.getType() == 3) {
                mListHelper.prepareAsyncParseSpannable(bean);
            }
        } else {
            mListHelper.prepareAsyncParseSpannable(bean);
        }
    }
}

/*
 * Marquee layout: one line of text in a HorizontalScrollView is moved by an AutoScrollTask that
 * scrolls a fixed pixel step on each run until the text's right edge is in view. start returns to
 * the left edge and posts the first run after the start delay, and the task reposts itself at each
 * interval. At the end it clears running and runs once more after the start delay, and that run
 * calls stop. The OnScrollListener hears false from start and true from stop. With sliding
 * enabled, touching pauses the scroll and releasing restarts it from the left edge; otherwise
 * touches on the scroll view are consumed.
 */
package com.fenlenia.comm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenlenia.comm.R;
import com.fenlenia.comm.listener.OnSimpleClickSpanListener;
import com.fenlenia.comm.utils.ClickSpanUtils;
import com.fenlenia.comm.utils.SizeUtils;

import java.lang.ref.WeakReference;

/**
 * 跑马灯文本
 */
public class AutoScrollTextView extends ConstraintLayout {

    private final static String TAG = "AutoScrollTextView";

    /**
     * Default milliseconds between steps.
     */
    private final static int TIME_AUTO_DELAYED = 16;

    private boolean mSlideEnable;
    private long mStartDelayTime;
    private long mAutoDelayTime;
    /**
     * Default 2 px per step. At 16 ms between steps that is about 125 steps, or 250 px, per
     * second.
     */
    private int mAutoPixel;
    private String mAutoText;
    private float mAutoTextSize;
    private int mAutoTextColor;
    /**
     * Value 1 turns on fake bold; any other value leaves the text plain.
     */
    private int mAutoTextStyle;

    private boolean running;
    private AutoScrollTask mAutoScrollTask;

    private HorizontalScrollView viewAutoScroll;
    private AppCompatTextView viewAutoText;
    private OnScrollListener mOnScrollListener;

    public AutoScrollTextView(Context context) {
        this(context, null);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init();
    }

    /**
     * 初始化属性
     */
    private void initAttrs(Context context, AttributeSet attrs) {

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoScrollTextView);
        mSlideEnable = ta.getBoolean(R.styleable.AutoScrollTextView_xAutoTextSlideEnable, false);
        mStartDelayTime = ta.getInteger(R.styleable.AutoScrollTextView_xAutoTextStartDelayTime, 0);//开始前延迟时间
        mAutoDelayTime = ta.getInteger(R.styleable.AutoScrollTextView_xAutoTextDelayTime, TIME_AUTO_DELAYED);//每次滚动间隔
        mAutoPixel = ta.getInteger(R.styleable.AutoScrollTextView_xAutoTextPixel, 2);//每次滚动像素
        mAutoText = ta.getString(R.styleable.AutoScrollTextView_xAutoText);// 内容
        // Size is stored in px and applied with COMPLEX_UNIT_PX in init.
        mAutoTextSize = ta.getDimension(R.styleable.AutoScrollTextView_xAutoTextSize, SizeUtils.dp2px(15.0F));// 字体大小
        mAutoTextColor = ta.getColor(R.styleable.AutoScrollTextView_xAutoTextColor, Color.parseColor("#333333"));// 字体颜色
        mAutoTextStyle = ta.getInteger(R.styleable.AutoScrollTextView_xAutoTextStyle, 0);//文字样式
        ta.recycle();
    }

    /**
     * 初始化控件
     */
    private void init() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_auto_text, this);
        viewAutoScroll = view.findViewById(R.id.view_auto_scroll);
        viewAutoText = view.findViewById(R.id.view_auto_text);
        viewAutoScroll.setOnTouchListener(mOnTouchListener);
        viewAutoText.setText(mAutoText);
        viewAutoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAutoTextSize);
        viewAutoText.setTextColor(mAutoTextColor);
        viewAutoText.getPaint().setFakeBoldText(mAutoTextStyle == 1);
        // One task instance is reused, which lets removeCallbacks in stop cancel whatever run is
        // pending.
        mAutoScrollTask = new AutoScrollTask(this);
    }

    /**
     * 开始滚动
     */
    public void start() {
        viewAutoScroll.scrollTo(0, 0);
        // When a scroll is already running, the pending run is cancelled and listeners hear true
        // before the false below.
        if (running) {
            stop();
        }
        if (mOnScrollListener != null)
            mOnScrollListener.onScrollStop(false);
        // Set before posting, so the first run scrolls instead of taking the stop path.
        running = true;
        postDelayed(mAutoScrollTask, mStartDelayTime);
    }

    /**
     * 停止滚动
     */
    public void stop() {
        running = false;
        removeCallbacks(mAutoScrollTask);
        if (mOnScrollListener != null)
            mOnScrollListener.onScrollStop(true);
    }

    /**
     * 重置滚动
     */
    public void reset() {
        // Leaves running untouched, so a scroll still in progress keeps posting steps over empty
        // text.
        viewAutoText.setText("");
        viewAutoScroll.scrollTo(0, 0);
    }

    /**
     * @return 自动滚动的文本控件
     */
    public TextView getAutoTextView() {
        return viewAutoText;
    }

    /**
     * @param text 文本
     */
    public void setAutoText(String text) {
        viewAutoText.setText(text);
    }

    /**
     * @param text     文本
     * @param listener 文本监听
     */
    public void setAutoText(String text, OnSimpleClickSpanListener listener) {
        ClickSpanUtils.setClickableSpan(viewAutoText, text, listener);
    }

    /**
     * @param size 文本大小
     */
    public void setAutoTextSize(float size) {
        // Takes sp, unlike the px size applied from attributes.
        viewAutoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * @param gravity 文本对齐方式
     */
    public void setGravity(final int gravity) {
        // The parent is the HorizontalScrollView, a FrameLayout subclass, so the cast holds.
        // Posting applies the change on a later pass of the view's message queue.
        post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewAutoText.getLayoutParams();
                layoutParams.gravity = gravity;
                viewAutoText.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * @param listener 监听
     */
    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public interface OnScrollListener {

        /**
         * @param isStop 停止
         */
        void onScrollStop(boolean isStop);
    }

    public static class AutoScrollTask implements Runnable {

        /**
         * A pending task doesn't keep the view reachable; once the view is collected, run returns
         * without reposting.
         */
        private final WeakReference<AutoScrollTextView> mReference;

        public AutoScrollTask(AutoScrollTextView autoScrollTextView) {
            mReference = new WeakReference<>(autoScrollTextView);
        }

        @Override
        public void run() {

            AutoScrollTextView autoScrollTextView = mReference.get();
            if (autoScrollTextView == null) return;

            // Reached on the run after the end was hit, or when a run was already queued as stop
            // began. stop reports true to the listener.
            if (!autoScrollTextView.running) {
                autoScrollTextView.stop();
                return;
            }

            HorizontalScrollView mAutoScroll = autoScrollTextView.viewAutoScroll;
            mAutoScroll.scrollBy(autoScrollTextView.mAutoPixel, 0);
            Log.i(TAG, autoScrollTextView.viewAutoText.getMeasuredWidth() + "==" + mAutoScroll.getWidth() + "==" + mAutoScroll.getScrollX());
            // HorizontalScrollView clamps scrollX, so this becomes true. Example: text 800 wide,
            // view 300 and scrollX 500 give 800 <= 800. Text that fits the view ends on the first
            // run.
            if (autoScrollTextView.viewAutoText.getMeasuredWidth() <= (mAutoScroll.getWidth() + mAutoScroll.getScrollX())) {
                autoScrollTextView.running = false;
                // Keeps the last frame visible for the start delay, after which the next run takes
                // the stop path above.
                autoScrollTextView.postDelayed(this, autoScrollTextView.mStartDelayTime);// 滚到末尾，延迟后停止
            } else {
                autoScrollTextView.postDelayed(this, autoScrollTextView.mAutoDelayTime);// 间隔后继续滚动
            }
        }
    }

    /**
     * 控件触摸
     */
    private final OnTouchListener mOnTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // When sliding is disabled, touches are consumed, so the user can't drag the text.
            if (mSlideEnable) {
                // 允许滑动时
                switch (event.getAction()) {
                    // Stops only when running, so a tap during the pause at the end does not send
                    // a second stop.
                    case MotionEvent.ACTION_DOWN:     //按下
                        if (running) {
                            stop();
                        }
                        break;
                    case MotionEvent.ACTION_UP:       //抬起
                    case MotionEvent.ACTION_CANCEL:   //取消
                    case MotionEvent.ACTION_OUTSIDE:  //外部
                        // Restarts from the left edge, not from where the user left off.
                        start();
                        break;
                    default:
                        break;
                }
                // Returning false lets the HorizontalScrollView handle the drag itself.
                return false;
            }
            // 不允许滑动时拦截触摸
            return true;
        }
    };
}

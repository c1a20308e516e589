/*
 * Rotates a feed of WallBean messages through a ViewFlipper, where each item stays for its own
 * seconds or, for lock-screen items, shows a per-second countdown with an SVGA animation. setData
 * resets state and fills the current child. The flipper's out-animation listener then advances
 * mPosition when a flip starts, fills the incoming view, and when the flip ends queues the next
 * one via mNextRunnable or mCountdownRunnable. The list is trimmed from the front past MAX_COUNT,
 * and OnWallListener is asked for more data near the end of the rotation. onPause, onResume and
 * destroy cancel or restart posted callbacks, and the mPause flag turns any callback still queued
 * into a no-op.
 */
package com.selsano.www.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.databinding.ViewFlipperWallBinding;
import com.selsano.www.home.bean.WallBean;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.SizeUtils;
import com.fenlenia.comm.widget.MyIm;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class WallViewFlipper extends ConstraintLayout {

    private static final String TAG = "WallViewFlipper";
    /**
     * Upper bound on mDataList; each flip start while above it drops the oldest entry.
     */
    private static final int MAX_COUNT = 20;

    /**
     * Rotation source; setData replaces it, addData appends to it, and getData returns this live
     * list.
     */
    private final List<WallBean> mDataList = new ArrayList<>();
    private OnWallListener mListener;
    private ViewFlipper mViewFlipper;
    private ViewFlipperWallBinding mBinding;

    // 当前索引
    private int mPosition;
    /**
     * Set by onPause and cleared only by onResume; every runnable and animation callback checks it
     * first.
     */
    private boolean mPause;
    // 是否初始化了svga
    private boolean mInitSvga;

    // 锁屏时间
    private int mLockSeconds = 0;

    public WallViewFlipper(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public WallViewFlipper(@NonNull Context context) {
        this(context, null);
    }

    public WallViewFlipper(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        mBinding = ViewFlipperWallBinding.inflate(LayoutInflater.from(context), this, true);
        mViewFlipper = mBinding.wallFlipperView;
    }

    /**
     * Stores the callback used by the animation listener to ask for more data.
     */
    public void init(OnWallListener listener) {
        mListener = listener;
    }

    public void onResume() {
        LogUtils.debug(TAG, "onResume");
        // Acts only after an onPause; it resets to the non-lock UI and posts the next flip with no
        // delay, since onPause cancelled any pending countdown or flip.
        if (mPause) {
            mPause = false;
            // 如果没有开启轮播，开启轮播
            if (mViewFlipper != null && !mViewFlipper.isFlipping()) {
                LogUtils.debug(TAG, "showNext");
                changeUI(0);
                showNext(0);
            }
        }
    }

    public void onPause() {
        LogUtils.debug(TAG, "onPause");
        // Setting the flag first makes callbacks already on the queue return early even if removal
        // misses one.
        mPause = true;
        // 移除所有回调
        removeCallbacks(mNextRunnable);
        removeCallbacks(mCountdownRunnable);
        if (mViewFlipper != null) {
            mViewFlipper.stopFlipping();
            for (int i = 0; i < mViewFlipper.getChildCount(); i++) {
                mViewFlipper.getChildAt(i).clearAnimation();
            }
        }
        if (mBinding != null) {
            mBinding.wallFlipperSvga.stopAnimation();
            mBinding.wallFlipperSvga.setVisibility(INVISIBLE);
        }
    }

    /**
     * 设置数据
     */
    public void setData(List<WallBean> list) {
        // The out-animation must come from the flipper's setup, because the rotation listener
        // hangs on it; without it the data is dropped silently.
        if (list == null || list.isEmpty() || mViewFlipper == null || mViewFlipper.getOutAnimation() == null) {
            return;
        }
        mDataList.clear();
        mDataList.addAll(list);
        // destroy(false) resets mPosition to 0 and cancels pending runnables, so the first shown
        // item is always element 0.
        destroy(false);
        initSvga();
        WallBean item = mDataList.get(mPosition);
        LogUtils.debug(TAG, "Start:" + item.getSeconds());
        // A lock item counts down before its first flip; otherwise the flip waits
        // item.getSeconds().
        if (item.isLockScreen()) {
            // 锁屏
            mLockSeconds = item.getSeconds();
            post(mCountdownRunnable);
        } else {
            // 切换
            changeUI(0);
            showNext(item.getSeconds());
        }

        // Only a LinearLayoutCompat child with exactly two children (image, then text) is filled;
        // any other child layout is left unchanged.
        View view = mViewFlipper.getCurrentView();
        if (view instanceof LinearLayoutCompat) {
            LinearLayoutCompat linearLayout = (LinearLayoutCompat) view;
            if (linearLayout.getChildCount() == 2) {
                View bosImage = linearLayout.getChildAt(0);
                View bosText = linearLayout.getChildAt(1);
                if (bosImage instanceof ShapeableImageView) {
                    GlideUtils.loadRoundImage((ShapeableImageView) bosImage, item.getHead());
                }
                if (bosText instanceof AppCompatTextView) {
                    setContent((AppCompatTextView) bosText, item);
                }
            }
        }
        // 添加动画监听
        mViewFlipper.getOutAnimation().setAnimationListener(new Animation.AnimationListener() {

            // Carries the entry chosen at animation start to onAnimationEnd of the same flip.
            private WallBean item;

            @Override
            public void onAnimationStart(Animation animation) {
                LogUtils.debug(TAG, "onAnimationStart：Pause：" + mPause);
                // 暂停状态不处理轮播
                if (mPause) {
                    return;
                }
                // 大于最大数，从前面扔一个
                if (mDataList.size() > MAX_COUNT) {
                    WallBean remove = mDataList.remove(0);
                    mPosition--;
                }

                // 当前只有一条数据，去请求数据
                if (mDataList.size() == 1 && mListener != null) {
                    mListener.onGetWallData();
                }
                // 当前已轮结束，去请求数据，加入轮播
                if (mPosition == mDataList.size() - 2 && mListener != null) {
                    mListener.onGetWallData();
                }

                // Wraps to 0 after the last entry, so the rotation restarts from the front.
                mPosition++;
                if (mPosition >= mDataList.size()) {
                    mPosition = 0;
                }
                item = mDataList.get(mPosition);
                if (mViewFlipper == null) {
                    return;
                }
                // By the time the animation starts, getCurrentView already returns the incoming
                // child, so it receives the newly selected item.
                View view = mViewFlipper.getCurrentView();
                if (view instanceof LinearLayoutCompat) {
                    LinearLayoutCompat layout = (LinearLayoutCompat) view;
                    if (layout.getChildCount() == 2) {
                        View bosImage = layout.getChildAt(0);
                        View bosText = layout.getChildAt(1);
                        if (bosImage instanceof ShapeableImageView) {
                            GlideUtils.loadRoundImage((ShapeableImageView) bosImage, item.getHead());
                        }
                        if (bosText instanceof AppCompatTextView) {
                            AppCompatTextView textView = (AppCompatTextView) bosText;
                            setContent(textView, item);
                        }
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LogUtils.debug(TAG, "onAnimationEnd：Pause：" + mPause);
                // 暂停状态不处理轮播
                if (mPause) {
                    return;
                }
                if (item == null) {
                    return;
                }
                // Lock items hand over to the countdown, which flips on its own at zero; other
                // items schedule the flip directly.
                if (item.isLockScreen()) {
                    // 锁屏
                    mLockSeconds = item.getSeconds();
                    post(mCountdownRunnable);
                } else {
                    // 切换
                    showNext(item.getSeconds());
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 添加数据
     */
    public void addData(List<WallBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mDataList.addAll(list);
    }

    public List<WallBean> getData() {
        return mDataList;
    }

    /**
     * 展示下一个
     */
    private void showNext(int seconds) {
        // E.g. 5 seconds posts the flip 5000 ms later; 0 posts it right away.
        postDelayed(mNextRunnable, seconds * 1000L);
    }

    /**
     * 切换锁屏状态
     */
    private void changeUI(int seconds) {
        // seconds above 0 shows the lock icon and countdown text and starts the SVGA; 0 or less
        // restores the next icon and default text and hides it. The visibility checks stop the
        // animation from restarting on every countdown tick.
        if (mBinding == null) {
            return;
        }
        if (seconds > 0) {
            // 锁屏
            mBinding.wallLockIcon.setVisibility(VISIBLE);
            mBinding.wallNextIcon.setVisibility(GONE);
            mBinding.wallLockTv.setText(String.format("锁屏中%ss", seconds));
            if (mBinding.wallFlipperSvga.getVisibility() == VISIBLE) {
                LogUtils.debug(TAG, "svga-show-return");
                return;
            }
            LogUtils.debug(TAG, "svga-show");
            mBinding.wallFlipperSvga.setVisibility(VISIBLE);
            mBinding.wallFlipperSvga.startAnimation();
        } else {
            // 切换
            mBinding.wallLockIcon.setVisibility(GONE);
            mBinding.wallNextIcon.setVisibility(VISIBLE);
            mBinding.wallLockTv.setText("如何上电视");
            if (mBinding.wallFlipperSvga.getVisibility() == INVISIBLE) {
                LogUtils.debug(TAG, "svga-hide-return");
                return;
            }
            LogUtils.debug(TAG, "svga-hide");
            mBinding.wallFlipperSvga.setVisibility(INVISIBLE);
            mBinding.wallFlipperSvga.stopAnimation();
        }
    }

    /**
     * Overwritten by each setContent call; the Glide callback looks up whichever span is stored
     * here when it fires.
     */
    private MyIm mPlaceholderSpan = null;

    /**
     * Builds the HTML content plus one trailing space that carries a placeholder icon, then swaps
     * that span for the gift icon once Glide delivers it.
     */
    private void setContent(AppCompatTextView textView, WallBean item) {

        textView.setText("");
        // 创建一个占位图标 Drawable
        Drawable placeholderIcon = ResourcesCompat.getDrawable(getResources(), 2131756070, null);
        if (placeholderIcon != null) {
            // Both the placeholder and the loaded icon are bounded to 15 dp so the line height
            // stays the same after the swap.
            placeholderIcon.setBounds(0, 0, SizeUtils.dp2px(15), SizeUtils.dp2px(15));
            // 创建一个占位 ImageSpan
            mPlaceholderSpan = new MyIm(placeholderIcon);
        }

        // 解析 HTML 文本
        Spanned span = HtmlCompat.fromHtml(item.getContent(), HtmlCompat.FROM_HTML_MODE_COMPACT);
        SpannableStringBuilder content = new SpannableStringBuilder(span);
        if (mPlaceholderSpan != null) {
            int start = content.length();
            content.append(" ");
            content.setSpan(mPlaceholderSpan, start, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // EDITABLE makes the TextView keep an editable copy, a SpannableStringBuilder, so the
        // callback's instanceof check passes and it can edit spans in place.
        textView.setText(content, TextView.BufferType.EDITABLE);

        // 加载网络图标
        Glide.with(this)
                .asDrawable()
                .load(item.getGiftIcon())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (textView.getText() instanceof SpannableStringBuilder) {
                            SpannableStringBuilder builder = (SpannableStringBuilder) textView.getText();
                            // 获取占位 ImageSpan 的位置
                            int startIndex = builder.getSpanStart(mPlaceholderSpan);
                            int endIndex = builder.getSpanEnd(mPlaceholderSpan);
                            // 检查是否找到了占位 ImageSpan
                            if (startIndex != -1 && endIndex != -1) {
                                // 设置网络加载的图标大小
                                resource.setBounds(0, 0, SizeUtils.dp2px(15), SizeUtils.dp2px(15));
                                // 替换为网络加载的图标
                                // 删除占位 ImageSpan
                                builder.removeSpan(mPlaceholderSpan);
                                MyIm mImg = new MyIm(resource);
                                // The new span reuses the placeholder's range, covering the one
                                // appended space.
                                builder.setSpan(mImg, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                });
    }

    /**
     * Each flip starts the out-animation, whose listener picks and fills the next entry.
     */
    private final Runnable mNextRunnable = new Runnable() {
        @Override
        public void run() {
            // 暂停状态不处理轮播
            if (mPause) return;
            if (mViewFlipper != null) {
                mViewFlipper.showNext();
            }
        }
    };

    /**
     * E.g. mLockSeconds 3 shows 3, 2 and 1 one second apart, then at 0 restores the UI and flips,
     * so the item stays locked about 3 seconds.
     */
    private final Runnable mCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            // 暂停状态不处理倒计时
            if (mPause) return;
            // A negative value is reset to 0 and the countdown stops without flipping.
            if (mLockSeconds < 0) {
                mLockSeconds = 0;
                removeCallbacks(this);
                return;
            }
            if (mLockSeconds == 0) {
                // Removing callbacks here drops any second queued copy, so the flip fires once.
                removeCallbacks(this);
                // 移除倒计时、切换ui状态、启动轮播
                changeUI(mLockSeconds);
                if (mViewFlipper != null) {
                    mViewFlipper.showNext();
                }
            } else {
                changeUI(mLockSeconds);
                mLockSeconds--;
                postDelayed(this, 1000);
            }
        }
    };

    /**
     * setData passes false to keep the new list and the SVGA; true also clears the data and
     * releases the SVGA.
     */
    public void destroy(boolean all) {
        // 取消所有回调
        LogUtils.debug(TAG, "destroy：" + all);
        mPosition = 0;
        removeCallbacks(mNextRunnable);
        removeCallbacks(mCountdownRunnable);
        if (mViewFlipper != null) {
            mViewFlipper.stopFlipping();
            for (int i = 0; i < mViewFlipper.getChildCount(); i++) {
                mViewFlipper.getChildAt(i).clearAnimation();
            }
        }
        if (all) {
            mDataList.clear();
            destroySvga();
        }
    }

    ////////////////////////////////////////////// svga //////////////////////////////////////////////

    private void initSvga() {
        // Decoding runs once per view; onError clears the flag so the next setData retries.
        if (mInitSvga) {
            return;
        }
        mInitSvga = true;
        SVGAParser.Companion.shareParser().decodeFromAssets("svga/yl_home_wall.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                if (mBinding == null) return;
                LogUtils.debug(TAG, "svga-setVideoItem");
                mBinding.wallFlipperSvga.setVideoItem(svgaVideoEntity);
                // Decoding finishes asynchronously, so if a countdown already made the view
                // visible, the animation starts here.
                if (mBinding.wallFlipperSvga.getVisibility() == VISIBLE) {
                    mBinding.wallFlipperSvga.startAnimation();
                }
            }

            @Override
            public void onError() {
                mInitSvga = false;
            }
        }, null);
    }

    private void destroySvga() {
        if (mBinding == null) {
            return;
        }
        mBinding.wallFlipperSvga.stopAnimation(true);
        mBinding.wallFlipperSvga.clear();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 窗口重新附加后，锁屏中则启动 SVGA 动画
        LogUtils.debug(TAG, "onAttachedToWindow：" + mLockSeconds);
        // While a countdown is running, the SVGA animation is restarted when the view is attached
        // to the window again.
        if (mLockSeconds > 0) {
            if (mBinding != null) {
                mBinding.wallFlipperSvga.startAnimation();
            }
        }
    }

    /**
     * Called from flip starts when more entries are wanted; entries passed to addData join later
     * flips.
     */
    public interface OnWallListener {
        void onGetWallData();
    }

}

/*
 * A floating chat-message banner: it slides down from the top of an activity, stays for a
 * countdown, then slides away, and reports taps to an OnFloatListener. show fills mRootView either
 * with the sender's details or with an app-wide unread summary, sets the global float flags and
 * starts the slide-in. The countdown timer starts only when that animation ends, and its finish
 * calls hide(true). hide cancels a pending slide-in, removes the view, releases the timer and
 * calls onRelease, so timeout, swipe, tap and the activity's onDestroy share one teardown. Touch
 * handling follows FloatAudioView, except that swipes and taps hide the banner here directly.
 */
package com.selsano.www.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.selsano.www.app.LoveApplication;
import com.selsano.www.base.BaseAppCompatActivity;
import com.selsano.www.base.BaseViewBindingActivity;
import com.selsano.www.databinding.ViewFloatChatBinding;
import com.selsano.www.listener.OnFloatListener;
import com.selsano.www.manager.NoticeManager;
import com.selsano.www.manager.TopFloatManager;
import com.selsano.www.message.entity.MsgChatBean;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.fenlenia.comm.R;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.SizeUtils;

public class FloatChatView extends View implements DefaultLifecycleObserver {

    private final static String TAG = "FloatChatView";

    private View mRootView;

    /**
     * Touch coordinates of the current gesture relative to the banner: set on ACTION_DOWN, then on
     * each MOVE and UP.
     */
    private int startX;
    private int startY;
    private int endX;
    private int endY;

    /**
     * 移动出界
     */
    private boolean mIsMoveOut;

    /**
     * Swipe threshold of 50dp, checked on the vertical axis only, and tap tolerance of 10dp on
     * both axes, both in pixels.
     */
    private int mMaxMove;
    private int mMinMove;

    private FragmentActivity mActivity;

    private ViewFloatChatBinding mBinding;

    private OnFloatListener mOnFloatListener;

    public void setOnFloatListener(OnFloatListener onFloatListener) {
        this.mOnFloatListener = onFloatListener;
    }

    public FloatChatView(@NonNull FragmentActivity activity) {
        super(activity);
        mActivity = activity;
        init();
    }

    /**
     * Countdown value handed to the timer; every show resets it to 3.
     */
    private int mCountdown;

    private MsgChatBean mMsgChatBean;

    /**
     * Records which layout show used and is passed on to onChat, so the receiver knows whether the
     * banner showed one sender's message or the unread summary.
     */
    private boolean mNoticeTopDetail;

    /**
     * Comes from stored app values (30dp default) and sets both the top padding and how far the
     * banner slides.
     */
    private int mStatusBarHeight;

    /**
     * Kept only so hide can cancel a slide-in still running; it is null before the first show and
     * after a cancel.
     */
    private ObjectAnimator mShowAnimator;

    private void init() {
        // Observing the activity's lifecycle lets its onDestroy hide the banner.
        mActivity.getLifecycle().addObserver(this);
        mBinding = ViewFloatChatBinding.inflate(LayoutInflater.from(mActivity));
        mRootView = mBinding.getRoot();

        this.mMaxMove = SizeUtils.dp2px(50);
        this.mMinMove = SizeUtils.dp2px(10);
        this.mStatusBarHeight = MMKVUtils.decodeAppInt("mmkv_status_bar_height", SizeUtils.dp2px(30));

        boolean showTitle = false;
        if (mActivity instanceof BaseAppCompatActivity) {
            showTitle = ((BaseAppCompatActivity) mActivity).mShowTitleLayout;
        } else if (mActivity instanceof BaseViewBindingActivity) {
            showTitle = ((BaseViewBindingActivity) mActivity).mShowTitleLayout;
        }
        // Both branches use 6dp sides; only the top differs by whether a title layout is shown.
        // ServiceMessageActivity always gets the status-bar top padding.
        if (showTitle) {
            this.mRootView.setPadding(SizeUtils.dp2px(6), SizeUtils.dp2px(16), SizeUtils.dp2px(6), 0);
        } else {
            this.mRootView.setPadding(SizeUtils.dp2px(6), mStatusBarHeight + SizeUtils.dp2px(16), SizeUtils.dp2px(6), 0);
        }
        if (mActivity instanceof ServiceMessageActivity) {
            this.mRootView.setPadding(SizeUtils.dp2px(6), mStatusBarHeight + SizeUtils.dp2px(16), SizeUtils.dp2px(6), 0);
        }
    }

    /**
     * 显示
     */
    public void show(MsgChatBean bean) {
        mMsgChatBean = bean;
        mCountdown = 3;
        // The mode is read once per show, so a change in NoticeManager takes effect on the next
        // banner.
        mNoticeTopDetail = NoticeManager.getInstance().isNoticeTopDetail();
        if (mNoticeTopDetail) {
            // With a null user bean none of the three views is set, so they keep what an earlier
            // show left in them.
            if (bean.getUserBean() != null) {
                GlideUtils.loadRoundImage(mBinding.floatChatHead, bean.getUserBean().getHead());
                mBinding.floatChatName.setText(bean.getUserBean().getName());
                String content = "";
                // A recalled message shows a notice naming the sender instead of the message
                // content.
                if (bean.isReBack()) {
                    content = String.format("“%s”撤回了一条消息", bean.getUserBean().getName());
                } else {
                    content = bean.getContent();
                }
                mBinding.floatChatContent.setText(content);
            }
        } else {
            // Summary mode shows the app icon and name, with the unread count formatted into a
            // string resource; 5 unread fills its format argument with 5.
            int msgUnread = NoticeManager.getInstance().getMsgUnread();
            mBinding.floatChatHead.setImageResource(R.mipmap.ic_launcher);
            mBinding.floatChatName.setText(getResources().getString(com.selsano.www.R.string.app_name));
            String content = String.format(getResources().getString(com.selsano.www.R.string.receive_msg_unread), msgUnread);
            mBinding.floatChatContent.setText(content);
        }

        LoveApplication.getInstance().setShowFloat(true);
        TopFloatManager.getInstance().setShowChat(true);
        LogUtils.debug("==floatView==", TAG + "：show");
        // Unlike FloatAudioView, the result of showView is not used here.
        LoveApplication.getInstance().showView(mRootView);
        // Same offset as FloatAudioView: 100dp + 16dp + the status bar height above rest, sliding
        // to 0 over 200ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mRootView, "translationY", -SizeUtils.dp2px(100) - SizeUtils.dp2px(16) - mStatusBarHeight, 0f).setDuration(200);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                objectAnimator.removeListener(this);
                // The countdown starts only after the slide-in finishes, so the banner's stay is
                // counted from when it is fully in place.
                initCountDownTimer(mCountdown);
            }
        });
        mShowAnimator = objectAnimator;
        objectAnimator.start();
        mRootView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Each new gesture clears the flag, so a swipe is acted on at most once
                        // per gesture.
                        mIsMoveOut = false;
                        startX = (int) event.getX();
                        startY = (int) event.getY();
                        LogUtils.debug("==touch==", startX + "==down==" + startY);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        endX = (int) event.getX();
                        endY = (int) event.getY();
                        boolean moveOut = moveOut(endY);
                        // A swipe of at least 50dp vertically hides with animation, but only when
                        // a listener is set; without one the gesture just continues.
                        if (!mIsMoveOut && moveOut) {
                            if (mOnFloatListener != null) {
                                LogUtils.debug("==touch==", endX + "==move==" + endY + "==" + moveOut + "==" + mIsMoveOut);
                                mIsMoveOut = true;
                                hide(true);
                                return false;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        endX = (int) event.getX();
                        endY = (int) event.getY();
                        boolean click = click();
                        LogUtils.debug("==touch==", endX + "==up==" + endY + "==" + click);
                        // Tap example at 3px per dp: down (50,40), up (55,48) moves 5 and 8, both
                        // under 30, so it counts as a tap.
                        if (click) {
                            if (mOnFloatListener != null) {
                                // The banner is removed at once, before onChat, so the listener
                                // runs with it already gone; the timer is released inside hide.
                                hide(false);
                                mOnFloatListener.onChat(mMsgChatBean, mNoticeTopDetail);
                            }
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 移动出界
     */
    private boolean moveOut(int y) {
        return Math.abs(y - startY) >= mMaxMove;
    }

    /**
     * 点击
     */
    private boolean click() {
        return Math.abs(endX - startX) < mMinMove && Math.abs(endY - startY) < mMinMove;
    }

    public void hide(boolean anim) {
        LoveApplication.getInstance().setShowFloat(false);
        TopFloatManager.getInstance().setShowChat(false);
        // ValueAnimator.cancel also delivers onAnimationEnd, so the listeners are removed first;
        // otherwise cancelling an unfinished slide-in would still start a countdown after hiding.
        if (mShowAnimator != null) {
            mShowAnimator.removeAllListeners();
            mShowAnimator.cancel();
            mShowAnimator = null;
        }
        if (anim) {
            // Slides back up to the offset the banner started from; the view is removed only when
            // this ends.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mRootView, "translationY", 0f, -SizeUtils.dp2px(100) - SizeUtils.dp2px(16) - mStatusBarHeight).setDuration(200);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    LogUtils.debug("==floatView==", TAG + "：onAnimationEnd");
                    objectAnimator.removeListener(this);
                    LoveApplication.getInstance().hideView(mRootView);
                }
            });
            objectAnimator.start();
        } else {
            LogUtils.debug("==floatView==", TAG + "：hide");
            LoveApplication.getInstance().hideView(mRootView);
        }
        // Releasing here covers every exit, including the timer's own finish callback, which calls
        // hide(true).
        releaseTimer();
        if (mOnFloatListener != null) {
            mOnFloatListener.onRelease();
        }
    }

    private CustomCountDownTimer mCustomCountDownTimer;

    private void initCountDownTimer(long countdown) {
        // A new timer is built for each completed slide-in, from mCountdown (3) and 1L.
        mCustomCountDownTimer = new CustomCountDownTimer(countdown, 1L);
        mCustomCountDownTimer.setOnCountDownTimerListener(new CustomCountDownTimer.OnCountDownTimerListener() {
            @Override
            public void onTick(int seconds, boolean finished) {
                LogUtils.debug("==CountDownTimer==", finished + "==" + seconds);
                // Only the finishing tick acts; earlier ticks just log.
                if (finished) {
                    hide(true);
                }
            }
        });
        // Stops and then starts the timer just assigned to the field.
        stopTimer();
        startTimer();
    }

    private void startTimer() {
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.start();
        }
    }

    private void stopTimer() {
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.stop();
        }
    }

    private void releaseTimer() {
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.release();
            // Clearing the field makes startTimer, stopTimer and later releases no-ops until the
            // next countdown is created.
            mCustomCountDownTimer = null;
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        LogUtils.debug(TAG, "onDestroy ==>" + this.getClass().getName());
        // Hides at once, without animation, when the activity is destroyed.
        hide(false);
    }
}

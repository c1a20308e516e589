/*
 * Shows a "new visitor" floating card when someone visits the user's profile; it slides in from
 * above and dismisses itself after a fixed countdown of 3. A vertical swipe or a tap closes the
 * card through this class's own hide(); a tap also passes the stored chat bean to the listener's
 * onChat. mIsShowing tracks the time between show() and hide(); it decides whether the end of the
 * slide-in starts the timer and whether activity destruction hides the card. What the card shows
 * depends on VIP status: VIP users see the visitor's avatar and possibly the name, others see a
 * blurred avatar and a generic line.
 */
package com.selsano.www.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.selsano.www.app.LoveApplication;
import com.selsano.www.base.BaseAppCompatActivity;
import com.selsano.www.base.BaseViewBindingActivity;
import com.selsano.www.databinding.ViewFloatVisitBinding;
import com.selsano.www.listener.OnFloatListener;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.manager.TopFloatManager;
import com.selsano.www.message.entity.MsgChatBean;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.SizeUtils;

import org.apache.commons.lang3.StringUtils;

public class FloatVisitView extends View implements DefaultLifecycleObserver {
    private static final String TAG = "FloatVisitView";
    private View mRootView;
    private FragmentActivity mActivity;
    private ViewFloatVisitBinding mBinding;
    private OnFloatListener mOnFloatListener;
    /**
     * Set to 3 on every show() and passed to the timer when the slide-in ends.
     */
    private int mCountdown;
    private CustomCountDownTimer mCustomCountDownTimer;
    /**
     * Touch-down position in view-local pixels, compared by moveOut() and click() with the latest
     * position in endX and endY.
     */
    private int startX;
    private int startY;
    private int endX;
    private int endY;
    private int mMaxMove;
    private int mMinMove;
    private int mStatusBarHeight;
    private boolean mIsMoveOut;
    /**
     * True from show() until hide(), so a slide-in that ends after hide() starts no timer.
     */
    private boolean mIsShowing;

    /**
     * Kept from show() so that a tap can pass it to onChat after the card is hidden.
     */
    private MsgChatBean mMsgChatBean;

    public void setOnFloatListener(OnFloatListener onFloatListener) {
        this.mOnFloatListener = onFloatListener;
    }

    public FloatVisitView(FragmentActivity activity) {
        super(activity);
        mActivity = activity;
        init();
    }

    private void init() {
        mActivity.getLifecycle().addObserver(this);
        mBinding = ViewFloatVisitBinding.inflate(LayoutInflater.from(mActivity));
        mRootView = mBinding.getRoot();
        // swipe distance that dismisses the float, and max distance still counted as a click
        mMaxMove = SizeUtils.dp2px(50);
        mMinMove = SizeUtils.dp2px(10);

        // Reads the cached status bar height, falling back to 30dp when none is stored.
        mStatusBarHeight = MMKVUtils.decodeAppInt("mmkv_status_bar_height", SizeUtils.dp2px(30));
        boolean showTitleLayout = false;
        if (mActivity instanceof BaseAppCompatActivity) {
            showTitleLayout = ((BaseAppCompatActivity) mActivity).mShowTitleLayout;
        } else if (mActivity instanceof BaseViewBindingActivity) {
            showTitleLayout = ((BaseViewBindingActivity) mActivity).mShowTitleLayout;
        }
        // With a title layout, the top padding is 16dp; without one, the status bar height is
        // added. The sides are 6dp in both cases.
        if (showTitleLayout) {
            mRootView.setPadding(SizeUtils.dp2px(6), SizeUtils.dp2px(16), SizeUtils.dp2px(6), 0);
        } else {
            mRootView.setPadding(SizeUtils.dp2px(6), mStatusBarHeight + SizeUtils.dp2px(16), SizeUtils.dp2px(6), 0);
        }
        // ServiceMessageActivity always gets status-bar-aware top padding, whatever its title
        // setting.
        if (mActivity instanceof ServiceMessageActivity) {
            mRootView.setPadding(SizeUtils.dp2px(6), mStatusBarHeight + SizeUtils.dp2px(16), SizeUtils.dp2px(6), 0);
        }
    }

    public void show(MsgChatBean msgChatBean) {
        mMsgChatBean = msgChatBean;
        mCountdown = 3;
        mBinding.floatChatName.setText("\u65b0\u8bbf\u5ba2");
        // VIP path: when the user bean is null, the avatar, name and content are left as they
        // were.
        if (AppUserManager.getInstance().isVip()) {
            if (msgChatBean.getUserBean() != null) {
                GlideUtils.loadRoundImage(mBinding.floatChatHead, msgChatBean.getUserBean().getHead());
                // A blank name hides the name view and uses the generic line; a real name is shown
                // beside a shorter line.
                if (StringUtils.isBlank(msgChatBean.getUserBean().getName())) {
                    mBinding.floatUserName.setVisibility(View.GONE);
                    mBinding.floatChatContent.setText("\u6709\u4eba\u5077\u5077\u8bbf\u95ee\u4e86\u4f60\u7684\u4e3b\u9875\uff0c\u5feb\u6765\u770b\u770b");
                } else {
                    mBinding.floatUserName.setVisibility(View.VISIBLE);
                    mBinding.floatUserName.setText(msgChatBean.getUserBean().getName());
                    mBinding.floatChatContent.setText("\u8bbf\u95ee\u4e86\u4f60\u7684\u4e3b\u9875\uff0c\u5feb\u6765\u770b\u770b");
                }
            }
        } else {
            // Non-VIP path: the avatar is blurred and the name is always hidden, so the visitor's
            // identity stays off the card.
            if (msgChatBean.getUserBean() != null) {
                GlideUtils.loadBlurImage(mBinding.floatChatHead, msgChatBean.getUserBean().getHead(), GlideUtils.optionBlur_10_6);
            }
            mBinding.floatUserName.setVisibility(View.GONE);
            mBinding.floatChatContent.setText("\u6709\u4eba\u5077\u5077\u8bbf\u95ee\u4e86\u4f60\u7684\u4e3b\u9875\uff0c\u5feb\u6765\u770b\u770b");
        }
        // Set before showView, so a hide() called during the slide-in clears it in time for the
        // guard below.
        mIsShowing = true;
        LoveApplication.getInstance().setShowFloat(true);
        TopFloatManager.getInstance().setShowVisit(true);
        LogUtils.debug("==floatView==", "FloatVisitView\uff1ashow");
        LoveApplication.getInstance().showView(mRootView);

        // slide in from above the screen
        float startTranslationY = -(SizeUtils.dp2px(100) + SizeUtils.dp2px(16) + mStatusBarHeight);
        ObjectAnimator topToBottom = ObjectAnimator.ofFloat(mRootView, "translationY", startTranslationY, 0).setDuration(200);
        topToBottom.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                topToBottom.removeListener(this);
                // If the card was hidden before the slide-in finished, no timer starts.
                if (!mIsShowing) {
                    return;
                }
                initCountDownTimer(mCountdown);
            }
        });
        topToBottom.start();

        mRootView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Reset for each gesture, so every new touch can trigger one dismissal.
                        mIsMoveOut = false;
                        startX = (int) event.getX();
                        startY = (int) event.getY();
                        LogUtils.debug("==touch==", startX + "==" + "down" + "==" + startY);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        endX = (int) event.getX();
                        endY = (int) event.getY();
                        boolean moveOut = moveOut(endY);
                        // A vertical swipe of 50dp or more hides the card with animation once per
                        // gesture, but only when a listener is set; that move event is then not
                        // consumed.
                        if (!mIsMoveOut && moveOut) {
                            if (mOnFloatListener != null) {
                                LogUtils.debug("==touch==", endX + "==" + "move" + "==" + endY + "==" + moveOut + "==" + mIsMoveOut);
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
                        LogUtils.debug("==touch==", endX + "==" + "up" + "==" + endY + "==" + click);
                        // A tap hides the card without animation before passing the stored bean to
                        // onChat with false.
                        if (click) {
                            if (mOnFloatListener != null) {
                                hide(false);
                                mOnFloatListener.onChat(mMsgChatBean, false);
                            }
                        }
                        break;
                }
                return true;
            }
        });
    }

    private boolean moveOut(int endY) {
        return Math.abs(endY - startY) >= mMaxMove;
    }

    private boolean click() {
        return Math.abs(endX - startX) < mMinMove && Math.abs(endY - startY) < mMinMove;
    }

    /**
     * mIsShowing is cleared first; the flags then drop at once, while removing the view waits for
     * the slide-out when animated. Unlike a match card, there is no sound or match id to reset.
     */
    public void hide(boolean anim) {
        mIsShowing = false;
        LoveApplication.getInstance().setShowFloat(false);
        TopFloatManager.getInstance().setShowVisit(false);
        if (anim) {
            // slide out above the screen
            float endY = -(SizeUtils.dp2px(100) + SizeUtils.dp2px(16) + mStatusBarHeight);
            ObjectAnimator bottomToTop = ObjectAnimator.ofFloat(mRootView, "translationY", 0, endY).setDuration(200);
            bottomToTop.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    LogUtils.debug("==floatView==", "FloatVisitView\uff1aonAnimationEnd");
                    bottomToTop.removeListener(this);
                    LoveApplication.getInstance().hideView(mRootView);
                }
            });
            bottomToTop.start();
        } else {
            LogUtils.debug("==floatView==", "FloatVisitView\uff1ahide");
            LoveApplication.getInstance().hideView(mRootView);
        }
        // releaseTimer() nulls the field, so a repeated hide() skips the release, though onRelease
        // is still reported each time.
        releaseTimer();
        if (mOnFloatListener != null) {
            mOnFloatListener.onRelease();
        }
    }

    /**
     * Only the finishing tick matters here: it hides the card with animation. Earlier ticks update
     * nothing on screen.
     */
    private void initCountDownTimer(long millisInFuture) {
        mCustomCountDownTimer = new CustomCountDownTimer(millisInFuture, 1);
        mCustomCountDownTimer.setOnCountDownTimerListener(new CustomCountDownTimer.OnCountDownTimerListener() {
            @Override
            public void onTick(int second, boolean finish) {
                LogUtils.debug("==CountDownTimer==", finish + "==" + second);
                if (finish) {
                    hide(true);
                }
            }
        });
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
            mCustomCountDownTimer = null;
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        LogUtils.debug(TAG, "onDestroy ==>" + this.getClass().getName());
        if (mIsShowing) {
            hide(false);
        }
    }
}

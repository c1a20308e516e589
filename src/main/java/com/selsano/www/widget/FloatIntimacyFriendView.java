/*
 * Shows a friend-online card that slides down from above the top edge. The avatar, name, intimacy
 * score and greeting come from a MsgOnlineBean. The card goes away on a greeting tap, a close tap,
 * a vertical drag, a countdown started with 5, or destruction of the owning activity. show() fills
 * the views, sets the float flags, adds mRootView through LoveApplication and animates it in,
 * creating the countdown only if the card is still showing when the animation ends. hide() clears
 * the flags, removes the view, releases the timer and calls OnFloatListener.onRelease, and a tap
 * on the greeting area also passes the bean to onChat. A not-tip toggle stores a per-user MMKV
 * value without closing the card.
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

import com.selsano.www.R;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.base.BaseAppCompatActivity;
import com.selsano.www.base.BaseViewBindingActivity;
import com.selsano.www.databinding.ViewFloatIntimacyFriendBinding;
import com.selsano.www.listener.OnFloatListener;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.manager.TopFloatManager;
import com.selsano.www.message.bean.MsgOnlineBean;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.SizeUtils;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * What appears on screen is mRootView, the inflated binding root; this object itself is never
 * passed to showView.
 */
public class FloatIntimacyFriendView extends View implements View.OnClickListener, DefaultLifecycleObserver {

    private final static String TAG = "FloatIntimacyFriendView";

    private final FragmentActivity mActivity;
    private View mRootView;
    private ViewFloatIntimacyFriendBinding mBinding;

    /**
     * Kept so that a greeting tap can pass the bean of the current show to onChat.
     */
    private MsgOnlineBean mData;

    private CustomCountDownTimer mCustomCountDownTimer;
    private int mCountdown;

    /**
     * Touch points in view-local pixels, written by the touch listener and read by moveOut() and
     * click().
     */
    private int startX, startY;
    private int endX, endY;

    private int mStatusBarHeight;
    /**
     * mMaxMove (50dp) is the vertical drag that dismisses the card; mMinMove (10dp) is the tap
     * tolerance on each axis.
     */
    private int mMaxMove, mMinMove;
    /**
     * Reset on every ACTION_DOWN so that a drag triggers hide at most once per gesture.
     */
    private boolean mIsMoveOut;
    /**
     * True from show() until hide(). hide() does not read it; only the slide-in callback and
     * onDestroy check it before acting.
     */
    private boolean mShowing;

    private OnFloatListener mOnFloatListener;

    public void setOnFloatListener(OnFloatListener listener) {
        mOnFloatListener = listener;
    }

    public FloatIntimacyFriendView(FragmentActivity activity) {
        super(activity);
        this.mActivity = activity;
        init();
    }

    private void init() {
        // Registering here lets onDestroy of the activity remove a card that is still showing.
        mActivity.getLifecycle().addObserver(this);
        mBinding = ViewFloatIntimacyFriendBinding.inflate(LayoutInflater.from(mActivity));
        mRootView = mBinding.getRoot();
        mBinding.floatClose.setOnClickListener(this);
        mBinding.floatGreetLayout.setOnClickListener(this);
        mBinding.floatNotTip.setOnClickListener(this);

        mMaxMove = SizeUtils.dp2px(50);
        mMinMove = SizeUtils.dp2px(10);
        // Falls back to 30dp when no status bar height has been saved under this key.
        mStatusBarHeight = MMKVUtils.decodeAppInt("mmkv_status_bar_height", SizeUtils.dp2px(30));
        boolean showTitleLayout = false;
        if (mActivity instanceof BaseAppCompatActivity) {
            showTitleLayout = ((BaseAppCompatActivity) mActivity).mShowTitleLayout;
        } else if (mActivity instanceof BaseViewBindingActivity) {
            showTitleLayout = ((BaseViewBindingActivity) mActivity).mShowTitleLayout;
        }
        // Without a title layout the top padding adds the status bar height; e.g. a 72 px status
        // bar plus 48 px (16dp) gives 120 px.
        if (showTitleLayout) {
            mRootView.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(16), SizeUtils.dp2px(12), 0);
        } else {
            mRootView.setPadding(SizeUtils.dp2px(12), mStatusBarHeight + SizeUtils.dp2px(16), SizeUtils.dp2px(12), 0);
        }
        // This activity always gets status-bar padding, overriding whichever branch ran above.
        if (mActivity instanceof ServiceMessageActivity) {
            mRootView.setPadding(SizeUtils.dp2px(12), mStatusBarHeight + SizeUtils.dp2px(16), SizeUtils.dp2px(12), 0);
        }
    }

    public void show(MsgOnlineBean data) {
        this.mData = data;
        // The countdown is fixed at 5 for every card, whatever the bean holds.
        this.mCountdown = 5;

        GlideUtils.loadRoundImage(mBinding.floatUserHead, data.getHead());
        mBinding.floatUserName.setText(data.getName());
        // One decimal place, so 12.34 becomes "12.3°C"; the default locale decides the separator,
        // e.g. "12,3°C" where a comma is used.
        String intimacy = String.format(Locale.getDefault(), "%1$.1f°C", data.getIntimacyScore());

        mBinding.floatIntimacyValue.setText(intimacy);
        // A blank greeting leaves whatever text floatContent already holds, from the layout or an
        // earlier show.
        if (StringUtils.isNotBlank(data.getSayhiContent())) {
            mBinding.floatContent.setText(data.getSayhiContent());
        }

        mShowing = true;
        LoveApplication.getInstance().setShowFloat(true);
        TopFloatManager.getInstance().setShowIntimacy(true);
        LogUtils.debug("==floatView==", "IntimacyFriendView：show");
        LoveApplication.getInstance().showView(mRootView);
        // The start offset -(100dp + 16dp + status bar) puts the card above the top edge; at 3 px
        // per dp with a 72 px status bar it slides from -420 px to 0 in 200 ms.
        ObjectAnimator topToBottom = ObjectAnimator.ofFloat(
                        mRootView,
                        "translationY",
                        -SizeUtils.dp2px(100) - SizeUtils.dp2px(16) - mStatusBarHeight,
                        0)
                .setDuration(200);
        topToBottom.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                topToBottom.removeListener(this);
                // If hide() ran during the slide-in, mShowing is false and no timer is created
                // that would outlive the released one.
                if (mShowing) {
                    FloatIntimacyFriendView.this.initCountDownTimer(mCountdown);
                }
            }
        });
        topToBottom.start();
        // The touch listener is set again on each show, replacing the previous one.
        mRootView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mIsMoveOut = false;
                        startX = (int) event.getX();
                        startY = (int) event.getY();
                        LogUtils.debug("==touch==", startX + "==down==" + startY);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        endX = (int) event.getX();
                        endY = (int) event.getY();
                        boolean isMoveOut = moveOut(endY);
                        // Drag-to-dismiss needs a set OnFloatListener; without one, drags are
                        // ignored.
                        if (!mIsMoveOut && isMoveOut) {
                            if (mOnFloatListener != null) {
                                LogUtils.debug("==touch==", endX + "==move==" + endY + "==" + isMoveOut + "==" + mIsMoveOut);
                                mIsMoveOut = true;
                                hide(true);
                                return false;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        endX = (int) event.getX();
                        endY = (int) event.getY();
                        // The result is only logged; taps on the card's parts arrive through
                        // onClick.
                        boolean isClick = click();
                        LogUtils.debug("==touch==", endX + "==up==" + endY + "==" + isClick);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 是否滑出
     */
    private boolean moveOut(int localY) {
        // With mMaxMove at 150 px, y 40 to y 190 gives 150 and returns true; upward drags count
        // too because of abs.
        return Math.abs(localY - startY) >= mMaxMove;
    }

    /**
     * 是否点击
     */
    private boolean click() {
        // Both axes must stay strictly under mMinMove for a click.
        return Math.abs(endX - startX) < mMinMove && Math.abs(endY - startY) < mMinMove;

    }

    public void hide(boolean showAnim) {
        // The full sequence runs on every call, whatever mShowing was: flags, view removal, timer
        // release and onRelease.
        mShowing = false;
        LoveApplication.getInstance().setShowFloat(false);
        TopFloatManager.getInstance().setShowIntimacy(false);
        if (showAnim) {
            ObjectAnimator bottomToTop = ObjectAnimator.ofFloat(
                            mRootView,
                            "translationY",
                            0,
                            -SizeUtils.dp2px(100) - SizeUtils.dp2px(16) - mStatusBarHeight)
                    .setDuration(200);

            bottomToTop.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    LogUtils.debug("==floatView==", "IntimacyFriendView：onAnimationEnd");
                    bottomToTop.removeListener(this);
                    // With animation, the view is removed only after the slide-out completes.
                    LoveApplication.getInstance().hideView(mRootView);
                }
            });
            bottomToTop.start();
        } else {
            LogUtils.debug("==floatView==", "IntimacyFriendView：hide");
            LoveApplication.getInstance().hideView(mRootView);
        }
        // The timer is released in both branches, before the listener hears of it.
        releaseTimer();

        if (mOnFloatListener != null) {
            mOnFloatListener.onRelease();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.floatGreetLayout:
                // The card is hidden before onChat gets the bean stored by the last show().
                hide(false);
                if (mOnFloatListener != null) {
                    mOnFloatListener.onChat(mData);
                }
                break;
            case R.id.floatClose:
                hide(false);
                break;
            case R.id.floatNotTip:
                // This toggles the checkbox state and keeps the card open. Clearing it stores 0
                // under the current user's uid, and setting it stores the current time in
                // milliseconds.
                if (mBinding.floatNotTip.isSelected()) {
                    mBinding.floatNotTip.setSelected(false);
                    MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "mmkv_intimacy_friend_not_tip", 0);
                } else {
                    mBinding.floatNotTip.setSelected(true);
                    MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "mmkv_intimacy_friend_not_tip", System.currentTimeMillis());
                }
                break;
            default:
                break;
        }
    }

    private void initCountDownTimer(long second) {
        // A new timer is built per start and replaces any previous reference.
        mCustomCountDownTimer = new CustomCountDownTimer(second, 1L);
        mCustomCountDownTimer.setOnCountDownTimerListener(new CustomCountDownTimer.OnCountDownTimerListener() {
            @Override
            public void onTick(int second, boolean finish) {
                LogUtils.debug("==CountDownTimer==", finish + "==" + second);
                // Only the final tick hides the card; earlier ticks are just logged.
                if (finish) {
                    FloatIntimacyFriendView.this.hide(true);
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
            // Nulling the field makes startTimer and stopTimer no-ops until a new timer is built.
            mCustomCountDownTimer = null;
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        LogUtils.debug(TAG, "onDestroy ==>" + FloatIntimacyFriendView.this.getClass().getName());
        // The mShowing check keeps a card that was already dismissed from being removed and
        // reported to onRelease a second time.
        if (mShowing) {
            hide(false);
        }
    }
}

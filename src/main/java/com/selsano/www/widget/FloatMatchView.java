/*
 * Shows an incoming voice or video match invitation as a floating card over the current activity.
 * The card slides in from above, runs a countdown, and slides out when the countdown ends; it also
 * closes without animation when the activity is destroyed. show() fills the card from the sender
 * and match beans, raises the float flags in LoveApplication and TopFloatManager, starts ring and
 * vibration, and attaches the touch handler; the countdown timer starts only once the slide-in
 * animation ends. hide() clears those flags, stops sound and vibration, clears the match id,
 * removes the view, releases the timer and calls the listener's onRelease. Swipes, taps and the
 * answer button are only reported through OnFloatListener, so the listener decides what follows.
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
import com.selsano.www.databinding.ViewFloatMatchBinding;
import com.selsano.www.im.bean.BasePayLoadBean;
import com.selsano.www.listener.OnFloatListener;
import com.selsano.www.manager.TopFloatManager;
import com.selsano.www.message.bean.MsgMatchBean;
import com.selsano.www.utils.RingMediaPlayerUtils;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.SizeUtils;

public class FloatMatchView extends View implements View.OnClickListener, DefaultLifecycleObserver {
    private static final String TAG = "FloatMatchView";
    private View mRootView;
    private FragmentActivity mActivity;
    private ViewFloatMatchBinding mBinding;
    private OnFloatListener mOnFloatListener;
    private int mCountdown;
    /**
     * Created when the slide-in ends; hide() releases it and sets it to null.
     */
    private CustomCountDownTimer mCustomCountDownTimer;
    /**
     * Holds the slide-in animator of the latest show() and serves as a token: only the animator
     * still stored here may start the timer when it ends, and hide() clears it.
     */
    private ObjectAnimator mShowAnimator;
    /**
     * Touch-down position in view-local pixels; endX and endY hold the latest move or up position,
     * and moveOut() and click() compare the two.
     */
    private int startX;
    private int startY;
    private int endX;
    private int endY;
    /**
     * 50dp of vertical travel counts as a swipe; movement under 10dp on both axes counts as a tap.
     */
    private int mMaxMove;
    private int mMinMove;
    /**
     * Used for the top padding and for the off-screen start and end offsets of the slide
     * animations.
     */
    private int mStatusBarHeight;
    private boolean mIsMoveOut; // 是否已经划出了

    public void setOnFloatListener(OnFloatListener onFloatListener) {
        this.mOnFloatListener = onFloatListener;
    }

    /**
     * A FragmentActivity is needed because init() registers this object on its lifecycle and
     * inflates the card with it.
     */
    public FloatMatchView(FragmentActivity activity) {
        super(activity);
        mActivity = activity;
        init();
    }

    private void init() {
        // Registering here makes the activity's destruction call onDestroy(), which hides the card
        // without animation.
        mActivity.getLifecycle().addObserver(this);
        mBinding = ViewFloatMatchBinding.inflate(LayoutInflater.from(mActivity));
        mRootView = mBinding.getRoot();
        mBinding.floatMatchAnswer.setOnClickListener(this);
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
        // An activity that draws its own title layout gets a 16dp top padding; otherwise the
        // status bar height is added so the card sits below the status bar.
        if (showTitleLayout) {
            mRootView.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(16), SizeUtils.dp2px(8), 0);
        } else {
            mRootView.setPadding(SizeUtils.dp2px(8), mStatusBarHeight + SizeUtils.dp2px(16), SizeUtils.dp2px(8), 0);
        }
        // ServiceMessageActivity overrides both cases with 6dp sides and status-bar-aware top
        // padding, whatever its title setting.
        if (mActivity instanceof ServiceMessageActivity) {
            mRootView.setPadding(SizeUtils.dp2px(6), mStatusBarHeight + SizeUtils.dp2px(16), SizeUtils.dp2px(6), 0);
        }
    }

    public void show(BasePayLoadBean.SendUserBean sendUserBean, MsgMatchBean msgMatchBean) {
        // One countdown value sets the progress maximum, the starting progress and the label. For
        // example, 30 gives a full bar and "30s".
        mCountdown = msgMatchBean.getCountdownSecs();
        mBinding.floatMatchProgress.setMaxProgress(mCountdown);
        mBinding.floatMatchProgress.setProgress(mCountdown);
        mBinding.floatMatchTime.setText(mCountdown + "s");

        GlideUtils.loadRoundImage(mBinding.floatMatchHead, sendUserBean.getHead());
        mBinding.floatMatchName.setText(sendUserBean.getName());
        // Only the types VOICE and VIDEO set the text and icon; any other type keeps whatever the
        // layout or an earlier show() left.
        if ("VOICE".equals(msgMatchBean.getType())) {
            mBinding.floatMatchContent.setText("\u9080\u8bf7\u4f60\u8bed\u97f3\u901a\u8bdd");
            mBinding.floatMatchAnswer.setImageResource(R.drawable.btn_voice_72);
        } else if ("VIDEO".equals(msgMatchBean.getType())) {
            mBinding.floatMatchContent.setText("\u9080\u8bf7\u4f60\u89c6\u9891\u901a\u8bdd");
            mBinding.floatMatchAnswer.setImageResource(R.drawable.btn_video_72);
        }
        // The flags are raised before showView, so other code already sees a float as shown.
        LoveApplication.getInstance().setShowFloat(true);
        TopFloatManager.getInstance().setShowMatch(true);
        LogUtils.debug("==floatView==", "FloatMatchView\uff1ashow");
        // Ring and vibration start only if showView reports success, but the animation and the
        // touch handler are set up either way.
        boolean showSuccess = LoveApplication.getInstance().showView(mRootView);

        // slide in from above the screen
        float startTranslationY = -(SizeUtils.dp2px(100) + SizeUtils.dp2px(16) + mStatusBarHeight);
        ObjectAnimator topToBottom = ObjectAnimator.ofFloat(mRootView, "translationY", startTranslationY, 0).setDuration(200);
        mShowAnimator = topToBottom;
        topToBottom.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                topToBottom.removeListener(this);
                // If hide() ran or a later show() replaced the token before this animation ended,
                // no timer starts.
                if (mShowAnimator == topToBottom) {
                    mShowAnimator = null;
                    initCountDownTimer(mCountdown);
                }
            }
        });
        topToBottom.start();
        if (showSuccess) {
            RingMediaPlayerUtils.getInstance().startSound();
            RingMediaPlayerUtils.getInstance().startVibrator();
        }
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
                        // Only vertical travel counts, in either direction, measured from the
                        // touch-down position.
                        boolean moveOut = moveOut(endY);
                        // mIsMoveOut makes a swipe report onHideFloat once per gesture, and the
                        // move event is then not consumed; without a listener a swipe does
                        // nothing.
                        if (!mIsMoveOut && moveOut) {
                            if (mOnFloatListener != null) {
                                LogUtils.debug("==touch==", endX + "==" + "move" + "==" + endY + "==" + moveOut + "==" + mIsMoveOut);
                                mIsMoveOut = true;
                                mOnFloatListener.onHideFloat();
                                return false;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        endX = (int) event.getX();
                        endY = (int) event.getY();
                        // A tap is a touch whose up position lies within 10dp of the down position
                        // on both axes; it reports the match bean to the listener.
                        boolean click = click();
                        LogUtils.debug("==touch==", endX + "==" + "up" + "==" + endY + "==" + click);
                        if (click) {
                            if (mOnFloatListener != null) {
                                mOnFloatListener.onMatchClick(msgMatchBean);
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
     * The flags, sound and vibration are reset at once even when animating; with animation,
     * removing the view waits for the slide-out to end.
     */
    public void hide(boolean anim) {
        LoveApplication.getInstance().setShowFloat(false);
        TopFloatManager.getInstance().setShowMatch(false);
        RingMediaPlayerUtils.getInstance().stopSound();
        RingMediaPlayerUtils.getInstance().stopVibrator();
        if (anim) {
            // slide out above the screen
            float endY = -(SizeUtils.dp2px(100) + SizeUtils.dp2px(16) + mStatusBarHeight);
            ObjectAnimator bottomToTop = ObjectAnimator.ofFloat(mRootView, "translationY", 0, endY).setDuration(200);
            bottomToTop.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    LogUtils.debug("==floatView==", "FloatMatchView\uff1aonAnimationEnd");
                    bottomToTop.removeListener(this);
                    // The match id is reset to 0 together with removing the view, after the
                    // slide-out.
                    LoveApplication.getInstance().setMatchId(0l);
                    LoveApplication.getInstance().hideView(mRootView);
                }
            });
            bottomToTop.start();
        } else {
            LogUtils.debug("==floatView==", "FloatMatchView\uff1ahide");
            LoveApplication.getInstance().setMatchId(0l);
            LoveApplication.getInstance().hideView(mRootView);
        }
        // Clearing the token stops a slide-in that is still running from starting a timer later.
        mShowAnimator = null;
        // releaseTimer() nulls the field, so a second hide() skips the release.
        releaseTimer();
        if (mOnFloatListener != null) {
            mOnFloatListener.onRelease();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the answer button registers this class as its click listener.
        if (v.getId() == R.id.float_match_answer) {
            LogUtils.debug("==touch==", "==answer==");
            if (mOnFloatListener != null) {
                mOnFloatListener.onAnswer();
            }
        }
    }

    /**
     * The timer is built from the countdown value with a step of 1. Each tick that is not the last
     * updates the label and progress, and the finishing tick hides the card with animation.
     */
    private void initCountDownTimer(long millisInFuture) {
        mCustomCountDownTimer = new CustomCountDownTimer(millisInFuture, 1);
        mCustomCountDownTimer.setOnCountDownTimerListener(new CustomCountDownTimer.OnCountDownTimerListener() {
            @Override
            public void onTick(int second, boolean finish) {
                LogUtils.debug("==CountDownTimer==", finish + "==" + second);
                if (finish) {
                    hide(true);
                } else {
                    mBinding.floatMatchTime.setText(second + "s");
                    mBinding.floatMatchProgress.update(second);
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
        hide(false);
    }
}

/*
 * Shows a message popup as a panel that slides down from above the top edge. The title, content,
 * confirm text and cancel text come from a MsgCommPopBean. The panel goes away on a button tap, a
 * vertical drag, the end of a countdown, or destruction of the owning activity. show() fills the
 * views, sets the app-wide float flags, adds mRootView through LoveApplication and starts the
 * slide-in, and the countdown begins only when that animation ends. Every exit path calls hide(),
 * and mHidden, shared by show, hide and the animation callback, makes that work run once per show.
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
import com.selsano.www.databinding.ViewFloatCommBinding;
import com.selsano.www.listener.OnFloatListener;
import com.selsano.www.manager.TopFloatManager;
import com.selsano.www.message.bean.MsgCommPopBean;
import com.selsano.www.web.PageRouter;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.SizeUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * What appears on screen is mRootView, the inflated binding root; this object itself is never
 * passed to showView.
 */
public class FloatCommView extends View implements View.OnClickListener, DefaultLifecycleObserver {

    private final static String TAG = FloatCommView.class.getSimpleName();

    private FragmentActivity mActivity;

    private View mRootView;
    private ViewFloatCommBinding mBinding;

    private MsgCommPopBean mMsgCommPopBean;

    private CustomCountDownTimer mCustomCountDownTimer;
    private int mCountdown;

    /**
     * Touch points in view-local pixels, written by the touch listener and read by moveOut() and
     * click().
     */
    private int startX, startY;
    private int endX, endY;

    /**
     * Used both for the top padding and for the off-screen start offset of the slide animations.
     */
    private int mStatusBarHeight;
    /**
     * mMaxMove (50dp) is the vertical drag distance that dismisses the panel; mMinMove (10dp) is
     * the tap tolerance on each axis.
     */
    private int mMaxMove, mMinMove;
    /**
     * Reset on every ACTION_DOWN so that a drag triggers hide at most once per gesture.
     */
    private boolean mIsMoveOut;
    /**
     * True from hide() until the next show(); it makes hide() a no-op after the first call and
     * stops a late slide-in from starting the timer.
     */
    private boolean mHidden;

    private OnFloatListener mOnFloatListener;

    public void setOnFloatListener(OnFloatListener listener) {
        mOnFloatListener = listener;
    }

    public FloatCommView(FragmentActivity context) {
        super(context);
        this.mActivity = context;
        init();
    }

    private void init() {
        // Registering here means onDestroy of the activity will hide the panel even if no caller
        // does.
        mActivity.getLifecycle().addObserver(this);
        mBinding = ViewFloatCommBinding.inflate(LayoutInflater.from(mActivity));
        mRootView = mBinding.getRoot();
        mBinding.floatConfirm.setOnClickListener(this);
        mBinding.floatCancel.setOnClickListener(this);
        mBinding.floatClose.setOnClickListener(this);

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
        // Without a title layout the content must clear the status bar, so the top padding adds
        // its height; e.g. a 72 px status bar and 16dp = 48 px gives 120 px.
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

    public void show(MsgCommPopBean commPopBean) {
        this.mMsgCommPopBean = commPopBean;
        this.mHidden = false;
        // Only stored here; the timer is built from this value when the slide-in ends.
        this.mCountdown = commPopBean.getSecond();

        mBinding.floatTitle.setText(commPopBean.getTitle());
        mBinding.floatContent.setText(commPopBean.getContent());
        mBinding.floatConfirm.setText(commPopBean.getConfirmBtn());
        mBinding.floatCancel.setText(commPopBean.getCancelBtn());

        LoveApplication.getInstance().setShowFloat(true);
        TopFloatManager.getInstance().setShowComm(true);
        LogUtils.debug("==floatView==", TAG + "：show");
        LoveApplication.getInstance().showView(mRootView);
        // The start offset -(100dp + 16dp + status bar) puts the panel above the top edge; at 3 px
        // per dp with a 72 px status bar that is -(300 + 48 + 72) = -420 px, animated to 0 over
        // 200 ms.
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
                // If hide() ran during the 200 ms slide-in, no timer is created, since hide has
                // already released the old one and nothing would release a new one.
                if (!mHidden) {
                    FloatCommView.this.initCountDownTimer(mCountdown);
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
                        // Only vertical distance counts; horizontal movement never dismisses.
                        boolean isMoveOut = moveOut(endY);
                        // Drag-to-dismiss happens only when an OnFloatListener is set; without
                        // one, drags are ignored.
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
                        // The click result is only logged; button taps reach onClick through their
                        // own listeners.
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
        // With mMaxMove at 150 px, a drag from y 40 to y 190 gives 150 and returns true, while y
        // 189 gives false; upward drags count too because of abs.
        return Math.abs(localY - startY) >= mMaxMove;
    }

    /**
     * 是否点击
     */
    private boolean click() {
        // Both axes must stay strictly under mMinMove, so a 10dp move on either axis is not a
        // click.
        return Math.abs(endX - startX) < mMinMove && Math.abs(endY - startY) < mMinMove;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.floatConfirm:
                LogUtils.debug("==touch==", "==answer==");
                // The panel is hidden first; the deeplink is followed only when it is non-blank.
                hide(false);

                if (mMsgCommPopBean != null && StringUtils.isNotBlank(mMsgCommPopBean.getDeeplink())) {
                    PageRouter.jump(mActivity, mMsgCommPopBean.getDeeplink(), 0L);
                }
                break;
            case R.id.floatClose:
            case R.id.floatCancel:
                LogUtils.debug("==touch==", "==cancel==");
                hide(false);
                break;
            default:
                break;
        }
    }

    public void hide(boolean showAnim) {
        // This guards repeat calls, e.g. a drag dismissal followed by the timer finishing, or
        // onDestroy after a button tap.
        if (mHidden) {
            return;
        }
        mHidden = true;
        // The flags are cleared at once, even while the slide-out animation is still running.
        LoveApplication.getInstance().setShowFloat(false);
        TopFloatManager.getInstance().setShowComm(false);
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
                    LogUtils.debug("==floatView==", TAG + "：onAnimationEnd");
                    bottomToTop.removeListener(this);
                    // With animation, the view is removed only after the slide-out completes.
                    LoveApplication.getInstance().hideView(mRootView);
                }
            });
            bottomToTop.start();
        } else {
            LogUtils.debug("==floatView==", TAG + "：hide");
            LoveApplication.getInstance().hideView(mRootView);
        }
        // The timer is released in both branches, before the listener is told the panel is gone.
        releaseTimer();

        if (mOnFloatListener != null) {
            mOnFloatListener.onRelease();
        }
    }

    private void initCountDownTimer(long second) {
        // A new timer is made on each start and replaces any previous reference.
        mCustomCountDownTimer = new CustomCountDownTimer(second, 1L);
        mCustomCountDownTimer.setOnCountDownTimerListener(new CustomCountDownTimer.OnCountDownTimerListener() {
            @Override
            public void onTick(int second, boolean finish) {
                LogUtils.debug("==CountDownTimer==", finish + "==" + second);
                // Only the final tick hides the panel; earlier ticks are just logged.
                if (finish) {
                    FloatCommView.this.hide(true);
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
        LogUtils.debug(TAG, "onDestroy ==>" + FloatCommView.this.getClass().getName());
        // The view is removed without the slide-out when the activity is destroyed; the mHidden
        // check inside hide makes this a no-op if the panel was already dismissed.
        hide(false);
    }
}

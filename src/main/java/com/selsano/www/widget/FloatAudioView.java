/*
 * A floating banner for an incoming call invitation: it slides down from the top of an activity,
 * rings and vibrates, and turns taps and swipes into callbacks on an OnFloatListener. The inflated
 * mRootView, not this View, is what LoveApplication shows and hides; this class sets that view's
 * padding, touch handling and animations. show fills the banner from the sender bean, sets the
 * global float flags and starts the ring. hide clears the flags, stops the ring and removes the
 * view. The host activity's onDestroy calls hide without animation. The touch listener is
 * installed by show, so gestures are handled only after the first show.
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

import com.selsano.www.R;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.base.BaseAppCompatActivity;
import com.selsano.www.base.BaseViewBindingActivity;
import com.selsano.www.databinding.ViewFloatAudioBinding;
import com.selsano.www.im.bean.BasePayLoadBean;
import com.selsano.www.listener.OnFloatListener;
import com.selsano.www.manager.TopFloatManager;
import com.selsano.www.message.bean.MsgCallBean;
import com.selsano.www.utils.RingMediaPlayerUtils;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.SizeUtils;

public class FloatAudioView extends View implements View.OnClickListener, DefaultLifecycleObserver {

	private final static String TAG = "FloatAudioView";

	private View mRootView;

	/**
	 * Touch coordinates of the current gesture, relative to the banner: the start pair is set on
	 * ACTION_DOWN, the end pair on each MOVE and UP.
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
	 * Pixel thresholds. A vertical drag of at least mMaxMove (50dp) counts as a swipe away. A
	 * release within mMinMove (10dp) on both axes counts as a tap.
	 */
	private int mMaxMove;
	private int mMinMove;
	private int mStatusBarHeight;

	private FragmentActivity mActivity;

	private ViewFloatAudioBinding mBinding;

	private OnFloatListener mOnFloatListener;

	public void setOnFloatListener(OnFloatListener onFloatListener) {
		this.mOnFloatListener = onFloatListener;
	}

	public FloatAudioView(@NonNull FragmentActivity activity) {
		super(activity);
		mActivity = activity;
		init();
	}

	private void init() {
		// Observing the activity's lifecycle lets its onDestroy take the banner down.
		mActivity.getLifecycle().addObserver(this);
		mBinding = ViewFloatAudioBinding.inflate(LayoutInflater.from(mActivity));
		mRootView = mBinding.getRoot();

		mBinding.callFloatCancel.setOnClickListener(this);
		mBinding.callFloatAnswer.setOnClickListener(this);
		this.mMaxMove = SizeUtils.dp2px(50);
		this.mMinMove = SizeUtils.dp2px(10);
		// The status bar height is read from stored app values and defaults to 30dp; it feeds both
		// the top padding and the slide distance.
		this.mStatusBarHeight = MMKVUtils.decodeAppInt("mmkv_status_bar_height", SizeUtils.dp2px(30));

		boolean showTitle = false;
		if (mActivity instanceof BaseAppCompatActivity) {
			showTitle = ((BaseAppCompatActivity) mActivity).mShowTitleLayout;
		} else if (mActivity instanceof BaseViewBindingActivity) {
			showTitle = ((BaseViewBindingActivity) mActivity).mShowTitleLayout;
		}
		// With a title layout the banner sits 16dp below the top; without one it also clears the
		// status bar.
		if (showTitle) {
			this.mRootView.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(16), SizeUtils.dp2px(8), 0);
		} else {
			this.mRootView.setPadding(SizeUtils.dp2px(8), mStatusBarHeight + SizeUtils.dp2px(16), SizeUtils.dp2px(8), 0);
		}
		// ServiceMessageActivity overrides the choice above with 6dp side padding and always
		// clears the status bar.
		if (mActivity instanceof ServiceMessageActivity) {
			this.mRootView.setPadding(SizeUtils.dp2px(6), mStatusBarHeight + SizeUtils.dp2px(16), SizeUtils.dp2px(6), 0);
		}
	}

	/**
	 * 显示
	 */
	public void show(BasePayLoadBean.SendUserBean bean, MsgCallBean msgCallBean) {
		GlideUtils.loadRoundImage(mBinding.callFloatHead, bean.getHead());
		mBinding.callFloatName.setText(bean.getName());
		mBinding.callFloatContent.setText("邀请你语音通话");

		LoveApplication.getInstance().setShowFloat(true);
		TopFloatManager.getInstance().setShowAudio(true);
		LogUtils.debug("==floatView==", TAG + "：show");
		// The result of showView gates the heartbeat and the ringing below; the slide-in runs
		// either way.
		boolean showView = LoveApplication.getInstance().showView(mRootView);
		// Starts above its resting place by 100dp + 16dp + the status bar height and reaches 0 in
		// 200ms. At 3px per dp with a 90px status bar, that is -(300 + 48 + 90) = -438px.
		ObjectAnimator.ofFloat(mRootView, "translationY", -SizeUtils.dp2px(100) - SizeUtils.dp2px(16) - mStatusBarHeight, 0f).setDuration(200).start();

		if (showView) {
			if (mOnFloatListener != null) {
				mOnFloatListener.onHeartbeat(true, msgCallBean);
			}
			RingMediaPlayerUtils.getInstance().startSound();
			RingMediaPlayerUtils.getInstance().startVibrator();
		}

		mRootView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// Each new gesture clears the flag, so a swipe is reported at most once
						// per gesture.
						mIsMoveOut = false;
						startX = (int) event.getX();
						startY = (int) event.getY();
						LogUtils.debug("==touch==", startX + "==down==" + startY);
						break;
					case MotionEvent.ACTION_MOVE:
						endX = (int) event.getX();
						endY = (int) event.getY();
						// Only vertical distance counts. At 3px per dp, startY 20 and endY 180
						// differ by 160, which is at least 150, so the swipe is reported.
						boolean moveOut = moveOut(endY);
						if (!mIsMoveOut && moveOut) {
							if (mOnFloatListener != null) {
								LogUtils.debug("==touch==", endX + "==move==" + endY + "==" + moveOut + "==" + mIsMoveOut);
								// The flag stops later moves of the same gesture from calling
								// onHideFloat again; without a listener it stays false.
								mIsMoveOut = true;
								mOnFloatListener.onHideFloat();
								return false;
							}
						}
						break;
					case MotionEvent.ACTION_UP:
						endX = (int) event.getX();
						endY = (int) event.getY();
						// Example at 3px per dp (threshold 30px): down at (50,40) and up at
						// (55,48) move 5 and 8, both under 30, so onAudioClick fires.
						boolean click = click();
						LogUtils.debug("==touch==", endX + "==up==" + endY + "==" + click);
						if (click) {
							if (mOnFloatListener != null) {
								mOnFloatListener.onAudioClick(msgCallBean);
							}
						}
						break;
				}
				return true;
			}
		});
	}

	/**
	 * closeCallId is stored and the call id reset to 0 only when the view is removed: after the
	 * slide-out ends when anim is true, at once otherwise. onRelease follows right away, so with
	 * animation it runs before the view is gone.
	 */
	public void hide(boolean anim, long closeCallId) {
		LoveApplication.getInstance().setShowFloat(false);
		TopFloatManager.getInstance().setShowAudio(false);
		if (mOnFloatListener != null) {
			mOnFloatListener.onHeartbeat(false, null);
		}
		RingMediaPlayerUtils.getInstance().stopSound();
		RingMediaPlayerUtils.getInstance().stopVibrator();
		if (anim) {
			// The reverse of the slide-in in show, ending at the same offset above the top.
			ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mRootView, "translationY", 0f, -SizeUtils.dp2px(100) - SizeUtils.dp2px(16) - mStatusBarHeight).setDuration(200);
			objectAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					LogUtils.debug("==floatView==", TAG + "：onAnimationEnd");
					// Removes itself so the teardown runs once for this animator.
					objectAnimator.removeListener(this);
					LoveApplication.getInstance().setCloseCallId(closeCallId);
					LoveApplication.getInstance().setCallId(0);
					LoveApplication.getInstance().hideView(mRootView);
				}
			});
			objectAnimator.start();
		} else {
			LogUtils.debug("==floatView==", TAG + "：hide");
			LoveApplication.getInstance().setCloseCallId(closeCallId);
			LoveApplication.getInstance().setCallId(0);
			LoveApplication.getInstance().hideView(mRootView);
		}
		if (mOnFloatListener != null) {
			mOnFloatListener.onRelease();
		}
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

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.call_float_answer) {
			// 点击接听
			LogUtils.debug("==touch==", "==answer==");
			if (mOnFloatListener != null) {
				mOnFloatListener.onAnswer();
			}
		} else if (id == R.id.call_float_cancel) {
			// 点击取消
			LogUtils.debug("==touch==", "==cancel==");
			if (mOnFloatListener != null) {
				mOnFloatListener.onCancel();
			}
		}
	}

	@Override
	public void onDestroy(@NonNull LifecycleOwner owner) {
		DefaultLifecycleObserver.super.onDestroy(owner);
		LogUtils.debug(TAG, "onDestroy ==>" + this.getClass().getName());
		// Hides at once when the activity is destroyed, with 0 as the close call id.
		hide(false, 0L);
	}
}

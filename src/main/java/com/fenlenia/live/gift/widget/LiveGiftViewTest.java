/*
 * Test panel of eight buttons that produce gift messages through LiveGiftTest and feed them into a
 * LiveGiftHelper. The constructor only inflates the buttons and wires their clicks. init must be
 * called before clicks do anything: it creates the LiveGiftTest, routes its received messages to
 * the helper and registers for the activity's lifecycle. When the activity is destroyed, onDestroy
 * releases the LiveGiftTest.
 */
package com.fenlenia.live.gift.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fenlenia.live.gift.LiveGiftHelper;
import com.fenlenia.live.gift.LiveGiftTest;
import com.fenlenia.live.gift.R;
import com.fenlenia.live.gift.bean.LiveGiftBean;
import com.fenlenia.live.gift.databinding.ViewLiveGiftTestBinding;

public class LiveGiftViewTest extends ConstraintLayout
        implements View.OnClickListener, DefaultLifecycleObserver {

    private static final String TAG = "LiveGiftViewTest";
    private FragmentActivity mActivity;
    private LiveGiftTest mLiveGiftTest;
    private LiveGiftHelper mLiveGiftHelper;
    private ViewLiveGiftTestBinding mBinding;

    public LiveGiftViewTest(@NonNull Context context) {
        this(context, null);
    }

    public LiveGiftViewTest(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveGiftViewTest(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Every button shares this view as its click listener; onClick tells them apart by view
        // ID.
        mBinding = ViewLiveGiftTestBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.btn1.setOnClickListener(this);
        mBinding.btn2.setOnClickListener(this);
        mBinding.btn3.setOnClickListener(this);
        mBinding.btn4.setOnClickListener(this);
        mBinding.btn5.setOnClickListener(this);
        mBinding.btn6.setOnClickListener(this);
        mBinding.btn7.setOnClickListener(this);
        mBinding.btn8.setOnClickListener(this);
    }

    public void init(FragmentActivity activity, LiveGiftHelper liveGiftHelper) {
        mActivity = activity;
        mLiveGiftHelper = liveGiftHelper;
        // Observing the activity lifecycle lets onDestroy release the test source together with
        // the activity.
        mActivity.getLifecycle().addObserver(this);

        mLiveGiftTest = new LiveGiftTest();
        mLiveGiftTest.setListener(new LiveGiftTest.ConnectListener() {
            @Override
            public void onLiveMessageReceived(boolean isLocal, LiveGiftBean liveGiftBean) {
                // With no helper, received messages are dropped.
                if (mLiveGiftHelper != null) {
                    mLiveGiftHelper.addData(isLocal, liveGiftBean);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Clicks that come before init are ignored.
        if (mLiveGiftTest == null) {
            return;
        }

        int vid = v.getId();
        if (vid == R.id.btn1) {
            // btn1 to btn4 pass false with the number pairs (1,1), (1,2), (2,1) and (2,2). btn5
            // and btn6 pass true with (1,1) and (1,2). btn7 and btn8 start and stop received
            // messages.
            mLiveGiftTest.sendLiveMessage(false, 1, 1);
        } else if (vid == R.id.btn2) {
            mLiveGiftTest.sendLiveMessage(false, 1, 2);
        } else if (vid == R.id.btn3) {
            mLiveGiftTest.sendLiveMessage(false, 2, 1);
        } else if (vid == R.id.btn4) {
            mLiveGiftTest.sendLiveMessage(false, 2, 2);
        } else if (vid == R.id.btn5) {
            mLiveGiftTest.sendLiveMessage(true, 1, 1);
        } else if (vid == R.id.btn6) {
            mLiveGiftTest.sendLiveMessage(true, 1, 2);
        } else if (vid == R.id.btn7) {
            mLiveGiftTest.startReceivedMessage();
        } else if (vid == R.id.btn8) {
            mLiveGiftTest.stopReceivedMessage();
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Guards against destruction of an activity whose observer was registered but whose test
        // source was never created; the observer is only added in init, so this is reached only
        // after init.
        if (mLiveGiftTest != null) {
            mLiveGiftTest.release();
        }
    }
}

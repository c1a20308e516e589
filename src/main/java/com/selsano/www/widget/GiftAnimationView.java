/*
 * Shows a queue of gift banners one at a time. Each banner slides in from the left, stays, and
 * slides back out, and then the next queued gift is shown or the view is hidden. addItem starts a
 * banner at once when idle, or appends it to userGiftList while one is showing. A main-thread
 * Handler drives the steps by message code: 1 starts the slide-out and 2 advances the queue.
 * isAnimation marks a banner in progress, and isClear stops the cycle.
 */
package com.selsano.www.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsano.www.R;
import com.selsano.www.message.bean.MsgCallGiftBean;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftAnimationView extends FrameLayout {
    private ImageView giftImg;
    private TextView giftName;
    private TextView giftCount;
    /**
     * Gifts waiting their turn, taken oldest first by the handler's code 2 branch.
     */
    private List<MsgCallGiftBean> userGiftList = new ArrayList<>();
    private ObjectAnimator inObjectAnimator;
    private ObjectAnimator outObjectAnimator;
    /**
     * Set by clearAnimation; once true, the handler ignores every message, and nothing in this
     * class sets it back to false.
     */
    private boolean isClear;
    private boolean isAnimation;

    public GiftAnimationView(@NonNull Context context) {
        this(context, null);
    }

    public GiftAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.include_gift_animation, this);
        giftImg = rootView.findViewById(R.id.gift_anima_icon);
        giftName = rootView.findViewById(R.id.gift_anima_name);
        giftCount = rootView.findViewById(R.id.gift_anima_count);
    }

    public void addItem(MsgCallGiftBean userGift) {
        if (isAnimation) {
            userGiftList.add(userGift);
        } else {
            startAnimationIn(userGift);
        }
    }

    /**
     * Overrides View.clearAnimation, so any caller of that View method also halts this banner
     * cycle.
     */
    @Override
    public void clearAnimation() {
        isClear = true;
        if (inObjectAnimator != null) {
            inObjectAnimator.cancel();
        }
        if (outObjectAnimator != null) {
            outObjectAnimator.cancel();
        }
        // Runs after the cancels because cancelling a running slide-out ends it, and its end
        // callback posts message 2; this call removes that message too.
        handler.removeCallbacksAndMessages(null);
    }

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (isClear) {
                return;
            }
            if (msg.what == 1) {
                startAnimationOut();
            } else if (msg.what == 2) {
                // With gifts waiting, the oldest one is shown. With none, the view is marked idle
                // and hidden, so the next addItem starts at once.
                if (userGiftList.size() > 0) {
                    startAnimationIn(userGiftList.remove(0));
                } else {
                    isAnimation = false;
                    setVisibility(View.INVISIBLE);
                }
            }

        }
    };

    private void startAnimationIn(MsgCallGiftBean userGift) {
        isAnimation = true;
        GlideUtils.loadRoundImage(giftImg, userGift.getGiftIcon());
        giftName.setText(userGift.getGiftName());
        giftCount.setText("x" + userGift.getCount());
        this.setVisibility(View.VISIBLE);
        // Slides the whole view from 250 dp left of its place to 0 in 250 ms.
        inObjectAnimator = ObjectAnimator.ofFloat(this, "translationX", -SizeUtils.dp2px(250.0f), 0).setDuration(250);
        inObjectAnimator.start();

        // The slide-out is timed from the start of the slide-in. For a single gift, the banner
        // starts leaving at 2000 ms, is gone at 2250 ms, and the next gift starts at about 2450
        // ms.
        handler.sendEmptyMessageDelayed(1, 2000);
    }

    private void startAnimationOut() {
        outObjectAnimator = ObjectAnimator.ofFloat(this, "translationX", 0, -SizeUtils.dp2px(250.0f)).setDuration(250);
        outObjectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Leaves a 200 ms gap after the banner is gone before the queue advances.
                handler.sendEmptyMessageDelayed(2, 200);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        outObjectAnimator.start();
    }

}

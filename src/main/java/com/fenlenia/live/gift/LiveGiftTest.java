/*
 * Simulates gift traffic for the gift display. After startReceivedMessage, a main-looper handler
 * fires every 500 ms, builds a random user and gift pair, round-trips it through JSON and reports
 * it to the listener as someone else's gift. sendLiveMessage instead reports a chosen pair on
 * demand, using the caller's self flag. stopReceivedMessage halts the loop, and release also drops
 * the listener and the handler, so start and stop are only for use before release.
 */
package com.fenlenia.live.gift;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fenlenia.comm.utils.GsonUtils;
import com.fenlenia.live.gift.bean.LiveGiftBean;

import java.util.Random;

public class LiveGiftTest {

    private static final int WHAT_RECEIVED_MESSAGE = 1;

    private ConnectListener mListener;

    public void setListener(ConnectListener listener) {
        this.mListener = listener;
    }


    public void receivedLiveMessage() {
        if (mListener != null) {
            // sendChatMessage serialises the bean, and it is parsed back here, so the listener
            // receives an object built by GsonUtils from JSON.
            LiveGiftBean liveMessage = GsonUtils.fromJson(sendChatMessage(), LiveGiftBean.class);
            mListener.onLiveMessageReceived(false, liveMessage);
        }
    }

    public void sendLiveMessage(boolean showSelf, int userIndex, int giftIndex) {
        if (mListener != null) {
            LiveGiftBean liveMessage = new LiveGiftBean();
            // An index of 1 picks A; any other value, such as 0 or 2, picks B.
            liveMessage.setUser(userIndex == 1 ? userA() : userB());
            liveMessage.setGift(giftIndex == 1 ? giftA() : giftB());
            // Every generated event carries a loop count of 1.
            liveMessage.setLoopCount(1);
            mListener.onLiveMessageReceived(showSelf, liveMessage);
        }
    }

    public void startReceivedMessage() {
        // The first event arrives after 500 ms. Calling this twice queues two ticks, and each one
        // reposts itself independently.
        mHandler.sendEmptyMessageDelayed(WHAT_RECEIVED_MESSAGE, 500);
    }

    public void stopReceivedMessage() {
        // Removes every queued tick with this code, which ends all loops started by
        // startReceivedMessage.
        mHandler.removeMessages(WHAT_RECEIVED_MESSAGE);
    }

    public void release() {
        stopReceivedMessage();
        mListener = null;
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    /**
     * This field is initialised during construction even though it is declared after the methods.
     * Reposting after each event keeps the loop running until the message is removed.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_RECEIVED_MESSAGE) {
                receivedLiveMessage();
                mHandler.sendEmptyMessageDelayed(WHAT_RECEIVED_MESSAGE, 500);
            }
        }
    };

    private final Random mRandom = new Random();

    private String sendChatMessage() {
        LiveGiftBean liveMessage = new LiveGiftBean();
        // nextInt(4) yields 0 to 3, so number is 1 to 4 and each value maps to one of the four
        // user and gift pairs; one of the branches below always matches.
        int number = mRandom.nextInt(4) + 1;
        Log.d("LiveTest", "number：" + number);
        if (number == 1) {
            liveMessage.setUser(userA());
            liveMessage.setGift(giftA());
            liveMessage.setLoopCount(1);
        } else if (number == 2) {
            liveMessage.setUser(userA());
            liveMessage.setGift(giftB());
            liveMessage.setLoopCount(1);
        } else if (number == 3) {
            liveMessage.setUser(userB());
            liveMessage.setGift(giftA());
            liveMessage.setLoopCount(1);
        } else if (number == 4) {
            liveMessage.setUser(userB());
            liveMessage.setGift(giftB());
            liveMessage.setLoopCount(1);
        }
        return GsonUtils.toJson(liveMessage);
    }

    private LiveGiftBean.UserBean userA() {
        LiveGiftBean.UserBean user = new LiveGiftBean.UserBean();
        // Both test user ids and both gift ids are positive, so these events pass the filter in
        // LiveGiftHelper.addData.
        user.setUserId(1000);
        user.setName("用户A");
        return user;
    }

    private LiveGiftBean.UserBean userB() {
        LiveGiftBean.UserBean user = new LiveGiftBean.UserBean();
        user.setUserId(1001);
        user.setName("用户B");
        return user;
    }

    private LiveGiftBean.GiftBean giftA() {
        LiveGiftBean.GiftBean gift = new LiveGiftBean.GiftBean();
        gift.setGid(91);
        gift.setName("对你心动");
        gift.setIcon("https://cdn.live-assets.example/gift/prod/icon-91.png");
        gift.setMp4Url("https://cdn.live-assets.example/gift/prod/ani-91.mp4");
        return gift;
    }

    private LiveGiftBean.GiftBean giftB() {
        LiveGiftBean.GiftBean gift = new LiveGiftBean.GiftBean();
        gift.setGid(360);
        gift.setName("浪漫气球");
        gift.setIcon("https://cdn.live-assets.example/common/80fd47c9-9307-44b2-92ed-b686d313c5ee.png");
        gift.setMp4Url("https://cdn.live-assets.example/common/9e164329-ebe2-4df5-abbd-eb94f6e3a198.mp4");
        return gift;
    }


    /**
     * Receives each event; showSelf is always false for timed events and carries the caller's
     * value for sendLiveMessage.
     */
    public interface ConnectListener {
        void onLiveMessageReceived(boolean showSelf, LiveGiftBean liveMessage);
    }
}

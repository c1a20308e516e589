/*
 * Produces canned chat messages for a live room and hands each one to a single registered
 * ConnectListener. Two fixed-content methods push a notice or a random entry message directly,
 * while receivedLiveMessage builds a random message, turns it into JSON and parses it back before
 * delivery. A main-thread Handler can repeat that delivery every 500 ms until message code 2 is
 * removed. release clears the listener and the handler, so it must be the last call.
 */
package com.fenlenia.live.chat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.fenlenia.comm.utils.GsonUtils;
import com.fenlenia.live.chat.bean.LiveChatBean;

import java.util.Random;

public class LiveTest {

    /**
     * Each generator checks this for null first, so with no listener set, messages are dropped
     * without error.
     */
    private ConnectListener mListener;
    /**
     * Bound to the main looper, so callbacks started from here reach the listener on the main
     * thread. Code 1 delivers one message, code 2 delivers one and re-posts itself 500 ms later,
     * and code 3 ends that loop.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                receivedLiveMessage();
            } else if (msg.what == 2) {
                receivedLiveMessage();
                mHandler.sendEmptyMessageDelayed(2, 500);
            } else if (msg.what == 3) {
                mHandler.removeMessages(2);
            }
        }
    };

    private final Random mRandom = new Random();

    public void setListener(ConnectListener listener) {
        mListener = listener;
    }

    public void noticeLiveMessage() {
        if (mListener != null) {
            LiveChatBean info = new LiveChatBean();
            info.setType(1);
            String content = "<font color='#8EFFB5'>禁止未成年人开播或打赏。平台提倡绿色直播，会对直播内容进行24小时巡查，严禁出现涉黄、涉政、暴力等违规内容，否则将封禁账号。请大家注意安全，理性消费，谨防网络诈骗。</font>";
            info.setContent(content);
            mListener.onLiveMessageReceived(info);
        }
    }

    public void comingLiveMessage() {
        if (mListener != null) {
            // nextInt(2) gives 0 or 1, so number is 1 or 2 and picks one of the two fixed entrant
            // users.
            int number = mRandom.nextInt(2) + 1;
            LiveChatBean info = new LiveChatBean();
            info.setType(1);
            if (number == 1) {
                info.setContent("1111进入直播间");
                LiveChatBean.UserBean fromUser = new LiveChatBean.UserBean();
                fromUser.setUserId(1111L);
                fromUser.setName("1111");
                fromUser.setWealthLevel(1);
                info.setFromUser(fromUser);
            } else if (number == 2) {
                info.setContent("2222进入直播间");
                LiveChatBean.UserBean fromUser = new LiveChatBean.UserBean();
                fromUser.setUserId(2222L);
                fromUser.setName("2222");
                fromUser.setWealthLevel(2);
                info.setFromUser(fromUser);
            }
            info.setBottom(true);
            mListener.onLiveMessageReceived(info);
        }
    }

    public void receivedLiveMessage() {
        if (mListener != null) {
            // The bean goes out as JSON and comes back through GsonUtils, so the listener gets the
            // object as Gson rebuilds it from that text.
            String json = sendChatMessage();
            LiveChatBean msg = GsonUtils.fromJson(json, LiveChatBean.class);
            mListener.onLiveMessageReceived(msg);
        }
    }

    public void receivedInfiniteLiveMessage() {
        // The first message arrives after 500 ms, not at once; each handled code 2 then schedules
        // the next.
        mHandler.sendEmptyMessageDelayed(2, 500);
    }

    public void stopInfiniteLiveMessage() {
        mHandler.removeMessages(2);
    }

    /**
     * The loop is stopped and every pending message is removed before the handler reference is
     * dropped, so no queued callback reaches the listener afterward.
     */
    public void release() {
        stopInfiniteLiveMessage();
        mListener = null;
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    private String sendChatMessage() {
        LiveChatBean info = new LiveChatBean();
        // nextInt(2) gives 0 or 1, so number is 2 or 3 here: a type 2 user text or a type 1 system
        // notice.
        int number = mRandom.nextInt(2) + 2;
        Log.d("LiveTest", "number：" + number);
        if (number == 1) {
            //提示、通知、系统
            info.setType(1);
            info.setContent("<font color='#8EFFB5'>禁止未成年人开播或打赏。平台提倡绿色直播，会对直播内容进行24小时巡查，严禁出现涉黄、涉政、暴力等违规内容，否则将封禁账号。请大家注意安全，理性消费，谨防网络诈骗。</font>");
        } else if (number == 2) {
            //普通文本消息
            info.setType(2);
            LiveChatBean.UserBean fromUser = new LiveChatBean.UserBean();
            fromUser.setUserId(2222L);
            fromUser.setName("2222");
            fromUser.setWealthLevel(2);
            info.setFromUser(fromUser);
            // Each test draws a fresh value, and a negative odd draw gives a remainder of -1, not
            // 0. For example, -7 % 2 falls through, then a draw of -9 % 3 == 0 picks the second
            // text.
            if (mRandom.nextInt() % 2 == 0) {
                info.setContent("阿瑟欧萨发放了放假啊萨拉斯打款给李老师");
            } else if (mRandom.nextInt() % 3 == 0) {
                info.setContent("内容内容内容");
            } else {
                info.setContent("默认默认默认默认默认");
            }
        } else if (number == 3) {
            info.setType(1);
            info.setContent("系统通知：系统通知系统通知");
        } else if (number == 4) {
            info.setType(1);
            LiveChatBean.UserBean comeUser = new LiveChatBean.UserBean();
            comeUser.setUserId(4444L);
            comeUser.setName("4444");
            comeUser.setWealthLevel(4);
            info.setFromUser(comeUser);
            String content = "";
            int result = mRandom.nextInt(4) + 1;
            if (result == 1) {
                content = "1111：进入直播间";
            } else if (result == 2) {
                content = "2222：进入直播间";
            } else if (result == 3) {
                content = "3333：进入直播间";
            } else if (result == 4) {
                content = "4444：进入直播间";
            }
            info.setContent(content);
            info.setBottom(true);
        }
        return GsonUtils.toJson(info);
    }

    public interface ConnectListener {
        void onLiveMessageReceived(LiveChatBean data);
    }
}

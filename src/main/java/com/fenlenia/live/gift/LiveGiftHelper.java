/*
 * Queues incoming gift events and feeds them to three LiveGiftView slots: one for the user's own
 * gifts and two shared by everyone else. The constructor registers the helper on the activity
 * lifecycle and starts a main-looper tick that runs dispatchGiftAnima every 200 ms. On each tick,
 * each queue can lose at most its head item, which is either started in a free slot or merged into
 * a slot already showing the same gift. addData only appends to the queues, and dispatch only
 * consumes from index 0. onDestroy stops the tick before it clears the queues and releases the
 * views.
 */
package com.fenlenia.live.gift;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fenlenia.live.gift.bean.LiveGiftBean;
import com.fenlenia.live.gift.widget.LiveGiftView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveGiftHelper implements DefaultLifecycleObserver {

    private static final String TAG = "LiveGiftHelper";

    /**
     * This is the only message code, and it drives the repeating dispatch tick.
     */
    private static final int WHAT_DELAYED = 1;

    /** 自己发送的礼物队列 */
    private final List<LiveGiftBean> mSelfList = Collections.synchronizedList(new ArrayList<>());

    /** 他人发送的礼物队列 */
    private final List<LiveGiftBean> mOtherList = Collections.synchronizedList(new ArrayList<>());

    private LiveGiftView viewSelf;
    private LiveGiftView viewOne;
    private LiveGiftView viewTwo;

    /**
     * Becomes null once releaseHandler runs; handleMessageInfo checks this field to stop
     * rescheduling.
     */
    private MyHandler mHandler;

    public LiveGiftHelper(FragmentActivity activity, LiveGiftView viewSelf, LiveGiftView viewOne, LiveGiftView viewTwo) {
        this.viewSelf = viewSelf;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        activity.getLifecycle().addObserver(this);

        //初始化Handler
        initHandler();
        if (mHandler != null) {
            // The first tick fires at once; each later tick is posted by handleMessageInfo.
            mHandler.sendEmptyMessage(WHAT_DELAYED);
        }
    }

    public void handleMessageInfo(Message message) {
        if (message.what == WHAT_DELAYED) {
            dispatchGiftAnima();
            if (mHandler != null) {
                // Reposting after each dispatch keeps exactly one tick pending, 200 ms apart,
                // until the handler is released.
                mHandler.sendEmptyMessageDelayed(WHAT_DELAYED, 200);
            }
        }
    }

    private void initHandler() {
        mHandler = new MyHandler(this);
    }

    private void releaseHandler() {
        if (mHandler != null) {
            Log.d(TAG, "releaseHandler: ");
            // A null token removes every pending message and callback, including the queued tick.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        // The tick is stopped first, so no dispatch can run against the views that are nulled
        // below.
        releaseHandler();
        mSelfList.clear();
        mOtherList.clear();

        if (viewSelf != null) {
            viewSelf.release();
            viewSelf = null;
        }

        if (viewOne != null) {
            viewOne.release();
            viewOne = null;
        }

        if (viewTwo != null) {
            viewTwo.release();
            viewTwo = null;
        }
    }

    public void addData(boolean isSelf, LiveGiftBean giftBean) {
        // An event is dropped if the bean is null, the user id is 0 or below, or the gift id is 0
        // or below; user 1000 with gift 91 is queued.
        if (giftBean != null && giftBean.getUser().getUserId() > 0 && giftBean.getGift().getGid() > 0) {
            if (isSelf) {
                mSelfList.add(giftBean);
            } else {
                mOtherList.add(giftBean);
            }
        }
    }

    /**
     * Users match on id alone.
     */
    private boolean equalsUser(LiveGiftBean.UserBean a, LiveGiftBean.UserBean b) {
        return a.getUserId() == b.getUserId();
    }

    private boolean equalsGift(LiveGiftBean.GiftBean a, LiveGiftBean.GiftBean b) {
        return a.getGid() == b.getGid();
    }

    /**
     * Reads each slot's animation state and decides, for the head of each queue, whether to start
     * it, merge it into a slot showing the same gift, or leave it queued. A head that cannot be
     * placed blocks every item behind it in that queue until a later tick finds room.
     */
    private void dispatchGiftAnima() {
        //启动本人礼物展示
        if (!mSelfList.isEmpty()) {
            if (viewSelf == null) return;

            // A slot in state 0 takes the next gift outright. A slot in state 3 only absorbs a
            // head whose gift id matches the gift it shows; no user check is made, because this
            // queue holds only items added with isSelf true.
            if (viewSelf.getAnimaState() == 0) {
                viewSelf.start(mSelfList.remove(0));
            } else if (viewSelf.getAnimaState() == 3) {
                LiveGiftBean receivedGiftBean = mSelfList.get(0);
                LiveGiftBean displayGiftBean = viewSelf.getLiveGiftBean();
                if (displayGiftBean != null && displayGiftBean.getGift().getGid() == receivedGiftBean.getGift().getGid()) {
                    mSelfList.remove(0);
                    viewSelf.update(receivedGiftBean);
                }
            }
        }

        //启动他人礼物展示
        if (!mOtherList.isEmpty()) {
            if (viewOne == null || viewTwo == null) return;

            // When both shared slots are in state 0, the head always goes to viewOne. Any state
            // other than 0, 1 or 3 in either slot matches no branch, so the queue is left
            // untouched on that tick.
            if (viewOne.getAnimaState() == 0 && viewTwo.getAnimaState() == 0) {
                viewOne.start(mOtherList.remove(0));
            } else if (viewOne.getAnimaState() == 0 && viewTwo.getAnimaState() == 1) {
                //画布二正在展示，若新礼物与画布二的不同则在画布一展示
                LiveGiftBean receivedGiftBean = mOtherList.get(0);
                LiveGiftBean displayGiftBean = viewTwo.getLiveGiftBean();
                if (receivedGiftBean == null || displayGiftBean == null) return;
                // A head with the same user and gift as viewTwo's stays queued, so the repeat does
                // not open viewOne for the same pair.
                if (equalsUser(displayGiftBean.getUser(), receivedGiftBean.getUser()) && equalsGift(displayGiftBean.getGift(), receivedGiftBean.getGift())) {
                    //do nothing
                } else {
                    viewOne.start(mOtherList.remove(0));
                }
            } else if (viewOne.getAnimaState() == 0 && viewTwo.getAnimaState() == 3) {
                //与画布二的用户和礼物相同则在画布二累加数量；否则礼物展示在画布一
                LiveGiftBean receivedGiftBean = mOtherList.get(0);
                LiveGiftBean displayGiftBean = viewTwo.getLiveGiftBean();
                if (receivedGiftBean == null || displayGiftBean == null) return;
                // For example, viewTwo in state 3 shows user 1000 with gift 91. A head from user
                // 1000 with gift 91 is merged through update, while user 1001 with gift 91 starts
                // on viewOne.
                if (equalsUser(displayGiftBean.getUser(), receivedGiftBean.getUser()) && equalsGift(displayGiftBean.getGift(), receivedGiftBean.getGift())) {
                    mOtherList.remove(0);
                    viewTwo.update(receivedGiftBean);
                } else {
                    mOtherList.remove(0);
                    viewOne.start(receivedGiftBean);
                }
            } else if (viewOne.getAnimaState() == 1 && viewTwo.getAnimaState() == 0) {
                //画布一正在展示，若新礼物与画布一的不同则在画布二展示
                LiveGiftBean receivedGiftBean = mOtherList.get(0);
                LiveGiftBean displayGiftBean = viewOne.getLiveGiftBean();
                if (receivedGiftBean == null || displayGiftBean == null) return;
                // This is the state 0/1 case with the slots swapped: a repeat of viewOne's pair
                // waits, and anything else starts on viewTwo.
                if (equalsUser(displayGiftBean.getUser(), receivedGiftBean.getUser()) && equalsGift(displayGiftBean.getGift(), receivedGiftBean.getGift())) {
                    //do nothing
                } else {
                    viewTwo.start(mOtherList.remove(0));
                }
            } else if (viewOne.getAnimaState() == 1 && viewTwo.getAnimaState() == 1) {
                //都在展示，do nothing
            } else if (viewOne.getAnimaState() == 1 && viewTwo.getAnimaState() == 3) {
                //与画布二的用户和礼物相同则在画布二累加数量
                LiveGiftBean receivedGiftBean = mOtherList.get(0);
                LiveGiftBean displayGiftBean = viewTwo.getLiveGiftBean();
                if (receivedGiftBean == null || displayGiftBean == null) return;
                // Only a match with viewTwo is handled here; a head that does not match waits,
                // because viewOne is in state 1.
                if (equalsUser(displayGiftBean.getUser(), receivedGiftBean.getUser()) && equalsGift(displayGiftBean.getGift(), receivedGiftBean.getGift())) {
                    mOtherList.remove(0);
                    viewTwo.update(receivedGiftBean);
                }
            } else if (viewOne.getAnimaState() == 3 && viewTwo.getAnimaState() == 0) {
                //与画布一的用户和礼物相同则在画布一累加数量；否则礼物展示在画布二
                LiveGiftBean receivedGiftBean = mOtherList.get(0);
                LiveGiftBean displayGiftBean = viewOne.getLiveGiftBean();
                if (receivedGiftBean == null || displayGiftBean == null) return;
                // This is the mirror of the viewOne-0/viewTwo-3 case: a match merges into viewOne,
                // and anything else starts on viewTwo.
                if (equalsUser(displayGiftBean.getUser(), receivedGiftBean.getUser()) && equalsGift(displayGiftBean.getGift(), receivedGiftBean.getGift())) {
                    mOtherList.remove(0);
                    viewOne.update(receivedGiftBean);
                } else {
                    mOtherList.remove(0);
                    viewTwo.start(receivedGiftBean);
                }
            } else if (viewOne.getAnimaState() == 3 && viewTwo.getAnimaState() == 1) {
                //与画布一的用户和礼物相同则在画布一累加数量
                LiveGiftBean receivedGiftBean = mOtherList.get(0);
                LiveGiftBean displayGiftBean = viewOne.getLiveGiftBean();
                if (receivedGiftBean == null || displayGiftBean == null) return;
                // Only a match with viewOne is handled; a head that does not match stays queued
                // while viewTwo is in state 1.
                if (equalsUser(displayGiftBean.getUser(), receivedGiftBean.getUser()) && equalsGift(displayGiftBean.getGift(), receivedGiftBean.getGift())) {
                    mOtherList.remove(0);
                    viewOne.update(receivedGiftBean);
                }
            } else if (viewOne.getAnimaState() == 3 && viewTwo.getAnimaState() == 3) {
                //若与某个画布的用户和礼物相同就在该画布累加数量
                LiveGiftBean receivedGiftBean = mOtherList.get(0);
                LiveGiftBean displayGiftBeanOne = viewOne.getLiveGiftBean();
                LiveGiftBean displayGiftBeanTwo = viewTwo.getLiveGiftBean();
                if (receivedGiftBean == null || displayGiftBeanOne == null || displayGiftBeanTwo == null) return;

                // viewOne is checked first, so a head matching both slots is merged into viewOne;
                // a head matching neither stays queued.
                if (equalsUser(displayGiftBeanOne.getUser(), receivedGiftBean.getUser()) && equalsGift(displayGiftBeanOne.getGift(), receivedGiftBean.getGift())) {
                    mOtherList.remove(0);
                    viewOne.update(receivedGiftBean);
                } else if (equalsUser(displayGiftBeanTwo.getUser(), receivedGiftBean.getUser()) && equalsGift(displayGiftBeanTwo.getGift(), receivedGiftBean.getGift())) {
                    mOtherList.remove(0);
                    viewTwo.update(receivedGiftBean);
                }
            }
        }
    }

    /**
     * Posts to the main looper and holds the helper only through a WeakReference, so a queued tick
     * does not keep the helper reachable. Once the helper is collected, later messages are
     * ignored.
     */
    public static class MyHandler extends Handler {

        private final WeakReference<LiveGiftHelper> mWeakReference;

        public MyHandler(LiveGiftHelper reference) {
            super(Looper.getMainLooper());
            mWeakReference = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (mWeakReference == null) return;
            LiveGiftHelper reference = mWeakReference.get();
            if (reference == null) return;
            reference.handleMessageInfo(msg);
        }
    }
}

/*
 * Keeps one process-wide manager, created lazily, that holds at most one TestBroadcastReceiver.
 * registerReceiver registers that receiver on an activity with an IntentFilter covering every
 * action declared in TestBroadcastAction. It only does this when no receiver is held, so repeated
 * calls do nothing until unregisterReceiver releases the receiver. The two calls pair up:
 * unregistering drops the reference, so a later register builds a fresh receiver and filter.
 * Android ties a registration to the Context that made it, so unregisterReceiver must get the same
 * activity that registerReceiver got.
 */
package com.selsano.www.test.receiver;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

public class TestReceiverManager {

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to an instance that is not yet fully built.
     */
    private static volatile TestReceiverManager mInstance;

    public static TestReceiverManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check, made inside
        // the lock, stops two threads that both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized (TestReceiverManager.class) {
                if (mInstance == null) {
                    mInstance = new TestReceiverManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Serves as the registered flag: it is set before registering and cleared after unregistering,
     * and both methods test it.
     */
    private TestBroadcastReceiver mBroadcastReceiver;

    public void registerReceiver(FragmentActivity activity) {
        // Guards against registering twice: while a receiver is held, a second call does nothing,
        // even if it passes a different activity.
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new TestBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            // Every action constant in TestBroadcastAction is added here, 74 in all, UNKNOWN
            // included; removing a line stops that action from being delivered.
            filter.addAction(TestBroadcastAction.DELETE_ALL_MSG);
            filter.addAction(TestBroadcastAction.DELETE_NOTICE_ALL);
            filter.addAction(TestBroadcastAction.DELETE_NOTICE_REMOTE);
            filter.addAction(TestBroadcastAction.DELETE_BY_ID);

            filter.addAction(TestBroadcastAction.NOTICE);


            filter.addAction(TestBroadcastAction.USER_TIPS);
            filter.addAction(TestBroadcastAction.USER_MOMENT_LIKE);
            filter.addAction(TestBroadcastAction.USER_VISIT);
            filter.addAction(TestBroadcastAction.USER_WARN);
            filter.addAction(TestBroadcastAction.USER_UPGRADE_1);
            filter.addAction(TestBroadcastAction.USER_UPGRADE_2);
            filter.addAction(TestBroadcastAction.LIKE_RECORD);
            filter.addAction(TestBroadcastAction.MSG_DIST_TIPS);
            filter.addAction(TestBroadcastAction.TOAST_IMG);
            filter.addAction(TestBroadcastAction.CHARGE_SUCCESS);
            filter.addAction(TestBroadcastAction.REFUSE_TIPS);
            filter.addAction(TestBroadcastAction.CHAT_ONLINE_NOTIFY);
            filter.addAction(TestBroadcastAction.LOVE_LETTER);
            filter.addAction(TestBroadcastAction.LOVE_LETTER_TIPS);

            filter.addAction(TestBroadcastAction.INVITE_SEND_GIFT);
            filter.addAction(TestBroadcastAction.CHAT_GUIDE_GIFT);
            filter.addAction(TestBroadcastAction.LIVING_GUIDE_POPUP);


            filter.addAction(TestBroadcastAction.VIP_CHARGE_OPEN);
            filter.addAction(TestBroadcastAction.VIP_CHARGE_RENEW);

            filter.addAction(TestBroadcastAction.VIP_CHARGE_1_0_4);
            filter.addAction(TestBroadcastAction.VIP_CHARGE_1_1_4);
            filter.addAction(TestBroadcastAction.VIP_CHARGE_1_2_4);
            filter.addAction(TestBroadcastAction.VIP_CHARGE_1_1_5);
            filter.addAction(TestBroadcastAction.VIP_CHARGE_2_0_1);
            filter.addAction(TestBroadcastAction.VIP_CHARGE_2_1_1);
            filter.addAction(TestBroadcastAction.VIP_CHARGE_2_1_2);
            filter.addAction(TestBroadcastAction.VIP_CHARGE_2_1_3);
            filter.addAction(TestBroadcastAction.VIP_CHARGE_2_1_4);
            filter.addAction(TestBroadcastAction.VIP_CHARGE_3_0_3);
            filter.addAction(TestBroadcastAction.VIP_CHARGE_3_1_3);
            filter.addAction(TestBroadcastAction.VIP_CHARGE_3_2_3);
            filter.addAction(TestBroadcastAction.VIP_CHARGE_1_0_0);


            filter.addAction(TestBroadcastAction.USER_PROP_OBTAIN_2);
            filter.addAction(TestBroadcastAction.USER_PROP_OBTAIN_6);
            filter.addAction(TestBroadcastAction.USER_PROP_TIPS_MATCH_0);
            filter.addAction(TestBroadcastAction.USER_PROP_TIPS_MATCH_1);
            filter.addAction(TestBroadcastAction.USER_PROP_TIPS_QUALITY_0);
            filter.addAction(TestBroadcastAction.USER_PROP_TIPS_QUALITY_1);
            filter.addAction(TestBroadcastAction.USER_COUPON_TIPS);

            filter.addAction(TestBroadcastAction.CARD_REMIND);
            filter.addAction(TestBroadcastAction.CARD_REMIND_BOY);
            filter.addAction(TestBroadcastAction.CARD_REMIND_GIRL);

            filter.addAction(TestBroadcastAction.CALL_EVALUATE);
            filter.addAction(TestBroadcastAction.COMM_POP);
            filter.addAction(TestBroadcastAction.USER_SEND_GIFT);
            filter.addAction(TestBroadcastAction.USER_TALK);

            filter.addAction(TestBroadcastAction.MSG_DIST_IMITATE);
            filter.addAction(TestBroadcastAction.USER_PRETEND);
            filter.addAction(TestBroadcastAction.LOVE_STORY);
            filter.addAction(TestBroadcastAction.USER_CHAT_INVITE);
            filter.addAction(TestBroadcastAction.EVAL_MSG);
            filter.addAction(TestBroadcastAction.CALL_MUTE);

            filter.addAction(TestBroadcastAction.USER_TEXT);
            filter.addAction(TestBroadcastAction.USER_IMAGE);
            filter.addAction(TestBroadcastAction.USER_AUDIO);
            filter.addAction(TestBroadcastAction.USER_GIFT);
            filter.addAction(TestBroadcastAction.READ_STATUS);
            filter.addAction(TestBroadcastAction.SHARE_DYNAMIC);
            filter.addAction(TestBroadcastAction.INVITE_SEND_DYNAMIC);
            filter.addAction(TestBroadcastAction.DYNAMIC_TIPS);
            filter.addAction(TestBroadcastAction.POPUP_VIP_RENEW);
            filter.addAction(TestBroadcastAction.INVITE_REAL_AUTH);
            filter.addAction(TestBroadcastAction.RED_PACKET);
            filter.addAction(TestBroadcastAction.TARGET_NOT_REPLY);
            filter.addAction(TestBroadcastAction.UNKNOWN);
            filter.addAction(TestBroadcastAction.GUARD_REFRESH);
            filter.addAction(TestBroadcastAction.CALL_TASK);
            filter.addAction(TestBroadcastAction.USER_COUPON_OBTAIN);
            filter.addAction(TestBroadcastAction.OPEN_H5);

            // Context.RECEIVER_EXPORTED exists from API 33 (TIRAMISU), and there it marks the
            // receiver as exported, so broadcasts sent from outside the app can reach it. Older
            // versions use the two-argument overload, where receivers registered this way are
            // exported by default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(mBroadcastReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                activity.registerReceiver(mBroadcastReceiver, filter);
            }
        }
    }

    public void unregisterReceiver(FragmentActivity activity) {
        // With no receiver held this returns without touching the activity, so a second call, or a
        // call before registerReceiver, changes nothing.
        if (mBroadcastReceiver != null) {
            activity.unregisterReceiver(mBroadcastReceiver);
            // Clearing the field lets the next registerReceiver build and register a new receiver
            // with a new filter.
            mBroadcastReceiver = null;
        }
    }

}

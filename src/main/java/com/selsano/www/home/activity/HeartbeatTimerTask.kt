/*
 * A TimerTask bound to MainActivity that sends one heartbeat per run for the call in msgCallBean
 * through the activity's mCallViewModel. The request is enqueued, so its reply arrives in
 * HeartbeatCallbackFirst or HeartbeatCallbackSecond.
 */
package com.selsano.www.home.activity

import android.os.Looper
import android.util.Log
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.bean.MsgCallBean
import com.fenlenia.comm.utils.AppUtils
import java.util.TimerTask

class HeartbeatTimerTask(private val activity: MainActivity, private val msgCallBean: MsgCallBean?) : TimerTask() {

    // Sends the calling heartbeat for the current call, using the endpoint that matches the user's gender
    override fun run() {
        // Returning once the activity is destroyed keeps a still-scheduled timer from touching a
        // dead activity's view model.
        if (AppUtils.isDestroy(activity)) return
        // This only logs which thread the timer fired on.
        if (Looper.getMainLooper().thread == Thread.currentThread()) Log.i("==timer==", "Main Thread")
        else Log.i("==timer==", "Not Main Thread")
        // Both branches require msgCallBean and its call id to be non-null.
        if (AppUserManager.getInstance().isMan()) {
            activity.mCallViewModel.callBoyCalling(msgCallBean?.getCallId()!!).enqueue(HeartbeatCallbackFirst())
        } else {
            activity.mCallViewModel.callGirlCalling(msgCallBean?.getCallId()!!).enqueue(HeartbeatCallbackSecond())
        }
    }

}

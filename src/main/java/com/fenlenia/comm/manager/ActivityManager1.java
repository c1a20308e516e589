/*
 * Holds one process-wide Activity through a WeakReference, so it does not keep that activity
 * alive; the nested holder class builds the single instance on the first getInstance call.
 */
package com.fenlenia.comm.manager;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.fenlenia.comm.utils.LogUtils;

import java.lang.ref.WeakReference;

/**
 * activity管理类
 */

public class ActivityManager1 {

    private static final String TAG = "ActivityManager1";

    private WeakReference<Activity> mActivityWeakRef;

    private static final class InstanceHolder {
        private static final ActivityManager1 INSTANCE = new ActivityManager1();
    }

    public static ActivityManager1 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setActivity(Activity activity) {
        mActivityWeakRef = new WeakReference<>(activity);
        // activity must be non-null, because get() is dereferenced right away to log the
        // activity's class name.
        LogUtils.debug(TAG, mActivityWeakRef.get().getClass().getSimpleName());
    }

    public Activity getActivity() {
        if (mActivityWeakRef != null) {
            return mActivityWeakRef.get();
        }
        return null;
    }

    public FragmentActivity getFragmentActivity(){
        if (mActivityWeakRef != null) {
            final Activity activity = mActivityWeakRef.get();
            // Returns null both when the activity has been collected and when it is not a
            // FragmentActivity.
            return activity instanceof FragmentActivity ? ((FragmentActivity)activity) : null;
        }
        return null;
    }
}

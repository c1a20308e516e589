package com.selsano.www.app;

import android.content.Context;

import com.fenlenia.comm.utils.LogUtils;
import com.tencent.live2.V2TXLivePremier;

/**
 * Loads the live player licence for the audience screen; the load result goes to the observer
 * handed in.
 */
public class TRTCPlayerClient {

    private static final String TAG = "TRTCPlayerClient";

    private final Context mContext;
    private final V2TXLivePremier.V2TXLivePremierObserver mObserver;
    private long mStartTime;

    public TRTCPlayerClient(Context context, V2TXLivePremier.V2TXLivePremierObserver observer) {
        mContext = context.getApplicationContext();
        mObserver = observer;
    }

    public void setLicence() {
        mStartTime = System.currentTimeMillis();
        V2TXLivePremier.setObserver(mObserver);
        V2TXLivePremier.setLicence(mContext, "YOUR_LICENCE_URL", "YOUR_LICENCE_KEY");
    }

    /**
     * Logs the milliseconds since setLicence.
     */
    public void endTime() {
        LogUtils.debug(TAG, "licence time：" + (System.currentTimeMillis() - mStartTime) + "ms");
    }

    public void release() {
        V2TXLivePremier.setObserver(null);
    }
}

/*
 * Configures one LocationClient in the constructor and exposes start, restart, one-shot request
 * and stop calls, each of which does nothing while the client is null. The constructor accepts the
 * SDK privacy flag, registers the given listener and applies the options. If any step throws, the
 * error is logged and the client may be null or only partly set up. release stops the client,
 * unregisters the listener and nulls both, so the instance can't be started again.
 */
package com.selsano.www.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fenlenia.comm.utils.LogUtils2;

public class LocationUtils {

    private static final String TAG = "LocationUtils";

    private LocationClient mLocationClient;
    private BDAbstractLocationListener myListener;

    public LocationUtils(Context context, BDAbstractLocationListener locationListener) {
        try {
            LocationClient.setAgreePrivacy(true);
            // The application context is used so the client holds no reference to the caller's
            // activity.
            mLocationClient = new LocationClient(context.getApplicationContext());
            myListener = locationListener;
            if (null != myListener) {
                mLocationClient.registerLocationListener(myListener);
            }
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            // A periodic fix every 10 s (10 * 1000 ms); the Wi-Fi cache timeout below is 5
            // minutes, also given in ms.
            option.setScanSpan(10 * 1000);
            option.setOpenGps(true);
            option.setLocationNotify(true);
            option.setIgnoreKillProcess(false);
            option.SetIgnoreCacheException(false);
            option.setWifiCacheTimeOut(5 * 60 * 1000);
            option.setEnableSimulateGps(false);
            option.setNeedNewVersionRgc(true);
            option.setIsNeedAddress(true);
            mLocationClient.setLocOption(option);
        } catch (Exception e) {
            LogUtils2.debug(TAG, () -> "init Exception：" + e.getMessage());
        }
    }

    public void startLocation() {
        if (mLocationClient != null) mLocationClient.start();
    }
    public void restartLocation() {
        if (mLocationClient != null) mLocationClient.restart();
    }
    public void requestLocation() {
        if (mLocationClient != null) mLocationClient.requestLocation();
    }

    public void stopLocation() {
        if (mLocationClient != null) mLocationClient.stop();
    }

    /**
     * The finally block nulls both fields even if unregistering throws, so every other method is a
     * no-op afterwards.
     */
    public void release() {
        stopLocation();
        try {
            if (mLocationClient != null && myListener != null) {
                mLocationClient.unRegisterLocationListener(myListener);
            }
        } catch (Exception e) {
            LogUtils2.debug(TAG, () -> "release Exception：" + e.getMessage());
        } finally {
            myListener = null;
            mLocationClient = null;
        }
    }
}

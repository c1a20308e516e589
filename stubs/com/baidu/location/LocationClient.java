// Stand-in for Baidu location SDK LocationClient (not served by any registry): written from this app's calls.
package com.baidu.location;

import android.content.Context;

/** No location service: registered listeners never receive a location. */
public class LocationClient {
    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
    }

    public void restart() {
    }

    public void requestLocation() {
    }

    public void stop() {
    }
}

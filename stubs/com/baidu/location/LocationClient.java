// Stand-in for Baidu location SDK LocationClient (not served by any registry): written from this app's calls.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Passes on the fixes of the device's own GPS provider (no Baidu service, so no address). */
public class LocationClient {
    private final LocationManager mManager;
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private final LocationListener mGps = this::deliver;

    public LocationClient(Context context) {
        mManager = context.getSystemService(LocationManager.class);
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    /**
     * The option is ignored here, unlike in the Baidu SDK, which applies its mode, interval and
     * address settings. This stub always asks GPS for a fix every 10 seconds and gives no city.
     */
    public void setLocOption(LocationClientOption option) {
    }

    @SuppressWarnings("MissingPermission")
    public void start() {
        mManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10_000L, 0f, mGps, Looper.getMainLooper());
        Location last = mManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) deliver(last);
    }

    public void restart() {
        stop();
        start();
    }

    public void requestLocation() {
        start();
    }

    public void stop() {
        mManager.removeUpdates(mGps);
    }

    private void deliver(Location fix) {
        BDLocation location = new BDLocation(fix.getLatitude(), fix.getLongitude());
        for (BDAbstractLocationListener l : new ArrayList<>(mListeners)) l.onReceiveLocation(location);
    }
}

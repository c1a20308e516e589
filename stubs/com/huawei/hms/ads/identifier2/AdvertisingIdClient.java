// Stand-in for Huawei's OAID service (a device-id service of Huawei phones, not served by any registry): written from this app's calls; the service is never available here.
package com.huawei.hms.ads.identifier2;

import android.content.Context;

public class AdvertisingIdClient {

    public static boolean isAdvertisingIdAvailable(Context context) {
        return false;
    }

    public static Info getAdvertisingIdInfo(Context context) {
        return null;
    }

    public static class Info {
        public String getId() {
            return null;
        }

        public boolean isLimitAdTrackingEnabled() {
            return true;
        }
    }
}

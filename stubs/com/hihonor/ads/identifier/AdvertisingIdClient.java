// Stand-in for Honor's OAID service (a device-id service of Honor phones, not served by any registry): written from this app's calls; the service is never available here.
package com.hihonor.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) {
        return null;
    }

    public static class Info {
        public String id;
        public boolean isLimit;
    }
}

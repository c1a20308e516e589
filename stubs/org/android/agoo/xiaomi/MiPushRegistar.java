// Stand-in for Umeng vendor push channel MiPushRegistar (not served by any registry): written from this app's calls.
package org.android.agoo.xiaomi;

import android.content.Context;

/** No vendor push channel: registering does nothing. */
public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}

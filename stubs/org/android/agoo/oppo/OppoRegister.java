// Stand-in for Umeng vendor push channel OppoRegister (not served by any registry): written from this app's calls.
package org.android.agoo.oppo;

import android.content.Context;

/** No vendor push channel: registering does nothing. */
public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}

// Stand-in for Umeng vendor push channel HuaWeiRegister (not served by any registry): written from this app's calls.
package org.android.agoo.huawei;

import android.content.Context;

/** No vendor push channel: registering does nothing. */
public class HuaWeiRegister {
    public static void register(Context context) {
    }
}

// Stand-in for Umeng vendor push channel HonorRegister (not served by any registry): written from this app's calls.
package org.android.agoo.honor;

import android.content.Context;

/** No vendor push channel: registering does nothing. */
public class HonorRegister {
    public static void register(Context context) {
    }
}

// Stand-in for Umeng vendor push channel VivoRegister (not served by any registry): written from this app's calls.
package org.android.agoo.vivo;

import android.content.Context;

/** No vendor push channel: registering does nothing. */
public class VivoRegister {
    public static void register(Context context) {
    }
}

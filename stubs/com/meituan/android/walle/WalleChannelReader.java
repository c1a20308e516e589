// Stand-in for Walle (not served by any registry): written from this app's calls. No APK carries a
// Walle channel block here, so the caller's default channel is returned.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}

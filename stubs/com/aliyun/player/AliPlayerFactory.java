// Stand-in for Aliyun player AliPlayerFactory (not served by any registry): written from this app's calls.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer();
    }
}

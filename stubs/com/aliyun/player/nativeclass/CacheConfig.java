// Stand-in for Aliyun player CacheConfig (not served by any registry): written from this app's calls.
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public long mMaxDurationS;
    public String mDir;
    public int mMaxSizeMB;
}

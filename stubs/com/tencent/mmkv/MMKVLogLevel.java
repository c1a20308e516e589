// Stand-in for MMKVLogLevel (com.tencent:mmkv loads Android-only native libraries): written from this app's calls.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug
}

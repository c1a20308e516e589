// Stand-in for NetEase alive detection SdkConfig (not served by any registry): written from this app's calls.
package com.netease.nis.alivedetected.util;

import java.util.ArrayList;
import java.util.List;

public class SdkConfig {
    public static String[] hosts;
    public static int reduceTimes;
    public static int reduceCount;
    public static String picType = "";
    public static List<String> images = new ArrayList<>();
    public static boolean isRoot;
    public static boolean isHook;
    public static boolean isCloudPhone;
    public static String deviceExt = "";
}

/*
 * Fetches the device OAID through the vendor's own SDK and stores it in app-level MMKV under
 * mmkv_oaid. Huawei and Honor devices use their ad identifier clients on a new thread. Other
 * devices go through OAIDHelper and the MSA SDK. Nothing is returned, so callers read the stored
 * value later. If fetching fails, the device is unsupported or the value fails allZero, the stored
 * value is left as it was.
 */
package com.selsano.www.utils;

import android.content.Context;

import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.LogUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * 获取设备标识符-工具类
 */
public class OAIDUtils {

    /**
     * 判断字符串是否都为0，有效性校验
     *
     * @param value 字符串
     * @return true:非法值 false:合法值
     */
    public static boolean allZero(String value) {
        // Null, empty or whitespace-only input counts as invalid.
        if (StringUtils.isBlank(value)) {
            return true;
        }
        // 去掉分隔符
        value = value.replace("-", "");
        value = value.replace("#", "");
        value = value.replace("_", "");
        // After '-', '#' and '_' are removed, any character other than '0' makes the value valid.
        // For example, "0-0_0" becomes "000" and returns true, while "0-1" becomes "01" and
        // returns false.
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) != '0') {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取设备标识符
     *
     * @param context 上下文
     */
    public static void getOAID(final Context context) {
        // Both vendor branches do their SDK work on a new thread. The MSA branch starts on the
        // calling thread and reports back through a callback.
        if (AppUtils.isHuaweiDevice()) {
            // 华为
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        // 判断设备是否支持获取OAID或AAID的功能
                        boolean isSupported = com.huawei.hms.ads.identifier2.AdvertisingIdClient.isAdvertisingIdAvailable(context.getApplicationContext());
                        LogUtils.debug("==oaid-huawei==", "是否支持：" + isSupported);
                        // Huawei devices are asked about availability first. If it is unavailable,
                        // only the log line above is written.
                        if (isSupported) {
                            com.huawei.hms.ads.identifier2.AdvertisingIdClient.Info info = com.huawei.hms.ads.identifier2.AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
                            if (info != null) {
                                // The limit-ad-tracking flag is only logged. It does not stop the
                                // id from being stored.
                                boolean isLAT = info.isLimitAdTrackingEnabled();
                                // 获取OAID
                                String id = info.getId();
                                LogUtils.debug("==oaid-huawei==", "限制广告跟踪：" + isLAT + "，OAID：" + id);
                                // 有效性校验
                                if (!OAIDUtils.allZero(id)) {
                                    // Each valid fetch overwrites the value stored earlier.
                                    MMKVUtils.encodeApp("mmkv_oaid", id);
                                }
                            } else {
                                LogUtils.debug("==oaid-huawei==", "info is null");
                            }
                        }
                    } catch (Exception e) {
                        // Failures are printed and logged only, and the stored value stays
                        // untouched.
                        e.printStackTrace();
                        LogUtils.debug("==oaid-huawei==", "Exception：" + e.getMessage());
                    }
                }
            }.start();
        } else if (AppUtils.isHonorDevice()) {
            // 荣耀
            new Thread() {
                public void run() {
                    super.run();
                    try {
                        // 获取oaid sdk
                        com.hihonor.ads.identifier.AdvertisingIdClient.Info info = com.hihonor.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
                        if (info != null) {
                            boolean isLAT = info.isLimit;
                            String id = info.id;
                            LogUtils.debug("==oaid-honor==", "限制广告跟踪：" + isLAT + "，OAID：" + id);
                            // 有效性校验
                            if (!OAIDUtils.allZero(id)) {
                                MMKVUtils.encodeApp("mmkv_oaid", id);
                            }
                        } else {
                            LogUtils.debug("==oaid-honor==", "info is null");
                        }
                    } catch (Exception e) {
                        LogUtils.debug("==oaid-honor==", "Exception: " + e.getMessage());
                    }
                }
            }.start();
        } else {
            // 其他
            new com.selsano.www.utils.OAIDHelper(new com.selsano.www.utils.OAIDHelper.OnDeviceIdsListener() {
                @Override
                public void OnDeviceIds(String oaid, String vaid, String aaid) {
                    LogUtils.debug("==oaid-msa==", "OAID：" + oaid + "\nVAID：" + vaid + "\nAAID：" + aaid);
                    // The same validity check as the vendor branches applies here. VAID and AAID
                    // are logged but never stored.
                    if (!OAIDUtils.allZero(oaid)) {
                        MMKVUtils.encodeApp("mmkv_oaid", oaid);
                    }
                }
            }).getDeviceIds(context.getApplicationContext());
        }
    }

}

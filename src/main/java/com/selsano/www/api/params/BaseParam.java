/*
 * Wraps a request-specific payload of any type in a shared envelope that also carries session,
 * device and app details. The constructor captures each value once. Stored values come through
 * MMKVUtils, the channel through AppChannelManager, the device model through AppUtils and the time
 * from the system clock. Build a new instance per request so the token, user id and time are
 * current.
 */
package com.selsano.www.api.params;

import com.fenlenia.comm.manager.AppChannelManager;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.AppUtils;

public class BaseParam<T> {

    private T params;
    private String accessToken;
    private boolean debug;
    private String platform;
    private String channel;
    private String subChannel;
    private String device;
    private String imei;
    private long version;
    private String advId;
    private String androidId;
    private String deviceId;
    private String mac;
    private String statId;
    private long time;
    private long userId;

    public BaseParam(T params) {
        this.params = params;
        this.accessToken = MMKVUtils.decodeUserString("mmkv_access_token");
        this.debug = true;
        this.platform = "android";
        this.channel = AppChannelManager.getInstance().getAppChannel();
        // Sub-channel simply repeats the channel, so the two fields never differ.
        this.subChannel = channel;
        // Formats the model followed by the OS version in parentheses, e.g. model M on version 11
        // gives "M(11)".
        this.device = String.format("%s(%s)", AppUtils.getModel(), AppUtils.getOSVersion());
        this.imei = MMKVUtils.decodeAppString("mmkv_imei", "");
        this.version = MMKVUtils.decodeAppLong("mmkv_app_version_code");
        this.advId = MMKVUtils.decodeAppString("mmkv_oaid", "");
        this.androidId = MMKVUtils.decodeAppString("mmkv_android_id", "");
        this.deviceId = MMKVUtils.decodeAppString("mmkv_device_id", "");
        this.mac = "";
        this.statId = "";
        this.time = System.currentTimeMillis();
        this.userId = MMKVUtils.decodeUserLong("mmkv_uid");
    }

}

/*
 * Persists test switches to MMKV app storage through one lazily created singleton that uses
 * double-checked locking, and pairs each setter with a getter on the same AppMMKVCode key. The
 * getters for skip-ad, closing timed requests and the animation test return false outside debug
 * builds, whatever is stored, while the other flags are returned in any build. The boolean getters
 * call decodeAppBoolean without a default argument, and the no-reply ratio getter takes its
 * fallback from the caller.
 */
package com.fenlenia.comm.manager;

import com.fenlenia.comm.mmkv.AppMMKVCode;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.AppUtils;

/**
 * 测试配置
 */

public class TestManager {

    /**
     * volatile makes the instance written inside the synchronized block visible to threads that
     * pass the unsynchronized null check.
     */
    private static volatile TestManager mInstance;

    public static TestManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check, made under the
        // lock, stops two threads that both saw null from each constructing an instance.
        if (mInstance == null) {
            synchronized (TestManager.class) {
                if (mInstance == null) {
                    mInstance = new TestManager();
                }
            }
        }
        return mInstance;
    }

    // 测试-设置工具是否显示悬浮icon
    public void setDokitShowIcon(boolean isDokitShowIcon) {
        MMKVUtils.encodeApp(AppMMKVCode.CODE_TEST_DOKIT_SHOW_ICON, isDokitShowIcon);
    }

    public boolean isDokitShowIcon() {
        return MMKVUtils.decodeAppBoolean(AppMMKVCode.CODE_TEST_DOKIT_SHOW_ICON);
    }


    // 测试-设置直播间发送礼物，发送消息
    public void setLiveTest(boolean isLiveTest) {
        MMKVUtils.encodeApp(AppMMKVCode.CODE_TEST_LIVE_GIFT_AND_MESSAGE, isLiveTest);
    }

    public boolean isLiveTest() {
        return MMKVUtils.decodeAppBoolean(AppMMKVCode.CODE_TEST_LIVE_GIFT_AND_MESSAGE);
    }

    // 设置广告跳过
    public void setSkipAd(boolean isSkipAd) {
        // The write happens in any build, but isSkipAd ignores the stored value unless the build
        // is debug.
        MMKVUtils.encodeApp(AppMMKVCode.CODE_TEST_SPLASH_SKIP_AD, isSkipAd);
    }

    // 是否跳过闪屏广告
    public boolean isSkipAd() {
        // Outside debug builds this is false, so a true left in storage from a debug session has
        // no effect here.
        if (!AppUtils.isDebug()) {
            return false;
        }
        return MMKVUtils.decodeAppBoolean(AppMMKVCode.CODE_TEST_SPLASH_SKIP_AD);
    }

    // 设置log日志开关(测试专用)
    public void setLog(boolean isOpenLog) {
        MMKVUtils.encodeApp(AppMMKVCode.CODE_TEST_LOG_SWITCH, isOpenLog);
    }

    public boolean isLog() {
        return MMKVUtils.decodeAppBoolean(AppMMKVCode.CODE_TEST_LOG_SWITCH);
    }

    // 关闭定时请求,测试专用,true，关闭定时请求,false，保持原样
    public  void setCloseDynamicRequest(boolean isCloseDynamicRequest){
        MMKVUtils.encodeApp(AppMMKVCode.CODE_TEST_CLOSE_DYNAMIC_REQUEST, isCloseDynamicRequest);
    }

    // 关闭定时请求,测试专用,true，关闭定时请求,false，保持原样
    public  boolean isCloseDynamicRequest(){
        // Uses the same debug guard as isSkipAd, so the stored flag is returned only in debug
        // builds.
        if (!AppUtils.isDebug()) {
            return false;
        }
        return MMKVUtils.decodeAppBoolean(AppMMKVCode.CODE_TEST_CLOSE_DYNAMIC_REQUEST);
    }

    // 动画零帧开关
    public  void setAnimTest(boolean isAnimTest){
        MMKVUtils.encodeApp(AppMMKVCode.CODE_TEST_ANIM, isAnimTest);
    }

    // 动画零帧开关,true，开启测试，false，默认正式走线上逻辑
    public  boolean isAnimTest(){
        // Same debug guard: outside debug builds this is false, whatever setAnimTest stored.
        if (!AppUtils.isDebug()) {
            return false;
        }
        return MMKVUtils.decodeAppBoolean(AppMMKVCode.CODE_TEST_ANIM);
    }


    // 1V1通话测试(摄像头开关)
   public  void setCallCameraSwitch(boolean isCallCameraSwitch){
       MMKVUtils.encodeApp(AppMMKVCode.CODE_TEST_RTC_CAMERA_SWITCH, isCallCameraSwitch);
   }
   public  boolean isCallCameraSwitch(){
       return MMKVUtils.decodeAppBoolean(AppMMKVCode.CODE_TEST_RTC_CAMERA_SWITCH);
   }

    // 1V1通话测试(麦克风开关)
    public  void setCallMikeSwitch(boolean isCallMikeSwitch){
        MMKVUtils.encodeApp(AppMMKVCode.CODE_TEST_RTC_MIKE_SWITCH, isCallMikeSwitch);
    }
    public  boolean isCallMikeSwitch(){
        return MMKVUtils.decodeAppBoolean(AppMMKVCode.CODE_TEST_RTC_MIKE_SWITCH);
    }

    // MQTT 连接状态测试
    public  void setMqttConnState(boolean isConnState){
        MMKVUtils.encodeApp(AppMMKVCode.CODE_TEST_MQTT_CONN_STATE, isConnState);
    }
    // MQTT 连接状态测试
    public  boolean isMqttConnState(){
        return MMKVUtils.decodeAppBoolean(AppMMKVCode.CODE_TEST_MQTT_CONN_STATE);
    }

    // 开启StrictMode监控
    public void setStrictMode(boolean isStrictMode){
        MMKVUtils.encodeApp(AppMMKVCode.CODE_TEST_STRICT_MODE, isStrictMode);
    }
    // 开启StrictMode监控
    public  boolean isStrictMode(){
        return MMKVUtils.decodeAppBoolean(AppMMKVCode.CODE_TEST_STRICT_MODE);
    }

    // 消息不回复
    public void setNoReplyUnread(boolean noReplyUnread){
        MMKVUtils.encodeApp(AppMMKVCode.CODE_TEST_NO_REPLY_UNREAD, noReplyUnread);
    }
    public  boolean isNoReplyUnread(){
        return MMKVUtils.decodeAppBoolean(AppMMKVCode.CODE_TEST_NO_REPLY_UNREAD);
    }

    // 消息不回复概率
    public void setNoReplyRatio(float noReplyRatio){
        // Any float is stored as given, for example 1.5 or -1; these methods apply no range to it.
        MMKVUtils.encodeApp(AppMMKVCode.CODE_TEST_NO_REPLY_RATIO, noReplyRatio);
    }
    public  float getNoReplyRatio(float defValue){
        // The caller supplies the fallback passed to decodeAppFloat, unlike the boolean getters in
        // this class, which pass none.
        return MMKVUtils.decodeAppFloat(AppMMKVCode.CODE_TEST_NO_REPLY_RATIO, defValue);
    }

    // 不使用面美
    public void setNoUseFU(boolean noUseFU){
        MMKVUtils.encodeApp(AppMMKVCode.CODE_TEST_NO_USE_FU, noUseFU);
    }
    public  boolean isNoUseFU(){
        return MMKVUtils.decodeAppBoolean(AppMMKVCode.CODE_TEST_NO_USE_FU);
    }

    // 关闭自签证书验证
    public void setOkhttpTrustCert(boolean trustCert){
        // Written in any build, and read back by isOkhttpTrustCert without the debug guard that
        // isSkipAd applies.
        MMKVUtils.encodeApp(AppMMKVCode.CODE_TEST_OKHTTP_TRUST_CERT, trustCert);
    }
    public boolean isOkhttpTrustCert(){
        return MMKVUtils.decodeAppBoolean(AppMMKVCode.CODE_TEST_OKHTTP_TRUST_CERT);
    }

}

/*
 * Central list of MMKV key strings, so that writers and readers such as TestManager and
 * AppChannelManager use the same key for each stored value. Interface fields are implicitly public
 * static final constants.
 */
package com.fenlenia.comm.mmkv;

public interface AppMMKVCode {

    /**
     * The values are the persisted key names; changing one, for example "mmkv_app_channel", leaves
     * data saved under the old name unread through this constant.
     */
    String CODE_TEST_SPLASH_SKIP_AD = "test_splash_skip_ad";
    // 隐藏直播tab
    String HIDE_LIVE_TAB = "mmkv_hide_live_tab";
    String CODE_IS_GRAY = "isGray";

    // 显示直播间礼物和消息
    String CODE_TEST_LIVE_GIFT_AND_MESSAGE = "test_live_gift_and_message";

    /**
     * Key strings must stay distinct, because two constants holding the same string would read and
     * write one shared stored value.
     */
    String CODE_UID = "mmkv_uid";

    // 获取其他渠道
    String APP_CHANNEL = "mmkv_app_channel";
    String CODE_TEST_DOKIT_SHOW_ICON = "test_dokit_show_icon";


    // 测试（开启log开关）
    String CODE_TEST_LOG_SWITCH = "mmkv_test_log_switch";

    // 测试，关闭定时请求,true，关闭定时请求,false，保持原样
    String CODE_TEST_CLOSE_DYNAMIC_REQUEST = "mmkv_test_close_dynamic_request";
    // 动画零帧测试，true，开启测试，false，默认正式走线上逻辑
    String CODE_TEST_ANIM = "mmkv_test_anim";

    // 1V1通话测试(摄像头开关)
    String CODE_TEST_RTC_CAMERA_SWITCH = "mmkv_test_rtc_camera_switch";
    // 1V1通话测试(麦克风开关)
    String CODE_TEST_RTC_MIKE_SWITCH = "mmkv_test_rtc_mike_switch";
    // MQTT 连接状态测试
    String CODE_TEST_MQTT_CONN_STATE = "mmkv_test_mqtt_conn_state";

    // 状态栏高度
    String CODE_STATUS_BAR_HEIGHT = "mmkv_status_bar_height";

    // 导航栏高度
    String CODE_NAVIGATION_BAR_HEIGHT = "mmkv_navigation_bar_height";
    // 开启StrictMode监控
    String CODE_TEST_STRICT_MODE = "mmkv_test_strict_mode";

    // 是否是主页面
    String CODE_IS_MAIN_ACTIVITY = "isMainActivity";
    // 消息不回复
    String CODE_TEST_NO_REPLY_UNREAD = "mmkv_test_no_reply_unread";
    // 消息不回复概率
    String CODE_TEST_NO_REPLY_RATIO = "mmkv_test_no_reply_ratio";
    // 不使用面美
    String CODE_TEST_NO_USE_FU = "mmkv_test_no_use_fu";
    // 自签证书验证
    String CODE_TEST_OKHTTP_TRUST_CERT = "mmkv_test_okhttp_trust_cert";
}

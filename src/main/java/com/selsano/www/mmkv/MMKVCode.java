/*
 * Collects string key names for the app's key-value storage in one interface. Because it extends
 * AppMMKVCode, callers reach these names and the inherited ones through a single type. Every
 * member is a compile-time string constant. Some values are complete keys. Others end in an
 * underscore or hold a %s, and callers must finish them with a suffix or argument before use.
 */
package com.selsano.www.mmkv;

import com.fenlenia.comm.mmkv.AppMMKVCode;

/**
 * Interface fields are implicitly public static final. Their values are inlined into calling
 * classes at compile time, so changing one takes effect only in code compiled against the new
 * value.
 */
public interface MMKVCode extends AppMMKVCode {
    /**
     * A value is the name stored data is filed under, so renaming it leaves data saved under the
     * old name unreachable.
     */
    String LIVE_PLAYER_LICENCE_STATE = "mmkv_live_player_licence_state";

    String CODE_ACCESS_TOKEN = "mmkv_access_token";
    String CODE_MQTT_TIME = "mmkv_mqtt_time";

    String CODE_BANNER_SPLASH_DATA = "mmkv_banner_splash_data";
    String CODE_BANNER_SPLASH_DEEPLINK = "mmkv_banner_splash_deeplink";
    String CODE_MSG = "mmkv_msg";
    String CODE_MSG_UNREAD = "mmkv_msg_unread";
    String CODE_FRIEND_ONLINE = "mmkv_friend_online";
    String CODE_MSG_VISIT_UNREAD = "mmkv_msg_visit_unread";
    String CODE_RECALL_SMS = "mmkv_recall_sms";
    String CODE_FETCH_SOLE_ID = "mmkv_fetch_sole_id";
    String CODE_IM = "mmkv_user_im";
    String CODE_GENDER = "mmkv_gender";
    String CODE_USER_AUTH = "mmkv_user_auth";
    String CODE_USER_REAL_NAME_AUTH = "mmkv_user_real_name_auth";
    String CODE_NEW_USER = "mmkv_new_user";
    String CODE_SHOW_MESSAGE_FLOAT = "mmkv_show_message_float";
    String CODE_SHOW_CAN_DRAW_OVERLAYS = "mmkv_show_can_draw_overlays";
    String CODE_SHOW_NOTICE = "mmkv_show_notice";
    String CODE_SHOW_SIGN = "mmkv_show_sign";
    String CODE_RECOMMEND = "mmkv_recommend";
    String CODE_RECOMMEND_1 = "mmkv_recommend_1";
    String CODE_RECOMMEND_2 = "mmkv_recommend_2";
    String CODE_RECOMMEND_3 = "mmkv_recommend_3";
    String CODE_GREET_BOY_TIME = "mmkv_greet_boy_time"; // 首页男打招呼
    // ------------------------------服务器请求相关码
    String CODE_AGREEMENT_LOGIN = "mmkv_agreement_login";
    String CODE_APP_VERSION_CODE = "mmkv_app_version_code";
    String CODE_APP_VERSION_NAME = "mmkv_app_version_name";
    String CODE_DEVICE_ID = "mmkv_device_id";
    String CODE_ANDROID_ID = "mmkv_android_id";
    String CODE_IMEI = "mmkv_imei";
    String CODE_OAID = "mmkv_oaid";
    String CODE_URL_API = "mmkv_url_api";
    String CODE_URL_H5 = "mmkv_url_h5";
    String CODE_AGREEMENT = "mmkv_agreement";
    // ------------------------------个人信息相关码
    String CODE_NEWER_TIPS = "code_newer_tips"; // 新人引导 发布动态
    String CODE_NEWER_TIPS_HEAD = "code_newer_tips_head"; // 新人引导 编辑头像
    String CODE_NEWER_TIPS_CHAT = "code_newer_tips_chat"; // 新人引导 聊天
    String CODE_NICK_NAME = "mmkv_nick_name";
    String CODE_HEAD = "mmkv_head"; // 头像
    String GIFT_BAG_DOT = "mmkv_gift_bag_dot"; // 礼包弹窗
    String CODE_VIBRATOR = "mmkv_vibrator";
    String CODE_SOUND = "mmkv_sound";

    String CODE_VIDEO_MATCH_TIME = "mmkv_video_match_time"; // 视频匹配时间
    String CODE_VIDEO_VIBRATOR = "mmkv_video_vibrator";
    String PRIVACY_RECOMMEND_POPUP_TIME = "mmkv_privacy_recommend_popup_time"; // 推荐
    String CODE_CHAT_GREET_TIPS = "mmkv_chat_greet_tips";
    String CODE_GUIDE_EDIT_HEAD = "mmkv_guide_edit_head"; // 头像引导

    // 视频
    String CODE_VIDEO_MATCH = "mmkv_video_match";
    String CODE_VIDEO_QUALITY = "mmkv_video_quality";
    String CODE_TOP_TIP = "mmkv_top_tip";
    String CODE_TOP_DETAIL = "mmkv_top_detail";

    String HOME_VIDEO_SPECIALS_VAP_TIME = "mmkv_home_video_specials_vap_time";
    String HOME_VIDEO_SPECIALS_SMALL = "mmkv_home_video_specials_small"; // 缩小模式

    // vip聊天提示
    String CODE_VIP_CHAT_TIPS = "code_vip_chat_tips";

    // 视频会员弹窗
    String CODE_VIP_OPEN_BAG_TIME = "code_vip_open_bag_time";
    /**
     * The trailing underscore lets a suffix be appended. For example, uid 1001 gives
     * "code_vip_daily_time_1001", which keeps one entry per user.
     */
    String CODE_VIP_DAILY_TIME_ = "code_vip_daily_time_"; // 每日会员权益 uid

    /**
     * Must go through String.format before use. For example, String.format(CHAT_ADD_REPORT_TIPS,
     * "42") gives "mmkv_chat_add_report_tips_42". Used as is, the literal "%s" stays part of the
     * key.
     */
    String CHAT_ADD_REPORT_TIPS = "mmkv_chat_add_report_tips_%s";
    String CHAT_USER_INFO_CARD_EXPANSION = "mmkv_chat_user_info_card_expansion";

    String CODE_LIKE_COUNT = "mmkv_like_count";
    String CODE_LIKED_COUNT = "mmkv_liked_count";

    // -----------------------------遇见会员权益
    String CODE_IS_VIP = "code_is_vip";
    String CODE_SEND_GREET = "code_send_greet";
    String CODE_SEND_GREET_TIME = "code_send_greet_time";
    String CODE_VIP_OPEN_BAG = "code_vip_open_bag";

    String CODE_VISIT_TIME = "code_visit_time";
    String CODE_VISIT_COUNT = "code_visit_count";
    String CODE_VISIT_DIALOG = "code_visit_dialog";
    String CODE_VISIT_DIALOG_TOTAL = "code_visit_dialog_total";
    /**
     * These two values carry no prefix and mix case. Keys are case-sensitive, so lookups must use
     * them exactly as written.
     */
    String CODE_SETTING_IS_OPEN_CHAT = "setting_isOpenChat";
    String CODE_SETTING_IS_OPEN_VIDEO = "setting_isOpenVideo";
    String CODE_SELF_CONTENT = "code_self_content";
    String CODE_BACK_VIP = "code_back_vip";
    /**
     * The suffix appended here must not create another constant's value. Appending "time" gives
     * "code_send_greet_time", which equals CODE_SEND_GREET_TIME.
     */
    String CODE_SEND_GREET_ = "code_send_greet_";
    /**
     * Also a prefix meant for a suffix. It differs from CODE_SEND_GREET_TIME only by the trailing
     * underscore.
     */
    String CODE_SEND_GREET_TIME_ = "code_send_greet_time_";
    String CODE_VIDEO_DATA1 = "code_video_data1";
    String CODE_VIDEO_DATA2 = "code_video_data2";
    String CODE_CHARM_LEVEL = "mmkv_charm_level";
    String CODE_TASK_TIME = "code_task_time"; // 任务时间
    String CODE_NAME = "mmkv_name"; // 姓名
    String CODE_SHOW_RED_PACKET = "mmkv_show_red_packet";
    String CODE_ACCOUNT_SCORE = "mmkv_account_score"; // 账户积分
    String USER_INFO_QUIT_TIME = "mmkv_user_info_quit_time";
    String CODE_SHORT_ID = "mmkv_shortId";
    String CODE_WEALTH_LEVEL = "mmkv_wealth_level";
    /**
     * Mixed-case value. It must be matched exactly, including the upper-case "CODE".
     */
    String CODE_GRADE_SWITCH = "CODE_grade_switch";

    String CODE_RECOMMEND_SWITCH = "code_recommend_switch";
    String CODE_CLEAR_CONVERSATION_TIME = "code_clear_conversation_time";

    String COUPON_OBTAIN_DOT = "mmkv_coupon_obtain_dot";

    String CODE_YOUTH_MODE_TIME = "mmkv_youth_mode_time"; // 青少年模式弹窗
    String CODE_YOUTH_MODE_TYPE = "mmkv_youth_mode_type";
    String CODE_YOUTH_MODE_SWITCH = "mmkv_youth_mode_switch"; // 青少年模式开关
    String CODE_YOUTH_MODE_SERVICE = "mmkv_youth_mode_service";

    String CODE_MOMENT_LIKE = "mmkv_moment_like"; // 动态点赞

    String SIGN_POPUP_TIME = "mmkv_sign_popup_time";

    /**
     * The value lacks the doubled "code_" seen in the constant name, and it ends in an underscore
     * so callers append their own suffix.
     */
    String CODE_CODE_RECHARGE_TIME = "code_recharge_time_"; //首冲时间
    /**
     * A suffixed prefix like the one above, kept apart from it by the "count" segment.
     */
    String CODE_CODE_RECHARGE_COUNT = "code_recharge_count_"; //首冲次数
    String CODE_CODE_VIP_RULE = "code_code_vip_rule"; // vip弹窗规则

    String ENTER_PUBLISH_DYNAMIC_TIME = "mmkv_enter_publish_dynamic_time"; // 进入发布动态

    String CODE_GREETING_TIPS_SHOW = "greeting_tips_show";

    String RECHARGE_RETAIN_COUNT = "mmkv_recharge_retain_count";
    String RECHARGE_RETAIN_TIME = "mmkv_recharge_retain_time";

    /**
     * These three remainder-pack entries share one prefix and are told apart only by the final
     * segment.
     */
    String RECHARGE_REMAINDER_PACKS_TIME = "mmkv_recharge_remainder_packs_time"; // 剩余套餐
    String RECHARGE_REMAINDER_PACKS_CLOSE_TIME = "mmkv_recharge_remainder_packs_close_time";
    String RECHARGE_REMAINDER_PACKS_NUM = "mmkv_recharge_remainder_packs_num";

    // 未打开通知栏
    String APP_NOTIFICATION_REQUEST = "mmkv_app_notification_request";

    String GUIDE_CALL_VIDEO = "mmkv_guide_call_video"; // 引导通话视频

    String CLEAR_SYSTEM_CHAT_TIME = "mmkv_clear_system_chat_time";

    /**
     * These six entries share the "mmkv_clear_invalid_chat_" prefix. Each final segment must stay
     * distinct so no two of them resolve to the same stored entry.
     */
    String CLEAR_INVALID_CHAT_TIME = "mmkv_clear_invalid_chat_time";
    String CLEAR_INVALID_CHAT_DATA_TIME = "mmkv_clear_invalid_chat_data_time";
    String CLEAR_INVALID_CHAT_DATA_NUM = "mmkv_clear_invalid_chat_data_num";
    String CLEAR_INVALID_CHAT_AUTO_TIME = "mmkv_clear_invalid_chat_auto_time";
    String CLEAR_INVALID_CHAT_DATA_INTIMACY = "mmkv_clear_invalid_chat_data_intimacy";
    String CLEAR_INVALID_CHAT_INTIMACY = "mmkv_clear_invalid_chat_intimacy";

    String CODE_EXCLUSIVE_GUIDE_TIME = "mmkv_exclusive_guide_time"; // 专属心动引导
    /**
     * Full key with no suffix, so one value covers every user of the app install.
     */
    String INTIMACY_FRIEND_NOT_TIP = "mmkv_intimacy_friend_not_tip";

    String CODE_ANONYMOUS_SWITCH = "code_anonymous_switch";
}

/*
 * Integer codes a caller passes as requestCode to AbstractCallBack, so one callback object can
 * tell which request a result belongs to by comparing the value. The set adds to whatever
 * BaseRequestCode declares. A callback sees nothing but the int, so each new code needs a value
 * used neither here nor in the parent. Values are grouped by feature rather than sorted, and the
 * ranges have gaps.
 */
package com.selsano.www.api.code;

import com.fenlenia.comm.api.code.BaseRequestCode;

/**
 * As interface fields these are implicitly public static final, so each code is a compile-time
 * constant usable as a switch case.
 */
public interface RequestCode extends BaseRequestCode {


    int CODE_UPDATE_USER_INFO = 10000;//修改个人信息

    int CODE_VOICE_ADD = 10001;//添加音频
    int CODE_VOICE_LIST = 10002;//音频列表
    int CODE_VOICE_REMOVE = 10003;//移除音频

    int CODE_ADD_LIKE = 10004;//添加喜欢
    int CODE_ADD_BLACK = 10005;//添加黑名单
    int CODE_LIKE_LIST = 10006;//喜欢列表
    int CODE_FAN_LIST = 10007;//粉丝列表
    int CODE_BLACK_LIST = 10008;//黑名单列表

    /**
     * Call actions come in BOY/GIRL pairs with separate codes, so a handler can tell from the code
     * alone which side's request finished. 10018 and 10019 are declared after 10020 and 10021.
     */
    int CODE_CALL_DIAL_BOY = 10013;//通话拨打
    int CODE_CALL_DIAL_GIRL = 10014;
    int CODE_CALL_HANG_UP = 10015;//通话挂断
    int CODE_CALL_ANSWER_BOY = 10016;//接听
    int CODE_CALL_ANSWER_GIRL = 10017;//接听
    int CODE_CALL_CALLING_BOY = 10020;//通话接通（男用户上报）
    int CODE_CALL_CALLING_GIRL = 10021;//通话开始（女用户上报）
    int CODE_CALL_AGORA_DIAL = 10018;//拨打视频通话(单独接口)
    int CODE_CALL_AGORA_ANSWER = 10019;//接听视频通话(单独接口)

    int CODE_CALL_VIDEO_DIAL_BOY = 10022;//video视频 男拨打 女接听 供测试使用

    int CODE_CALL_VIDEO_DIAL_GIRL = 10023;//video视频 女拨打 男接听 供测试使用

    /**
     * Home list is split per gender like the call codes; 10026 in this range is
     * CODE_CALL_FINISH_EVALUATION, declared further down.
     */
    int CODE_HOME_LIST_BOY = 10024;//首页列表
    int CODE_HOME_LIST_GIRL = 10025;//首页列表
    int CODE_INTIMACY_LIST = 10027;//运动亲密度列表
    int CODE_ADD_REPORT = 10029;//添加举报
    int CODE_ACCOUNT_LOGOUT = 10030;//注销用户
    int CODE_USER_INFO = 10028;//私聊信息
    int CODE_INTIMACY_INFO = 10031;//好友亲密度
    int CODE_UPDATE_ONLINE = 10033;//修改在线状态
    int CODE_MATCH_INDEX = 10034;
    int CODE_MATCH_START = 10035;
    int CODE_MATCH_ACCEPT = 10036;
    int CODE_MATCH_CANCEL = 10037;
    int CODE_APP_FOREGROUND = 10038;
    /**
     * 10039 and 10041 are not taken in this interface; check BaseRequestCode before reusing them.
     */
    int CODE_BIND_PHONE_WECHAT = 10040;//绑定手机号
    int CODE_GREET_BOY_LIST_DIALOG = 10042;//打招呼引导，女用户获取男用户搭讪列表(10条)
    int CODE_LOGIN_ONE_KEY = 10043;//一键登录，微信登录
    int CODE_LOGIN_WECHAT = 10044;//一键登录，微信登录
    int CODE_UPDATE_SEX_MAN = 10045;//登录流程中，选择性别、设置用户头像、用户昵称
    int CODE_GET_CODE = 10046;
    int CODE_LOGIN_AUTH = 10047;
    int CODE_AUTH_RESULT = 10048;
    int CODE_YI_DUN_CHECK = 10049;


    /**
     * 10053 is skipped between CODE_LOGIN_PHONE and CODE_CALL_END_INFO.
     */
    int CODE_REGISTER = 10050;//注册
    int CODE_LOGIN_CHECK = 10051;//检测-新用户信息核对
    int CODE_LOGIN_PHONE = 10052;
    int CODE_CALL_END_INFO = 10054;

    int CODE_DYNAMIC_ADD = 10055;
    int CODE_DYNAMIC_RECOMMEND_LIST = 10056;
    int CODE_DYNAMIC_LIKE_LIST = 10057;
    int CODE_DYNAMIC_ADD_LIKE = 10058;
    int CODE_DYNAMIC_MESSAGE_LIST = 10059;
    int CODE_DYNAMIC_LIST = 10060;
    int CODE_DYNAMIC_DETAIL = 10061;
    int CODE_DYNAMIC_DETAIL_LIKE = 10062;
    int CODE_DYNAMIC_DELETE = 10063;
    int CODE_DYNAMIC_UNREAD = 10064;

    int CODE_SIGN_LIST = 10065;
    int CODE_SIGN_RECEIVE = 10066;
    int CODE_TASK_LIST = 10067;
    int CODE_TASK_RECEIVE = 10068;
    int CODE_TASK_DETAILS = 10069;
    int CODE_GET_PRICE_INFO = 10070;
    int CODE_SET_PRICE_INFO = 10071;
    int CODE_GET_BANNER_LIST = 10072;
    int CODE_GET_BANNER_GUIDE = 10073;
    int CODE_FIRST_CHARGE_INFO = 10074;
    int CODE_RED_PACKET_RECEIVE = 10075;
    int CODE_REPORT_V2_LIST = 10076;
    int CODE_REPORT_V2_SUBMIT = 10077;
    /**
     * 10078 and 10081 are not taken in this interface.
     */
    int CODE_SEND_GREET = 10079;
    int CODE_GET_BANNER_SPLASH = 10080;
    int CODE_VIDEO_MATCH_DIALOG = 10082;
    int CODE_VIDEO_QUALITY_DIALOG = 10083;


    int CODE_YOUTH_MODE = 10084;//青少年模式（开启/关闭）
    int CODE_STAR_CHALLENGE = 10085;
    int CODE_GRADE = 10086;
    int CODE_VIDEO_COVER = 10087;
    int CODE_VIDEO_COVER_PREVIEW = 10088;//封面视频预览
    int CODE_GET_VIP_INFO = 10090;
    int CODE_GET_VIP_WEAR = 10091;
    int CODE_GET_VIP_WEAR_SET = 10092;
    int CODE_DELETE_VIDEO_COVER = 10093;
    int CODE_CREDIT_INFO = 10094;

    /**
     * CODE_NEAR_LIST (10095) is declared after CODE_RE_BACK (10096), so declaration order is no
     * guide to the next free value.
     */
    int CODE_RE_BACK = 10096;//回访
    int CODE_NEAR_LIST = 10095;//近期联系人列表
    int CODE_SUPER_LIKE_COUNT = 10097;//超级喜欢总数量
    int CODE_VIDEO_DATA_LIST = 10098;
    int CODE_FRIEND_ONLINE = 10099;//查看好友是否在线
    int CODE_GIFT_SUPER_LIKE_LIST = 10100;
    int CODE_SEND_GIFT_SUPER_LIKE = 10101;
    int CODE_SAVE_SELF = 10102;

    int CODE_LOVE_LETTER_LIST = 10103;
    int CODE_LOVE_LETTER_RECORD = 10104;
    int CODE_LOVE_LETTER_SEND = 10105;
    int CODE_LOVE_LETTER_RANDOM = 10106;
    int CODE_LOVE_LETTER_DETAILS = 10107;

    int CODE_SEND_TALK = 10108;
    int CODE_SELECT_TALK = 10109;
    int CODE_TALK_DETAILS = 10110;
    int CODE_MY_SETTING = 10111;
    int CODE_LIST_TAG_PUBLISH = 10112;
    int CODE_LIST_TAG_LIST_TOP = 10113;
    int CODE_TAG_DETAILS = 10114;
    int CODE_TAG_LIST = 10115;

    int CODE_STORY_LIST = 10116;
    int CODE_STORY_DETAILS = 10117;
    int CODE_STORY_DETAILS_BLESS_LIST = 10118;
    int CODE_STORY_DETAILS_BLESS = 10119;
    int CODE_STORY_DETAILS_BLESS_TOTAL = 10120;
    int CODE_USER_BASE = 10121;
    int CODE_SUBMIT_STORY = 10122;
    int CODE_AGREE_REJECT_CONTRIBUTE = 10123;
    int CODE_SEND_CONTRIBUTE_TIPS = 10124;
    int CODE_DELETE_STORY = 10125;
    int CODE_STORY_STATE_CHECK = 10126;
    int CODE_GUESS_LIST = 10127;

    int CODE_GIFT_WALL_LIST = 10128;//礼物墙
    int CODE_GIFT_WALL_SEND = 10129;//礼物墙赠送
    /**
     * The value jumps from 10129 to 10132, leaving 10130 and 10131 unused in this interface.
     */
    int CODE_SPECIAL_TIPS = 10132;

    /**
     * These two fill older slots, 10089 and 10026, rather than extending the range.
     */
    int CODE_ACCOUNT_RECOVER = 10089;//恢复账号
    int CODE_CALL_FINISH_EVALUATION = 10026;

    int CODE_LIVE_LIST = 10133;
    int CODE_LIVE_PERMISSION = 10133;
    int CODE_LIVE_APPLY = 10134;
    int CODE_LIVE_ON = 10135;
    int CODE_LIVE_RANDOM_TITLE = 10136;
    int CODE_LIVE_PRE = 10137;
    int CODE_LIVE_OFF = 10138;
    int CODE_LIVE_ENTRY = 10139;

    int CODE_INVITE_CALL = 10140;//通话邀请

    int CODE_LIVE_ONLINE_USER = 10141;
    int CODE_LIVE_ANCHOR_MANAGE = 10142;
    int CODE_LIVE_USER_INFO = 10143;
    int CODE_LIVE_SHARE_SUCCESS = 10144;
    int CODE_LIVE_FINISH = 10145;

    /**
     * This block ends at 10148, the highest code in this interface, so the next addition can start
     * at 10149 unless BaseRequestCode already uses it.
     */
    int CODE_WALL_RANDOM_GIFT = 10146;
    int CODE_WALL_INVITE_SEND_GIFT = 10147;
    int CODE_WALL_REJECT_SEND_GIFT = 10148;

}

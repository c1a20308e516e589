package com.selsano.www.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类描述：svga类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SvgaType {
    /**
     * 主播左上角国旗状态1
     */
    String LIVE_STATUS1 = "svga/yl_live_status1.svga";
    /**
     * 主播左上角国旗状态2
     */
    String LIVE_STATUS2 = "svga/yl_live_status2.svga";
    /**
     * 首页用户普通打招呼
     */
    String HOME_LIST_GREET_NORMAL = "svga/yl_home_list_greet_normal.svga";
    /**
     * 首页-新人打招呼
     */
    String HOME_LIST_GREET_NEWER = "svga/yl_home_list_greet_newer.svga";
    /**
     * 新人引导提示
     */
    String HOME_LIST_NEWER_TIPS = "svga/yl_home_list_newer_tips.svga";
    /**
     * 动态发布按钮
     */
    String DYNAMIC_PUBLISH_BTN = "svga/yl_dynamic_publish_btn.svga";
    /**
     * 男神雷达打招呼
     */
    String GREET_BOY_RADAR = "svga/yl_greet_boy_radar.svga";
    /**
     * 封面视频主播列表
     */
    String VIDEO_COVER_GUIDE_LIST = "svga/yl_video_cover_guide_list.svga";
    /**
     * 封面视频主播提示
     */
    String VIDEO_COVER_GUIDE_TIPS = "svga/yl_video_cover_guide_tips.svga";
    /**
     * 封面视频主播按钮
     */
    String VIDEO_COVER_GUIDE_BTN = "svga/yl_video_cover_guide_btn.svga";

    /**
     * 视频特惠浮动按钮
     */
    String FLOAT_VIDEO_SPECIALS = "svga/yl_float_video_specials.svga";
    /**
     * 首页女
     * 拉新按钮
     */
    String HOME_GIRL_INVITE = "svga/yl_home_girl_invite.svga";
    /**
     * 首页
     * 邮箱按钮
     */
    String HOME_GIRL_MAILBOX = "svga/yl_home_girl_mailbox.svga";
    /**
     * 首页
     * 墙按钮
     */
    String HOME_GIRL_WALL = "svga/yl_home_wall.svga";
    /**
     * 首页
     * 浮动任务按钮
     */
    String HOME_GIRL_TASK = "svga/yl_home_girl_task.svga";
    /**
     * 视频匹配
     */
    String HOME_BOY_MATCH_VIDEO = "svga/yl_home_boy_match_video.svga";
    /**
     * 语音匹配
     */
    String HOME_BOY_MATCH_VOICE = "svga/yl_home_boy_match_voice.svga";
    /**
     * 惊鸿宴弹窗视频开播
     */
    String CALL_VIDEO_POPUP_NORMAL_FREE_BTN = "svga/yl_call_video_popup_normal_free_btn.svga";
    /**
     * 惊鸿宴弹窗视频开播 未加关注
     */
    String CALL_VIDEO_POPUP_NORMAL_BTN = "svga/yl_call_video_popup_normal_btn.svga";
    /**
     * 惊鸿宴弹窗静音开播
     */
    String CALL_VIDEO_POPUP_MUTE_FREE_BTN = "svga/yl_call_video_popup_mute_free_btn.svga";
    /**
     * 惊鸿宴弹窗静音开播 未加关注
     */
    String CALL_VIDEO_POPUP_MUTE_BTN = "svga/yl_call_video_popup_mute_btn.svga";
    /**
     * 详情页打招呼按钮
     */
    String USER_INFO_GREET = "svga/yl_user_info_greet.svga";
    /**
     * 详情页关注按钮
     */
    String USER_INFO_ATTENTION = "svga/yl_user_info_attention.svga";
}

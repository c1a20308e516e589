/*
 * Carries a UI update request identified by one of the int codes declared here, with an optional
 * payload. The codes are distinct but not in order, with gaps at 3, 9, 13 and 23, so a new code
 * should be checked against all of them. A payload goes either into data or into objects, never
 * both, depending on which constructor is chosen, and neither field has a setter.
 */
package com.selsano.www.event;

import java.io.Serializable;

/**
 * @des 处理事件
 */
public class UpdateUIEvent implements Serializable {


    /**
     * Declared static final, so unlike the codes in ChatMessageEvent these can be used as switch
     * case labels.
     */
    public static final int VIP_WATCH_CARD = 1;
    public static final int GUARD_SUCCESS = 2;

    public static final int HOME_DYNAMIC_TIPS = 4;
    public static final int HOME_LOCATION = 5;
    public static final int VIDEO_CARD = 6;
    public static final int VIDEO_DATA_GREET = 7;

    public static final int EDIT_SELF = 8;

    public static final int MINE_STORY = 12;

    public static final int SUPER_LIKE_GIFT = 10;
    /**
     * 聊天任务-机会用完-礼物提示
     */
    public static final int USER_STEER = 11;
    /**
     * 编辑相册
     */
    public static final int USER_EDIT_PHOTO = 14;
    /**
     * 用户共同爱好排序
     */
    public static final int USER_MSG_SORT = 15;
    /**
     * 用户属性 提示  仅单条 非拖一
     */
    public static final int USER_ONE_TIPS = 16;
    /**
     * 发起柠檬预约真实见面单位时间限制提示
     */
    public static final int USER_APPLY_LOCATION = 17;
    /**
     * 属性类型-UserVisitLabelEnum/ MsgScreenLabelEnum/UserStarLabelEnum  UserLabelIdnum 时 添加信息/blind_info
     */
    public static final int USER_ADD_TEXT_MSG = 18;

    public static final int USER_UPDATE_LIVE_STATE = 19;
    public static final int MSG_VISIT_UNREAD = 20;
    /**
     * 引导弹出礼物布局
     */
    public static final int MSG_CHAT_GUIDE_GIFT = 21;
    /**
     * 消息tab 列表中 引导直播间引导弹窗
     */
    public static final int MSG_LIVING_GUIDE_POPUP = 22;

    public static final int HIDE_CHAT_GIFT_GUIDE = 24;

    public static final int CODE_25 = 25;
    public static final int CODE_26 = 26;
    public static final int CODE_27 = 27;
    /**
     * 视频任务完成
     */
    public static final int VIDEO_TASK_FINISH = 28;
    /**
     * 视频任务的四个任务  一个完成就切换
     */
    public static final int VIDEO_TASK_SUCCESS = 29;
    //    主消息列表更新
    public static final int UPDATE_CHAT_LIST = 30;
    //     主页添加通知
    public static final int ADD_NOTICE = 31;
    //    隐藏发布动态提示
    public static final int HIDE_PUBLISH_DYNAMIC_TIPS = 32;
    //    通用下拉返回区域点亮
    public static final int TAB_BACK_TOP = 33;

    public static final int UPDATE_NO_REPLY_UNREAD = 34;

    public static final int HOME_VIDEO_SPECIALS_SMALL = 35;
    /**
     * 更新消息 系统数据
     */
    public static final int UPDATE_MSG_SYSTEM_DATA = 36;

    /**
     * 动态访问
     */
    public static final int DYNAMIC_VISIT = 37;

    /**
     * 优惠券
     */
    public static final int USER_COUPON_OBTAIN = 38;


    private int eventCode;
    private Object data;

    public Object getData() {
        return data;
    }

    private Object[] objects;

    public UpdateUIEvent(int eventCode) {
        this.eventCode = eventCode;
    }

    /**
     * A single extra argument binds here rather than to the varargs constructor, so new
     * UpdateUIEvent(EDIT_SELF, user) sets data to user and leaves objects null.
     */
    public UpdateUIEvent(int eventCode, Object data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    /**
     * Two or more extra arguments land here: new UpdateUIEvent(CODE_25, a, b) sets objects to {a,
     * b} and leaves data null; an Object[] passed alone also binds here, as the array itself.
     */
    public UpdateUIEvent(int eventCode, Object... objects) {
        this.eventCode = eventCode;
        this.objects = objects;
    }

    public int getEventCode() {
        return eventCode;
    }

    public Object[] getObjects() {
        return objects;
    }

}

package com.selsano.www.enums;

import androidx.annotation.IntDef;

/**
 * 新手任务类型
 */
@IntDef(value = {NewerTipsType.STEP1, NewerTipsType.STEP2, NewerTipsType.STEP3, NewerTipsType.STEP4, NewerTipsType.STEP5, NewerTipsType.STEP101, NewerTipsType.STEP102,
        NewerTipsType.STEP103,NewerTipsType.STEP104,NewerTipsType.STEP105,NewerTipsType.STEP106,NewerTipsType.STEP107})
public @interface NewerTipsType {
    //注册第二天进入首页-告诉标签 点击进入匹配
    public static final int STEP1 = 1;
    //匹配成功进入私信-女生信息，红包，获得本次聊天视频次数 去聊天
    public static final int STEP2 = 2;
    //使用私信卡发送短信成功-讲解倒计时，视频点数，聊天进度条，用私信卡给更多女生打招呼
    public static final int STEP3 = 3;
    //成功发送三条私信后-到了发私信进度条 去我的消息里面看看聊过谁
    public static final int STEP4 = 4;
    //从缘分列表来私聊，点击女生头像进入其详情，完善资料进度条时
    public static final int STEP5 = 5;


    //小仙女-注册第三天，进入首页，点击小喇叭，大喇叭功能高亮
    public static final int STEP101 = 101;
    //小仙女-匹配成功，进入私信界面，看到小喇叭icon，并幻灯片自动显示气泡提示，10s后自动消失
    public static final int STEP102 = 102;
    //小仙女-小例子，点击头像，播动画，告知小喇叭功能
    public static final int STEP103 = 103;
    //小仙女-校验开喇叭金币是不是大于50 ，不大于50金币则弹窗免费拿金币
    public static final int STEP104 = 104;
    //小仙女-聊天进度大于10，进入【互动任务】弹气泡
    public static final int STEP105 = 105;
    //小仙女-点击发送语音和图片按钮，高亮气泡提示
    public static final int STEP106 = 106;
    //小仙女-新注册第四天进入我的入口时，购买VIP和进入视频挽回
    public static final int STEP107 = 107;
}

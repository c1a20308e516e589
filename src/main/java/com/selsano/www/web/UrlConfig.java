/*
 * Holds the app's web addresses as string constants: two fixed hosts and many H5 page addresses.
 * Each page address is the result of BaseUrlManager.getBaseH5Url() joined to a page path. Because
 * the fields are static final, each concatenation runs once, when the class is first initialized.
 * The page addresses then keep that base even if getBaseH5Url would later return something else.
 * URL_H5 is a separate fixed host, and no page address here is built from it.
 */
package com.selsano.www.web;

import com.selsano.www.manager.BaseUrlManager;

public class UrlConfig {
    /**
     * A literal host, not taken from BaseUrlManager like the page addresses below.
     */
    public static final String URL_API = "https://api-app.example";
    /**
     * Not used by the page constants, which all take their base from BaseUrlManager instead.
     */
    public static final String URL_H5 = "https://web-app.example";

    //了解更多服务协议
    public static final String HTML_SERVICE_PROTOCOL = BaseUrlManager.getBaseH5Url() + "/helper/serviceProtocol_new.html";
    //了解更多隐私协议
    public static final String HTML_PRIVATE_PROTOCOL = BaseUrlManager.getBaseH5Url() + "/helper/privateProtocol_new.html";
    //充值协议
    public static final String HTML_RECHARGE_PROTOCOL = BaseUrlManager.getBaseH5Url() + "/helper/rechargeProtocol.html";
    //交易记录
    public static final String HTML_TRADE_RECORD = BaseUrlManager.getBaseH5Url() + "/trade/record.html";
    //推广
    public static final String HTML_INVITE_FRIEND = BaseUrlManager.getBaseH5Url() + "/2022Invite/index.html";
    //推广
    public static final String HTML_INVITE_SHARE = BaseUrlManager.getBaseH5Url() + "/invite/share.html";
    //支付宝提现
    public static final String HTML_WITHDRAW_ALIPAY = BaseUrlManager.getBaseH5Url() + "/withdraw/alipay.html";
    //提现中心地址
    public static final String HTML_WITHDRAW_EARNINGS = BaseUrlManager.getBaseH5Url() + "/withdraw/2024earnings/index.html";
    //收益兑换
    public static final String HTML_WITHDRAW_EXCHANGE = BaseUrlManager.getBaseH5Url() + "/withdraw/exchange.html";
    //常见问题
    public static final String HTML_WITHDRAW_PROBLEM = BaseUrlManager.getBaseH5Url() + "/withdraw/problem.html";
    //提现/兑换记录
    public static final String HTML_WITHDRAW_RECORD = BaseUrlManager.getBaseH5Url() + "/withdraw/record.html";
    //升级规则
    public static final String HTML_WITHDRAW_UPGRADERULES = BaseUrlManager.getBaseH5Url() + "/withdraw/upgraderules.html";
    //客服
    public static final String HTML_SERVICE_INDEX = BaseUrlManager.getBaseH5Url() + "/service/index.html";
    //亲密度
    public static final String HTML_INTIMACY_INDEX = BaseUrlManager.getBaseH5Url() + "/intimacy/index.html";

    //语音通话规则
    public static final String HTML_RULES_CALL = BaseUrlManager.getBaseH5Url() + "/rules/callDes.html";
    //视频通话规则
    public static final String HTML_RULES_VIDEO = BaseUrlManager.getBaseH5Url() + "/rules/videoDes.html";
    //首充
    public static final String HTML_FIRST_CHARGE = BaseUrlManager.getBaseH5Url() + "/e20220831firstCharge/index.html";
    //墙粉位置
    public static final String HTML_WALL_RANK = BaseUrlManager.getBaseH5Url() + "/tv/rank.html";
    //进入PK榜单
    public static final String HTML_RANK = BaseUrlManager.getBaseH5Url() + "/rank/index.html";
    //摇一摇挑战（我的挑战）
    public static final String HTML_STAR_CHALLENGE = BaseUrlManager.getBaseH5Url() + "/starChallenge/index.html";
    //魅力等级,财富等级
    public static final String HTML_GRADE_CHARM = BaseUrlManager.getBaseH5Url() + "/myLevel/index.html?type=1";
    /**
     * These two already carry a query string, so NativeWebView.loadUrl would add its parameters
     * with "&", giving "...?type=0&uid=...".
     */
    public static final String HTML_GRADE_WEALTH = BaseUrlManager.getBaseH5Url() + "/myLevel/index.html?type=0";
    //平台规则
    public static final String HTML_PLATFORM_RULE = BaseUrlManager.getBaseH5Url() + "/banner/ptsm.html";
    //第三方信息收集
    public static final String HTML_OTHER_COLLECT = BaseUrlManager.getBaseH5Url() + "/helper/sdk.html";
    //个人信息收集清单
    public static final String HTML_PERSONAL_COLLECT = BaseUrlManager.getBaseH5Url() + "/helper/infoCollection.html";
    //开通VIP协议
    public static final String HTML_VIP_PROTOCOL = BaseUrlManager.getBaseH5Url() + "/helper/memberProtocol.html";
    //信用分
    public static final String HTML_CREDIT_SCORE = BaseUrlManager.getBaseH5Url() + "/creditScore/yl_info.html";
    //自我介绍示例
    public static final String HTML_SELF_SIMPLE = BaseUrlManager.getBaseH5Url() + "/exampleSelf/index.html";
    //恋爱故事规则
    public static final String HTML_STORY_RULE = BaseUrlManager.getBaseH5Url() + "/loveStory/index.html";
    //直播规范
    public static final String HTML_LIVE_RULE = BaseUrlManager.getBaseH5Url() + "/liveRules/xwgf.html";
    //注销账号
    public static final String HTML_LOGOUT = BaseUrlManager.getBaseH5Url() + "/logOff/index.html";

    //心愿单规则
    public static final String HTML_WISH_RULE = BaseUrlManager.getBaseH5Url() + "/wishList/rules.html";
    //备案
    public static final String HTML_APP_ICP = BaseUrlManager.getBaseH5Url() + "/helper/icp.html";
    //发送标题内容跳转页面
    public static final String HTML_COMM_TEXT = BaseUrlManager.getBaseH5Url() + "/rules/index.html?content=";
    //实名认证教程
    public static final String HTML_AUTH_TUTORIAL = BaseUrlManager.getBaseH5Url() + "/certification/tutorial.html";
    //火星信箱規則
    public static final String HTML_RULES_MAILBOX  = BaseUrlManager.getBaseH5Url() + "/rules/mailbox.html";
    //特色視頻專區規則
    public static final String HTML_RULES_VIDEO_SPECIALS  = BaseUrlManager.getBaseH5Url() + "/rules/videoDiscount.html";
    //   視頻勳章規則
    public static final String HTML_RULES_COMMEMORATIVE_MEDAL  = BaseUrlManager.getBaseH5Url() + "/rules/videoBadge.html";
    // 存钱卡
    public static final String HTML_MONEY_SAVE_CARD = BaseUrlManager.getBaseH5Url() + "/moneySaveCard/index.html";


}

/*
 * Status codes a server response can carry, as exact strings. CODE_OK is the only success value.
 * Most failure codes begin with F_, but CODE_ERROR's value has no prefix. The constant names do
 * not always match their values: CODE_F_* names hold F_* values, and CODE_TO_AUTH holds F_TO_AUTH.
 * Interface fields are implicitly public static final, so implementing or importing this interface
 * exposes all of them.
 */
package com.fenlenia.comm.api.code;

public interface BaseRequestCode {
    /**
     * 请求成功
     */
    String CODE_OK = "S_OK";
    /**
     * 未知错误
     */
    String CODE_UNKNOWN = "F_UNKNOWN";
    /**
     * 参数错误
     */
    String CODE_ILLEGAL_PARAMS = "F_ILLEGAL_PARAMS";
    /**
     * 未认证异常
     */
    String CODE_AUTH = "F_AUTH";
    /**
     * 权限异常
     */
    String CODE_PERMISSION = "F_PERMISSION";
    /**
     * 银行余额不足
     */
    String CODE_BALANCE = "F_BALANCE";
    /**
     * 未找到结果
     */
    String CODE_NOT_FOUND = "F_NOT_FOUND";
    /**
     * 账号被封禁
     */
    String CODE_BAN = "F_BAN";
    /**
     * 封禁设备
     */
    String CODE_BAN_DEVICE = "F_BAN_DEVICE";
    /**
     * 过期
     */
    String CODE_EXPIRE = "F_EXPIRE";
    /**
     * 需要登录注册
     */
    String CODE_NEED_REG = "F_NEED_REG";
    /**
     * 余额不足
     */
    String CODE_NOT_ENOUGH = "F_NOT_ENOUGH";
    /**
     * 直播间关闭
     */
    String CODE_LIVE_OFF = "F_LIVE_OFF";
    /**
     * 直播间封禁
     */
    String CODE_LIVE_BAN = "F_LIVE_BAN";
    /**
     * 目标用户账号被封禁
     */
    String CODE_TARGET_BAN = "F_TARGET_BAN";
    /**
     * 目标用户下次登录后登出
     */
    String CODE_FORBID_AUTH = "F_FORBID_AUTH";
    /**
     * 目标用户已登出
     */
    String CODE_LOGOUT = "F_LOGOUT";
    /**
     * 请求过期被拒绝
     */
    String CODE_EXT_ACCESS = "F_EXT_ACCESS";
    /**
     * 充值认证失败
     */
    String CODE_CHARGE_AUTH = "F_CHARGE_AUTH";
    /**
     * 订单重复
     */
    String CODE_DUPLICATE = "F_DUPLICATE";
    /**
     * 短信验证码验证错误
     */
    String CODE_SMSCODE = "F_SMSCODE";
    /**
     * 操作限制
     */
    String CODE_LIMIT = "F_LIMIT";

    /**
     * 禁止访问
     */
    String CODE_FORBIDDEN = "F_FORBIDDEN";
    /**
     * Its value lacks the F_ prefix, so a check for failures by that prefix would miss it.
     */
    String CODE_ERROR = "ERROR"; //普通错误

    /**
     * 视讯时对方没有打开头像
     */
    String CODE_CALL_ING="F_CALL_ING";//通话中，CODE_BUSY,不能和此字段重用，因为接受的字段必须是明确的
    String CODE_CALL_END="F_CALL_END";
    String CODE_CALL_BAN="F_CALL_BAN";//对方将你加入了黑名单
    /**
     * 请求对方是否装了视讯，对面是否打开了视讯
     */
    String CODE_TO_AUTH="F_TO_AUTH";
    String CODE_CALL_BEAN_LIMIT="F_CALL_BEAN_LIMIT";//对方由于豆子过多，拒绝呼叫
    /**
     * 用户设当前状态为忙碌
     */
    String CODE_BUSY="F_BUSY";
    /**
     * 亲密值达不到会提示用户
     */
    String CODE_CALL_INTIMACY_NOT_ENOUGH="F_CALL_INTIMACY_NOT_ENOUGH";
    /**
     * 通话中或直播中回复消息
     */
    String CODE_F_CALL_LIVING="F_CALL_LIVING";
    /**
     * IM 发送图片时图片涉黄
     */
    String CODE_F_IMAGE_VIOLATION="F_IMAGE_VIOLATION";
    /**
     * IM 发送图片时号码为空
     */
    String CODE_F_NUMBER_EMPTY="F_NUMBER_EMPTY";

    /**
     * 首次赠送礼物提示
     */
    String CODE_SEND_GIFT_WARN="F_SEND_GIFT_WARN";

}

/*
 * Holds the texts that hold anchor links to app-specific URIs, for agreement, customer-service and
 * real-name prompts. The href values are what a link handler would match on, so they must be kept
 * in step with that handler.
 */
package com.selsano.www.utils

object ClickSpanData {
    /**
     * 在线客服
     */
    const val TEXT_CUSTOMER_1 = "如认证遇到问题请联系<a href='friendto://qiyuservice'>在线客服</a>"
    const val TEXT_CUSTOMER_2 = "验证遇到问题? <a href='friendto://qiyuservice'>联系客服</a>"

    const val TEXT_REAL_AUTH_AGREEMENT = "我同意提供真实身份信息、面部识别特征（动态）以用于平台实名认证。查看<a href='friendto://service_agreement'>《服务协议》</a>和<a href='friendto://privacy_policy'>《隐私政策》</a>"

    const val TEXT_RECHARGE_AUTH_AGREEMENT1 = "我同意星语委托方（易盾）使用我所提交的信息用于充值实名验证。查看<a href='friendto://service_agreement'>《服务协议》</a>和<a href='friendto://privacy_policy'>《隐私政策》</a>"
    const val TEXT_RECHARGE_AUTH_AGREEMENT2 = "你还未同意星语委托方（易盾）使用您所提交的信息用于充值实名验证<a href='friendto://service_agreement'>《服务协议》</a>和<a href='friendto://privacy_policy'>《隐私政策》</a>，请问是否同意？"

    /**
     * A bare href with no scheme, placed into TEXT_REAL_NAME_TIPS so a click handler can match the
     * link target against this same constant.
     */
    const val HREF_REAL_NAME_TIPS = "real_name_tips"
    const val TEXT_REAL_NAME_TIPS = "将本次充值实名验证信息同步至<a href='$HREF_REAL_NAME_TIPS'>交友实名认证</a>"
}

package com.selsano.www.message.bean

/**
 * 使用道具时的消息通知
 * cardIcon：道具的icon
 * cardName: 道具名称
 * cardDesc: 道具描述
 * btnText: 按钮文案（按钮点击后走deeplink跳转）
 * timeDesc: 时间展示
 */
class MsgUserPropTipsBean {
    /**
     * Defaults to 0; timeDesc holds the text actually shown.
     */
    var time: Long = 0
    var cardIcon: String = ""
    var cardName: String = ""
    var cardDesc: String = ""
    var btnText: String = ""
    var timeDesc: String = ""
    /**
     * Target opened when the button showing btnText is tapped; empty by default.
     */
    var deeplink: String = ""
}

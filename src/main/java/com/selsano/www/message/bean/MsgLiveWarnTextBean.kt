package com.selsano.www.message.bean

/**
 * A live-room warning: HTML content, or (when content is blank) a list of rules with a link.
 * interrupt ends the anchor's live when the warning is read.
 */
class MsgLiveWarnTextBean {
    var title: String? = null
    var content: String? = null
    var contentList: MutableList<ContentList>? = null
    var deeplink: String? = null
    var deeplinkText: String? = null
    var interrupt: Boolean = false

    class ContentList {
        var name: String? = null
        var content: String? = null
    }
}

/*
 * Serializable holder for a talk message, with a title, list text and an optional TalkBean record.
 */
package com.selsano.www.message.bean

import java.io.Serializable

class MsgTalkBean : Serializable {
    var title: String = ""                              //标题
    var textInList: String = ""                         //列表文本
    var tacitSubjectUserRecordVO: TalkBean? = null      //对接聊天数据
}

/*
 * Serializable holder for a story message, with list text, a title, a status string and an id.
 */
package com.selsano.www.message.bean

import java.io.Serializable

class MsgStoryBean : Serializable {
    var textInList: String = ""         //列表显示的内容
    var title: String = ""              //标题
    var loveStatus: String = ""         //心动故事状态
    var loveStoryId: Int = 0            //心动故事Id
}

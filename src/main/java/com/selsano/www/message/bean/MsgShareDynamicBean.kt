/*
 * Serializable holder for a shared post, with its id, file type, publish time, content, image URL,
 * tips, list text and an owner flag. The class is open so that other classes can extend it with
 * more fields.
 */
package com.selsano.www.message.bean

import java.io.Serializable

open class MsgShareDynamicBean : Serializable {
    var id: Long = 0                    //动态ID
    var fileType: String = ""           //图片,视频文件格式
    var publishTime: String = ""        //文件发布的时间
    var content: String = ""            //动态内容
    var url: String = ""                //图片地址
    var tips: String = ""               //内容
    var textInList: String = ""         //列表显示的文本
    /**
     * True when the post belongs to the current user, and false by default.
     */
    var owner: Boolean = false          //是否是当前用户的动态
}

/*
 * Serializable holder for a love-letter message, with the letter's id, name, icon, content,
 * animation URL, an intimacy score and its list preview text.
 */
package com.selsano.www.message.bean

import java.io.Serializable

class MsgLoveLetterBean : Serializable {
    var intimacyScore: Double = 0.0             //亲密度
    /**
     * Unlike the other strings, which start empty, the title starts with a fixed non-empty
     * default.
     */
    var title: String = "情书内容"              //标题
    var loveLetterId: Int = 0                   //情书ID
    var loveLetterIconUrl: String = ""          //图标
    var loveLetterName: String = ""             //情书名称
    var loveLetterContent: String = ""          //情书内容
    var loveLetterAniUrl: String = ""           //情书动画连接
    var textInList: String = ""                 //列表显示的内容
}

/*
 * Serializable holder for a love-letter tip message, with a title, subtitle, content, list text
 * and the letters on offer.
 */
package com.selsano.www.message.bean

import com.selsano.www.bean.LoveLetterListBean

import java.io.Serializable

class MsgLoveLetterTipsBean : Serializable {
    var title: String = ""                              //标题
    var subTitle: String = ""                           //副标题
    var content: String = ""                            //内容
    /**
     * Nullable, unlike the string fields, so a missing list is null rather than empty.
     */
    var loveLetters: List<LoveLetterListBean.LoveLettersBean>? = null      //情书列表
    var textInList: String = ""                         //列表文本
}

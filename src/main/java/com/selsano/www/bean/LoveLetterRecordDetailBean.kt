/*
 * Read-only love letter record of creation time, icon address, content and send info, all
 * nullable.
 */
package com.selsano.www.bean

data class LoveLetterRecordDetailBean(
    val createTime:String? = null,
    val loveLetterIconUrl:String? = null,
    val loveLetterContent:String? = null,
    val sendInfo:String? = null
)

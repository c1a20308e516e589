/*
 * Pairs a say-hi setting flag with an optional list of voice entries.
 */
package com.selsano.www.mine.bean

data class VoiceMsgListBean(
        val hasSayHiSet: Boolean = false,
        val dataList: List<VoiceListBean>? = null
)

/*
 * Serializable holder for a live stream to promote, with its id, watched count, title and cover
 * URL.
 */
package com.selsano.www.message.bean

import java.io.Serializable

class MsgLiveGuideBean : Serializable {
    var livingId: Long = 0          //直播id
    var watchedNum: Int = 0         //看过数量
    var liveTitle: String = ""      //直播标题
    var liveCoverUrl: String = ""   //直播封面图
}

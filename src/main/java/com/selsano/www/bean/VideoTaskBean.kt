/*
 * Describes a video task's state, progress and display texts; it is Serializable, so it can be
 * passed whole.
 */
package com.selsano.www.bean

import java.io.Serializable

/**
 * Only currentNum is a var, so progress can change while every other field stays fixed after
 * construction.
 */
data class VideoTaskBean(
    val open: Boolean, //是否有视频任务
    val complete : Boolean, //视频任务是否完成
    val second: Int,
    var currentNum: Int = 0,
    val targetNum: Int = 0,
    val videoCoverIdList: List<Long>?=null,
    val property: Int,
    val title: String?=null,
    val content: String?=null,
    val btnText: String?=null,
    val rewardIcon: String?=null,
    val rewardName : String?=null
):Serializable{}

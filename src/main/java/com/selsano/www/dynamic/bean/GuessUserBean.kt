package com.selsano.www.dynamic.bean

import java.io.Serializable

/**
 * 想认识Ta 择友雷达
 */
class GuessUserBean(var userId:Long,    //用户id
                    var head:String,    //头像
                    var age:Long,    //年龄
                    var city:String,    //地址
                    var videoUrl:String,    //视频地址
                    var labelStatus:Int,    //标签状态
                    var labelUrl:String):Serializable    //标签status=2时,存放标签URL

package com.selsano.www.mine.bean

import java.io.Serializable

/**
 * 用户照片的指示器数据bean
 */
class UserPhotoIndicatorBean(
        var photo: String,//照片url
        var isSelect: Boolean//是否选中
) : Serializable

package com.selsano.www.dynamic.bean

import com.selsano.www.home.bean.BannersBean

/**
 * des: 头部
 */
class HeadBean(var bannersBean: BannersBean,//banner图
               var headTagBean: HeadTagBean //标签
                    )

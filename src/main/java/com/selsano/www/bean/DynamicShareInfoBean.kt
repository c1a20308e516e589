/*
 * Carries share details for one moment: title, subtitle, cover type and address, share link and
 * visible friends list. Only momentId can be assigned outside the class; every other field starts
 * null.
 */
package com.selsano.www.bean

import com.selsano.www.base.BaseUserBean

class DynamicShareInfoBean {
    /**
     * 动态id
     */
    var momentId: Long = 0

    /**
     * 回执标题
     */
    var title: String? = null
        private set

    /**
     * 回执副标题
     */
    var subTitle: String? = null
        private set

    /**
     * 回执封面类型[ image, video ]
     */
    var fileType: String? = null
        private set

    /**
     * 回执封面地址
     */
    var url: String? = null
        private set

    /**
     * H5分享链接
     */
    var link: String? = null
        private set

    /**
     * 动态可见好友列表
     */
    var friendList: List<BaseUserBean>? = null
        private set
}

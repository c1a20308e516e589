/*
 * Recommendation entry with an integer type, an optional live user and a banner list.
 */
package com.selsano.www.live.bean

import com.selsano.www.home.bean.BannersBean

class LiveRecommendBean {
    var type = 0
    var userLiveBean: UserLiveBean? = null
    var bannersBean: ArrayList<BannersBean> = arrayListOf()
}

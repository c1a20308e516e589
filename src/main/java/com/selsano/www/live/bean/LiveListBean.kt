/*
 * Live list page data: banners, live users and an index string, with both lists starting empty.
 */
package com.selsano.www.live.bean

import com.selsano.www.home.bean.BannersBean

class LiveListBean {
    var banners: ArrayList<BannersBean> = arrayListOf()
    var girls: ArrayList<UserLiveBean> = arrayListOf()
    var index = ""
}

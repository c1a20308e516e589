/*
 * Recommendation data with a status, grade, refresh interval and a nullable list of users, each
 * adding a city and label to BaseUserBean.
 */
package com.selsano.www.dialog.bean

import com.selsano.www.base.BaseUserBean

data class HighQualityRecommendBean(
    val status: Int = 0,
    val grade: String? = null,
    val refreshInterval: Int = 0,
    val boyRecommendList: List<RecommendListBean>? = null
) {
    data class RecommendListBean(
        val city: String? = null,
        val label: String? = null
    ) : BaseUserBean() {

    }
}

/*
 * Serializable count plus a CouponBean list; count is set on its own and is not computed from the
 * list.
 */
package com.selsano.www.mine.bean

import java.io.Serializable

class CouponUseBean : Serializable {
    var count: Int = 0
    var list: List<CouponBean> = listOf()
}

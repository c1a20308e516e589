package com.selsano.www.home.fragment

import com.fenlenia.comm.utils.LogUtils
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Holds the coupon count in a shared IntRef so each finish lowers the same counter the caller set
 * up, not a copy.
 */
internal class CouponCountDownOnFinish(val usableCoupons: Ref.IntRef, private val fragment: MineFragment) :
    Lambda<Unit>(1), Function1<Boolean, Unit> {
    // When the countdown reports true, one usable coupon is dropped and the next expiry time is requested
    override fun invoke(success: Boolean) {
        LogUtils.debug("CouponCountDown", "onFinish：$success")
        if (success) {
            // Pre-decrement means the fragment gets the count after removal, e.g. 3 becomes 2
            // before display.
            fragment.setCouponContent(--usableCoupons.element)
            fragment.getCouponExpireTime()
        }
    }
}

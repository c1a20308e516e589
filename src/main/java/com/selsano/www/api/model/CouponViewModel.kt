/*
 * Wraps three coupon requests in a callback style. Each method first calls onStart on the optional
 * callback and wraps its arguments in a BaseParam envelope. It then gets CouponService from the
 * RetrofitClient singleton and observes the returned result on the given LifecycleOwner. Every
 * response goes to resultSuccess with code 0 and the same callback. The callback may be null:
 * onStart is then skipped and resultSuccess receives null.
 */
package com.selsano.www.api.model

import androidx.lifecycle.LifecycleOwner

import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.client.RetrofitClient
import com.selsano.www.api.params.BaseParam
import com.selsano.www.api.params.CouponCenterListParam
import com.selsano.www.api.params.CouponUseListParam
import com.selsano.www.api.params.EmptyParam
import com.selsano.www.api.service.CouponService

class CouponViewModel : BaseViewModel() {

    /**
     * 优惠券中心列表
     */
    fun getCouponCenterList(
        owner: LifecycleOwner,
        page: Int,
        type: String,
        callBack: ResultCallBack?
    ) {
        callBack?.onStart()
        // The request gets a fixed 20 and page * 20, so page counts from zero. For example, page 0
        // sends 0 and page 3 sends 60.
        val couponCenterListParam = CouponCenterListParam(20, page * 20, type)
        val baseParams: BaseParam<CouponCenterListParam> = BaseParam(couponCenterListParam)
        RetrofitClient.getInstance()
            .getService(CouponService::class.java).getCouponCenterList(baseParams).observe(
                owner
            ) { baseResponse -> resultSuccess(0, baseResponse, callBack) }
    }

    /**
     * 优惠券列表
     */
    fun getCouponUseList(
        owner: LifecycleOwner,
        page: Int,
        amount: Int,
        type: String,
        callBack: ResultCallBack?
    ) {
        callBack?.onStart()
        // The request body is built from amount and type alone.
        val couponUseListParam = CouponUseListParam(amount, type)
        val baseParams: BaseParam<CouponUseListParam> = BaseParam(couponUseListParam)
        RetrofitClient.getInstance()
            .getService(CouponService::class.java).getCouponUseList(baseParams).observe(
                owner
            ) { baseResponse -> resultSuccess(0, baseResponse, callBack) }
    }

    /**
     * 优惠券过期时间
     */
    fun getCouponExpireTime(owner: LifecycleOwner, callBack: ResultCallBack?) {
        callBack?.onStart()
        // EmptyParam keeps the same BaseParam envelope for an endpoint that takes no arguments.
        val baseParams: BaseParam<EmptyParam> = BaseParam(EmptyParam())
        RetrofitClient.getInstance()
            .getService(CouponService::class.java).getCouponExpireTime(baseParams).observe(
                owner
            ) { baseResponse -> resultSuccess(0, baseResponse, callBack) }

    }

}

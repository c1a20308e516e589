/*
 * Holds a catalog code, a params string and a coupon id, all set by the single constructor.
 */
package com.selsano.www.api.params;

/**
 * @description 下单参数
 */
public class PayParam {

    private String catalogCode;
    private String params;
    private long  couponId;

    public PayParam(String catalogCode, String params, long couponId) {
        this.catalogCode = catalogCode;
        this.params = params;
        this.couponId = couponId;
    }
}

/*
 * Read-only holder for a show-credit flag and an integer credit value.
 */
package com.selsano.www.bean;

public class CreditInfoBean {
    private boolean isShowCredit;
    // 信用值
    private int creditValue;

    public int getCreditValue() {
        return creditValue;
    }

    public boolean isShowCredit() {
        return isShowCredit;
    }
}

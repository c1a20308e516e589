/*
 * Payload holding one mode string, set only at construction.
 */
package com.selsano.www.api.params;

public class RechargeParam {

    private String mode;

    public RechargeParam(String mode) {
        this.mode = mode;
    }
}

/*
 * Payload holding one type string, set only at construction.
 */
package com.selsano.www.api.params;

public class VipWearParam {

    private String type;

    public VipWearParam(String type) {
        this.type = type;
    }
}

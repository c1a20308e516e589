/*
 * Payload of an integer id and a handler string, fixed at construction.
 */
package com.selsano.www.api.params;

public class VipSetWearParam {
    private int id;
    private String handler;

    public VipSetWearParam(int id, String handler) {
        this.id = id;
        this.handler = handler;
    }
}

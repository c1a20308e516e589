/*
 * Payload of an integer code, target id and type string; the constructor order is code, id, type.
 */
package com.selsano.www.api.params;

public class GuardSubmitParam {
    private long theirId;
    private int code;
    private String type;

    public GuardSubmitParam(int code, long theirId, String type) {
        this.code = code;
        this.theirId = theirId;
        this.type = type;
    }
}

/*
 * Payload of a type string and target id, with type passed first.
 */
package com.selsano.www.api.params;

public class GuardInfo2Param {
    private long theirId;
    private String type;

    public GuardInfo2Param(String type, long theirId) {
        this.type = type;
        this.theirId = theirId;
    }
}

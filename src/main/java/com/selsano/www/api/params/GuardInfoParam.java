/*
 * Payload of an isBoy flag and target id, with the flag passed first.
 */
package com.selsano.www.api.params;

public class GuardInfoParam {
    private long theirId;
    private boolean isBoy;

    public GuardInfoParam(boolean isBoy, long theirId) {
        this.isBoy = isBoy;
        this.theirId = theirId;
    }
}

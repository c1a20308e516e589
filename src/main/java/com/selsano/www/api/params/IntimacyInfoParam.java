/*
 * Payload holding one target user id, set only at construction.
 */
package com.selsano.www.api.params;

public class IntimacyInfoParam {
    private long theirId;

    public IntimacyInfoParam(long theirId) {this.theirId = theirId;}


}

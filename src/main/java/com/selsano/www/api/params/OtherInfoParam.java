/*
 * Payload of an entrance string and a target id. The no-argument constructor leaves them at null
 * and 0.
 */
package com.selsano.www.api.params;

public class OtherInfoParam {
    String entrance;
    long theirId;

    public OtherInfoParam(String entrance, long theirId) {
        this.entrance = entrance;
        this.theirId = theirId;
    }


    public OtherInfoParam() {

    }
}

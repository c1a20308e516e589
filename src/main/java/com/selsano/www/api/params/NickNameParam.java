/*
 * Payload of a nickname string and a target user id, fixed at construction.
 */
package com.selsano.www.api.params;

public class NickNameParam {
    private String nickname;
    private long targetId;

    public NickNameParam(String name, long theirId) {
        this.nickname = name;
        this.targetId = theirId;
    }
}

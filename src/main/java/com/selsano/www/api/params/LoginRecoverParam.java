/*
 * Payload holding only the user id, set at construction.
 */
package com.selsano.www.api.params;

public class LoginRecoverParam {
    private long userId;

    public LoginRecoverParam(long userId) {
        this.userId = userId;
    }
}

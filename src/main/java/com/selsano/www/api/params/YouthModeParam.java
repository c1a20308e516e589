/*
 * Carries a status code and a password, both fixed when the object is constructed.
 */
package com.selsano.www.api.params;

public class YouthModeParam {
    private int status;
    private String password;

    public YouthModeParam(int status, String password) {
        this.status = status;
        this.password = password;
    }
}

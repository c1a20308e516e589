/*
 * Login payload of a code string and a device id, fixed at construction.
 */
package com.selsano.www.api.params;

public class LoginWechatParam {
    private String code;
    private String smDeviceId;

    public LoginWechatParam(String code, String smDeviceId) {
        this.code = code;
        this.smDeviceId = smDeviceId;
    }
}

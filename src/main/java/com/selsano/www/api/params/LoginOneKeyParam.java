/*
 * Login payload of an app id, a token and a device id string, all passed in and fixed at
 * construction.
 */
package com.selsano.www.api.params;

public class LoginOneKeyParam {

    private String appId;
    private String token;
    private String smDeviceId;

    public LoginOneKeyParam(String appId, String token, String smDeviceId) {
        this.appId = appId;
        this.token = token;
        this.smDeviceId = smDeviceId;
    }
}

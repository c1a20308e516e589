/*
 * Phone login payload of country code, number and SMS code. The three-argument constructor leaves
 * smDeviceId null, while the four-argument one also sets it. Use the latter when the device id is
 * available.
 */
package com.selsano.www.api.params;

public class LoginPhoneParam {

    private String countryCode;
    private String phoneNumber;
    private String smsCode;
    private String  smDeviceId;

    public LoginPhoneParam(String countryCode, String phoneNumber, String smsCode) {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.smsCode = smsCode;
    }

    public LoginPhoneParam(String countryCode, String phoneNumber, String smsCode, String  smDeviceId) {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.smsCode = smsCode;
        this.smDeviceId = smDeviceId;
    }
}

/*
 * Registration payload of a register token, name, gender string, long birthday and device id. The
 * five-argument constructor leaves inviteCode null. The six-argument one sets it and takes
 * inviteCode just before smDeviceId, so swapping those two string arguments would still compile.
 */
package com.selsano.www.api.params;

public class LoginRegisterParam {
    private String registerToken;
    private String name;
    private String gender;
    private long birthday;
    private String smDeviceId;
    private String inviteCode;

    public LoginRegisterParam(String registerToken, String name, String gender, long birthday, String smDeviceId) {
        this.registerToken = registerToken;
        this.name = name;
        this.gender = gender;
        this.birthday = birthday;
        this.smDeviceId = smDeviceId;
    }

    public LoginRegisterParam(String registerToken, String name, String gender, long birthday, String inviteCode, String smDeviceId) {
        this.registerToken = registerToken;
        this.name = name;
        this.gender = gender;
        this.birthday = birthday;
        this.inviteCode = inviteCode;
        this.smDeviceId = smDeviceId;
    }
}

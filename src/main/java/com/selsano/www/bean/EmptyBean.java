/*
 * A wide, flat holder of optional reply fields: thirteen strings and three long ids, each with a
 * plain getter and setter. No field depends on another and nothing is validated, so a given reply
 * fills only the fields it carries and leaves the rest at null or 0. Serializable lets an instance
 * be passed through Java serialization.
 */
package com.selsano.www.bean;

import java.io.Serializable;

public class EmptyBean implements Serializable {
    /**
     * data is kept as a raw String; any structure inside it is left to the caller to parse.
     */
    private String data;
    private String errMsg;
    private String msg;
    private String type;
    private String contact;
    private String deeplink;
    private String reason;
    private String time;
    private String remark;
    /**
     * residueDay, time and birthday are strings, not numbers, so they hold whatever text was set;
     * callers that compute with them must parse them and handle bad text themselves.
     */
    private String residueDay;
    /**
     * registerToken is stored as given; nothing here checks or expires it.
     */
    private String registerToken;
    private String name;
    private String birthday;
    /**
     * The ids are primitives: missing values read 0, never null.
     */
    private long userId;
    private long shortId;
    private long livingId;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getResidueDay() {
        return residueDay;
    }

    public void setResidueDay(String residueDay) {
        this.residueDay = residueDay;
    }

    public String getRegisterToken() {
        return registerToken;
    }

    public void setRegisterToken(String registerToken) {
        this.registerToken = registerToken;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getShortId() {
        return shortId;
    }

    public void setShortId(long shortId) {
        this.shortId = shortId;
    }

    public long getLivingId() {
        return livingId;
    }

    public void setLivingId(long livingId) {
        this.livingId = livingId;
    }
}

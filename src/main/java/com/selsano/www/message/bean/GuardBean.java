/*
 * A plain Serializable bean with a getter and a setter for each of its six fields and no checks in
 * any of them.
 */
package com.selsano.www.message.bean;

import java.io.Serializable;

/**
 * Guard invite carried by a GUARD_INVITE message; the same fields as the stored
 * ChatEntity.GuardBean. isAgree starts at 0 (not answered yet).
 */
public class GuardBean implements Serializable {
    private int code;
    /**
     * desc and msgId start as empty strings, so they read as "" until a setter stores something
     * else; amount has no initializer, so it is null until set, and it is held as text, not a
     * number.
     */
    private String desc = "";
    private String msgId = "";
    /**
     * A long that stays 0 until set.
     */
    private long theirId;
    private String amount;
    private int isAgree;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getTheirId() {
        return theirId;
    }

    public void setTheirId(long theirId) {
        this.theirId = theirId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getIsAgree() {
        return isAgree;
    }

    public void setIsAgree(int isAgree) {
        this.isAgree = isAgree;
    }
}

package com.selsano.www.bean;

/**
 * Answer to an SMS code request; smsCode is filled in only where the server hands the code back.
 */
public class SmsBean {

    private String smsCode;

    public String getSmsCode() {
        return smsCode;
    }
}

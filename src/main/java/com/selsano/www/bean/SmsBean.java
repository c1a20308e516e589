package com.selsano.www.bean;

import java.io.Serializable;

/**
 * Answer to an SMS code request. A server may hand the code back (test numbers); otherwise it is
 * empty and the user types the code the SMS brought.
 */
public class SmsBean implements Serializable {

    private String smsCode;

    public String getSmsCode() {
        return smsCode;
    }
}

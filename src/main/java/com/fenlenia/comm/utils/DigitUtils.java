package com.fenlenia.comm.utils;

public class DigitUtils {

    /**
     * Hides the middle of a phone number: "13812345678" becomes "138****5678". Numbers shorter
     * than 11 digits are returned as they are.
     */
    public static String phoneHide(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}

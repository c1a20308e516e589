/*
 * SMS request payload of a country code, a phone number and a send source type.
 */
package com.selsano.www.api.params;

public class SmsParam {

    private String countryCode;
    private String phoneNumber;
    private String sendSourceType;

    /**
     * Prints country code and phone number only; sendSourceType is left out of the text.
     */
    @Override
    public String toString() {
        return "SmsParam{" +
                "countryCode='" + countryCode + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                '}';
    }

    public SmsParam(String countryCode, String phoneNumber, String sendSourceType) {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.sendSourceType = sendSourceType;
    }
}

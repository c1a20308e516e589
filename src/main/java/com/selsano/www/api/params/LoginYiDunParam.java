/*
 * Payload of a name, a card number and a token, all fixed at construction.
 */
package com.selsano.www.api.params;

public class LoginYiDunParam {

    private String name;
    private String cardNo;
    private String token;

    public LoginYiDunParam(String name, String cardNo, String token) {
        this.name = name;
        this.cardNo = cardNo;
        this.token = token;
    }

    /**
     * Renders all three fields quoted inside braces, e.g. name 'A', cardNo 'B', token 'C' become
     * LoginYiDunParam{name='A', cardNo='B', token='C'}.
     */
    @Override
    public String toString() {
        return "LoginYiDunParam{"+"name='" + name + '\'' +", cardNo='" + cardNo + '\'' +", token='" + token + '\'' +'}';
    }
}

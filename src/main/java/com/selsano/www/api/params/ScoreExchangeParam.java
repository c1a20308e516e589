/*
 * Request body holding one exchange code, kept as a string.
 */
package com.selsano.www.api.params;

public class ScoreExchangeParam {

    private String code;

    public ScoreExchangeParam(String code) {this.code = code;}
}

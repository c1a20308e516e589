/*
 * Request body holding only the app type string for signing.
 */
package com.selsano.www.api.params;

public class NewUserSignParam {

    private String appType;

    public NewUserSignParam(String appType) {this.appType = appType;}
}

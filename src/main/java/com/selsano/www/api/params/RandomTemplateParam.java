/*
 * Request body holding one template code as a primitive int.
 */
package com.selsano.www.api.params;

public class RandomTemplateParam {

    private int code;

    public RandomTemplateParam(int code) {this.code = code;}
}

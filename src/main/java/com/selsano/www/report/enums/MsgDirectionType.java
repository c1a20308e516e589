/*
 * Source-retained annotation holding the string constants "left" and "right".
 */
package com.selsano.www.report.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MsgDirectionType {

    String MSG_LEFT = "left";
    String MSG_RIGHT = "right";

}

package com.selsano.www.message.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ReplyType {

    int YES = 1;
    int NO = 0;

    int UNKNOWN = -1;

}

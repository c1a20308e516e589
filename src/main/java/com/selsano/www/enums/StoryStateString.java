/*
 * Groups four Chinese story-state label strings as inlined compile-time constants with source-only
 * retention.
 */
package com.selsano.www.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类描述：故事状态标签
 */
@Retention(RetentionPolicy.SOURCE)
public @interface StoryStateString {
    String BENXIAN = "奔现";
    String DINGHUN = "订婚";
    String JIEHUN = "结婚";
    String LIANAI = "恋爱";
}

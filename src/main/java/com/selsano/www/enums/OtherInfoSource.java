/*
 * Two String entry codes, each equal to its constant name.
 */
package com.selsano.www.enums;

import androidx.annotation.StringDef;

/**
 * OtherInfoActivity 入口
 */
@StringDef({OtherInfoSource.VIDEO_LIST, OtherInfoSource.CHAT})
public @interface OtherInfoSource {
    // As an interface field, this is implicitly public static final.
    String VIDEO_LIST = "VIDEO_LIST";

    String CHAT = "CHAT";
}

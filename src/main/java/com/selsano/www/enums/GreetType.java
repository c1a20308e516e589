package com.selsano.www.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 招呼类型
 */
@StringDef(value = {GreetType.TYPE_TEXT, GreetType.TYPE_IMAGE, GreetType.TYPE_AUDIO, GreetType.TYPE_QUICK_REPLY})
@Retention(RetentionPolicy.SOURCE)
public @interface GreetType {
    //文本
    public static final String TYPE_TEXT = "TEXT";
    //图片
    public static final String TYPE_IMAGE = "IMAGE";
    //录音
    public static final String TYPE_AUDIO = "AUDIO";
    //快速回复
    public static final String TYPE_QUICK_REPLY = "SHORTCUT_TEXT";
}

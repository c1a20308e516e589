package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 设置入口
 */
@IntDef(value = {SettingEnterType.TYPE_AUTH, SettingEnterType.TYPE_GREET, SettingEnterType.TYPE_BEAUTY, SettingEnterType.TYPE_SETTING})
@Retention(RetentionPolicy.SOURCE)
public @interface SettingEnterType {
    //帐号认证
    public static final int TYPE_AUTH = 1;
    //招呼设置
    public static final int TYPE_GREET = 2;
    //视频美化
    public static final int TYPE_BEAUTY = 3;
    //通用设置
    public static final int TYPE_SETTING = 4;
}

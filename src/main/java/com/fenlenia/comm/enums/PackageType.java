/*
 * String constants holding three Android application package names. The source-retained StringDef
 * lets lint restrict annotated String parameters and fields to exactly these three values.
 */
package com.fenlenia.comm.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({
        PackageType.APP_PACKAGE_DOU_YIN,
        PackageType.APP_PACKAGE_WECHAT,
        PackageType.APP_PACKAGE_QQ
})
@Retention(RetentionPolicy.SOURCE)
public @interface PackageType {
    String APP_PACKAGE_DOU_YIN = "com.ss.android.ugc.aweme";
    String APP_PACKAGE_WECHAT = "com.tencent.mm";
    String APP_PACKAGE_QQ = "com.tencent.mobileqq";
}

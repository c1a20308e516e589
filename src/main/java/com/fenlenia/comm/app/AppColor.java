/*
 * Names ARGB colour ints after their own hex digits. Because it extends Color, Color's static
 * members such as WHITE and parseColor can also be reached through AppColor.
 */
package com.fenlenia.comm.app;

import android.graphics.Color;

public class AppColor extends Color {

    /**
     * Java identifiers cannot start with a digit, hence the A_ prefix. The leading 0x66 is alpha
     * 102 of 255, about 40% opaque.
     */
    public static final int A_66E8B9FF = 0x66E8B9FF;
    /**
     * Hex literals above Integer.MAX_VALUE are legal and become negative ints. Here 0xCC gives
     * alpha 204 of 255, which is 80% opaque.
     */
    public static final int CC000000 = 0xCC000000;
    public static final int CCFFFFFF = 0xCCFFFFFF;
    public static final int FF0F071A = 0xFF0F071A;
    public static final int FF2F8EBA = 0xFF2F8EBA;
    public static final int FF333333 = 0xFF333333;
    public static final int FF53154C = 0xFF53154C;
    public static final int FF666666 = 0xFF666666;
    public static final int FF6A421D = 0xFF6A421D;
    public static final int FF722069 = 0xFF722069;
    public static final int FF7F6C8B = 0xFF7F6C8B;
    public static final int FF888888 = 0xFF888888;
    public static final int FF9012FF = 0xFF9012FF;
    public static final int FF999999 = 0xFF999999;
    public static final int FF9C12FF = 0xFF9C12FF;
    public static final int FFB72FBA = 0xFFB72FBA;
    public static final int FFCD4729 = 0xFFCD4729;
    public static final int FFCD82F7 = 0xFFCD82F7;
    public static final int FFD2E9FF = 0xFFD2E9FF;
    public static final int FFE7F9FF = 0xFFE7F9FF;
    public static final int FFE88255 = 0xFFE88255;
    public static final int FFFDE7FF = 0xFFFDE7FF;
    public static final int FFFF0000 = 0xFFFF0000;
    public static final int FFFF1414 = 0xFFFF1414;
    public static final int FFFF3A3A = 0xFFFF3A3A;
    public static final int FFFF76E1 = 0xFFFF76E1;
    public static final int FFFF9C4C = 0xFFFF9C4C;
    public static final int FFFFD2F8 = 0xFFFFD2F8;
    public static final int FFFFD4C2 = 0xFFFFD4C2;
    public static final int FFFFF2E7 = 0xFFFFF2E7;
}

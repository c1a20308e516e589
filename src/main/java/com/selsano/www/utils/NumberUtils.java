/*
 * Formats an intimacy value to one decimal place, switching to units of ten thousand with a "w"
 * suffix above 10000.
 */
package com.selsano.www.utils;

/**
 * 数据转换工具类
 */
public class NumberUtils {

    /**
     * 友密度转换工具
     *
     * @param intimacy 原始数据
     * @return 1w以下显示原始值，1w以上显示单位
     */
    public static String getIntimacyString(double intimacy) {
        // Exactly 10000 is not above the limit and prints "10000.0", while 25000 prints "2.5w".
        if (intimacy > 10000) {
            return String.format(("%1$.1f"), intimacy / 10000d) + "w";
        } else {
            return String.format(("%1$.1f"), intimacy);
        }
    }

}

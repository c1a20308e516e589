// Stand-in for FaceUnity core DecimalUtils (not served by any registry): written from this app's calls.
package com.faceunity.core.utils;

public class DecimalUtils {
    public static boolean doubleEquals(double a, double b) {
        return Math.abs(a - b) < 1e-6;
    }
}

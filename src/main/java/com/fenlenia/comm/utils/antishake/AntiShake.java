/*
 * Decides whether a call may go ahead, keyed by the key's string or, for a null key, by a caller
 * method name; each name gets one OneClick kept in a shared static queue, and the answer comes
 * from that OneClick's check.
 */
package com.fenlenia.comm.utils.antishake;

/**
 * 防抖动
 */
public class AntiShake {

    private static LimitQueue<OneClick> queue = new LimitQueue<>(20);

    public static boolean check(Object key) {

        String methodName;

        if (null == key) {
            // Index 2 skips getStackTrace and check themselves, so this is normally the method
            // that called check.
            methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        } else {
            methodName = key.toString();
        }

        for (OneClick oneClick : queue.getArrayList()) {
            if (oneClick.getMethodName().equals(methodName)) {
                return oneClick.check();
            }
        }
        OneClick oneClick = new OneClick(methodName);
        queue.offer(oneClick);
        return oneClick.check();
    }

}

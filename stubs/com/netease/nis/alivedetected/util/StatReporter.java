// Stand-in for NetEase alive detection StatReporter (not served by any registry): written from this app's calls.
package com.netease.nis.alivedetected.util;

/** No statistics service: reports are dropped. */
public class StatReporter {
    private static final StatReporter INSTANCE = new StatReporter();
    public static boolean needSample;

    public static StatReporter getInstance() {
        return INSTANCE;
    }

    public void reportError(String type, String token, String code, String message, String extra) {
    }

    public void addRecord(String time, String type, String token, String code, String message, String action, String extra) {
    }

    public void upload() {
    }
}

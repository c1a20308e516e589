// Stand-in for NetEase alive detection DetectedListener (not served by any registry): written from this app's calls.
package com.netease.nis.alivedetected;

public interface DetectedListener {
    void onReady(boolean isInitSuccess);

    void onActionCommands(ActionType[] actionTypes);

    void onStateTipChanged(ActionType actionType, String stateTip, int code);

    void onPassed(boolean isPassed, String token);

    void onCheck();

    void onError(int errorCode, String msg, String token);

    void onOverTime();
}

// Stand-in for NetEase alive detection ActionType (not served by any registry): written from this app's calls.
package com.netease.nis.alivedetected;

/** The stand-in detector never issues actions, so there are no constants. */
public enum ActionType {
    ;

    public String getActionTip() {
        return name();
    }
}

/*
 * Online-status payload of a foreground flag and a report count, plus the current chat target user
 * id.
 */
package com.selsano.www.api.params;

import com.selsano.www.app.LoveApplication;

public class UserOnlineParam {
    private boolean appForeground;
    private int reportCount;
    /**
     * Runs during construction through the application singleton, so each instance captures the
     * chat target at that moment and never refreshes it.
     */
    private long chatTargetUserId = LoveApplication.getInstance().getChatTid();

    public UserOnlineParam(boolean appForeground, int reportCount) {
        this.appForeground = appForeground;
        this.reportCount = reportCount;
    }

    @Override
    public String toString() {
        return "UserOnlineParam{" + "appForeground=" + appForeground + ", reportCount=" + reportCount + ", chatTargetUserId=" + chatTargetUserId + '}';
    }
}

/*
 * Carries one mute notice for a call, identified by callId, with muteType telling what was muted
 * and disableTime as a plain long; the two predicates test muteType against fixed strings.
 */
package com.selsano.www.message.bean;

import android.text.TextUtils;

public class CallMuteBean {

    private String muteType;
    private Long callId;
    private long disableTime;

    /**
     * TextUtils.equals accepts null, so an unset muteType makes both checks false; each check
     * compares against a different string, so at most one of them is true.
     */
    public boolean isMuteVideo(){
        return TextUtils.equals("camera",this.muteType);
    }
    public boolean isMuteMic(){
        return TextUtils.equals("microphone",this.muteType);
    }

    public Long getCallId() {
        return callId;
    }

    public long getDisableTime() {
        return disableTime;
    }

    @Override
    public String toString() {
        return "CallMuteBean{" +
                "muteType='" + muteType + '\'' +
                ", callId=" + callId +
                ", disableTime=" + disableTime +
                '}';
    }
}

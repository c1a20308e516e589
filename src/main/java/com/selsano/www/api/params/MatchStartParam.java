/*
 * Payload carrying a single voice-only flag, fixed at construction.
 */
package com.selsano.www.api.params;

//匹配传参
public class MatchStartParam {
    private boolean voiceOnly;

    public MatchStartParam(boolean voiceOnly) {
        this.voiceOnly = voiceOnly;
    }

}

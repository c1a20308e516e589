/*
 * Wraps a single simple flag, fixed at construction.
 */
package com.selsano.www.api.params;

public class VoiceListMaleParam {

    boolean simple;

    public VoiceListMaleParam(boolean simple) {
        this.simple = simple;
    }
}

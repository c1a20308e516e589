/*
 * Holds only the resource type, set once through the constructor.
 */
package com.selsano.www.api.params;

public class VoiceListParam {

    private String type;

    /**
     * @param type 资源类型
     */
    public VoiceListParam(String type) {
        this.type = type;
    }
}

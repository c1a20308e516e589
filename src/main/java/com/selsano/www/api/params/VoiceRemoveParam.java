/*
 * Identifies a resource to remove by its id and type, both set in the constructor.
 */
package com.selsano.www.api.params;

public class VoiceRemoveParam {


    public VoiceRemoveParam(long id, String type) {
        this.id = id;
        this.type = type;
    }

    //声音的id
    private long id;

    /**
     * 资源类型
     */
    private String type;

}

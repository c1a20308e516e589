/*
 * Payload of a type string and a name string, both fixed at construction.
 */
package com.selsano.www.api.params;

public class RedPacketReceiveParam {

    private String type;
    private String name;

    public RedPacketReceiveParam(String type, String name) {
        this.type = type;
        this.name = name;
    }
}

/*
 * Payload holding a target user id and a module string, fixed at construction.
 */
package com.selsano.www.api.params;

public class GreetParam {
    private long theirId;
    private String module;

    public GreetParam(long theirId, String module) {
        this.theirId = theirId;
        this.module = module;
    }
}

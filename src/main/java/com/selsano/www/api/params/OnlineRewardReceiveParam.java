/*
 * Request body holding one reward id as a primitive int.
 */
package com.selsano.www.api.params;

public class OnlineRewardReceiveParam {

    private int id;

    public OnlineRewardReceiveParam(int id) {this.id = id;}
}

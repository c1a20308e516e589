/*
 * Holds only an intimacy score, readable through a getter with no setter.
 */
package com.selsano.www.message.bean;

/**
 * 亲密度简要
 */
public class IntimacySimpleBean {


    /**
     * intimacyScore : 200
     */

    private double intimacyScore;

    public double getIntimacyScore() {
        return intimacyScore;
    }

}

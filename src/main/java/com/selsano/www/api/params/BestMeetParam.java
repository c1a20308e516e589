/*
 * Request payload holding one integer gender code, set only at construction.
 */
package com.selsano.www.api.params;

public class BestMeetParam {

    private int gender;

    public BestMeetParam(int gender) {
        this.gender = gender;
    }
}

/*
 * Request body holding one record id as a primitive int.
 */
package com.selsano.www.api.params;

public class LoveLetterRecordDetailParam {

    private int id;

    public LoveLetterRecordDetailParam(int id) {this.id = id;}
}

/*
 * Paging payload with a limit and offset, both fixed when the object is built.
 */
package com.selsano.www.api.params;

public class BlackListParam {

    private int limit;
    private int offset;

    public BlackListParam(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }
}

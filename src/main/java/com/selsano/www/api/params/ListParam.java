/*
 * Generic paging payload holding limit and offset, set at construction.
 */
package com.selsano.www.api.params;

public class ListParam {
    private int limit;
    private int offset;

    public ListParam(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }
}

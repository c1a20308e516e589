/*
 * Paging payload with limit, offset and an index string, all set once at construction.
 */
package com.selsano.www.api.params;

public class DynamicListParam {
    private int limit;
    private int offset;
    private String index;

    public DynamicListParam(int limit, int offset, String index) {
        this.limit = limit;
        this.offset = offset;
        this.index = index;
    }
}

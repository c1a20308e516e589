/*
 * Paging payload for a target user, with the id passed before limit and offset.
 */
package com.selsano.www.api.params;

public class ListUidParam {

    private long theirId;
    private int limit;
    private int offset;

    public ListUidParam(long theirId, int limit, int offset) {
        this.theirId = theirId;
        this.limit = limit;
        this.offset = offset;
    }
}

/*
 * Paging payload with limit and offset plus a target user id and a type string, all fixed at
 * construction.
 */
package com.selsano.www.api.params;

public class LikeListParam {
    private int limit;
    private int offset;
    private long theirId;
    private String type;

    public LikeListParam(int limit, int offset, long theirId, String type) {
        this.limit = limit;
        this.offset = offset;
        this.theirId = theirId;
        this.type = type;
    }
}

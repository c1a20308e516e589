/*
 * Paging payload with limit and offset plus a target user id and a source string, all fixed at
 * construction.
 */
package com.selsano.www.api.params;

public class VisitListParam {

    private int limit;
    private int offset;
    private long theirId;
    private String source;

    public VisitListParam(int limit, int offset, long theirId, String source) {
        this.limit = limit;
        this.offset = offset;
        this.theirId = theirId;
        this.source = source;
    }
}

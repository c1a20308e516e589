/*
 * Paging payload by page number and page size, with package-private fields.
 */
package com.selsano.www.api.params;

public class FriendParam {
    int pageNo;
    int pageSize;

    public FriendParam(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}

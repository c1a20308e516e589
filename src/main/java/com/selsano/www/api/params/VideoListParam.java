/*
 * Paging payload. The constructor's filterUid argument is stored in currentUid, and index comes
 * before limit and offset.
 */
package com.selsano.www.api.params;

public class VideoListParam {
    long currentUid;
    int limit;
    int offset;
    String index;

    public VideoListParam(long filterUid,String index,int limit,int offset) {
        this.currentUid = filterUid;
        this.index = index;
        this.limit = limit;
        this.offset = offset;
    }
}

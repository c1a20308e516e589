/*
 * Report payload naming a target user and a moment by id, with reason and content strings, all
 * fixed at construction.
 */
package com.selsano.www.api.params;

public class ReportParam {

    private long theirId;
    private long momentId;
    private String reason; // 举报原因
    private String content; // 内容描述

    public ReportParam(long theirId, long momentId, String reason, String content) {
        this.theirId = theirId;
        this.momentId = momentId;
        this.reason = reason;
        this.content = content;
    }
}
